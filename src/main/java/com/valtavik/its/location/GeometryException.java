/*
 * Checked exception carrying only a message, thrown by the geofence lookup and subscribe calls.
 */
package com.valtavik.its.location;

public class GeometryException extends Exception {
	public GeometryException(String msg) {
		super(msg);
	}
}
