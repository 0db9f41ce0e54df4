/*
 * Immutable rule holding a minimum time in seconds, also kept in microseconds.
 */
package com.valtavik.its.location;

public class GeofenceRuleTime implements GeofenceRule {
	private double minTime;
	private long minTimeMicroSec;
	
	public GeofenceRuleTime(double seconds) {
		minTime = seconds;
		// The cast truncates toward zero, so 1.5 s becomes 1500000, in the same microsecond unit
		// as Position timestamps.
		minTimeMicroSec = (long)(seconds*1E6);
	}
	public double getMinTime() {
		return minTime;
	}
	public long getMinTimeMicroSec() {
		return minTimeMicroSec;
	}
	
}
