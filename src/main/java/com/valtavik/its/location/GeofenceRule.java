/*
 * Empty marker type that lets distance and time rules share one subscribe argument.
 */
package com.valtavik.its.location;

public interface GeofenceRule {	
}
