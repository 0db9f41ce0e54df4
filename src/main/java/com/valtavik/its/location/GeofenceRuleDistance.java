/*
 * Immutable rule holding a minimum distance in meters, fixed once by the constructor.
 */
package com.valtavik.its.location;

public class GeofenceRuleDistance implements GeofenceRule {
	private double minDistance;
	
	public GeofenceRuleDistance(double meters) {
		minDistance = meters;
	}
	public double getMinDistance() {
		return minDistance;
	}
}
