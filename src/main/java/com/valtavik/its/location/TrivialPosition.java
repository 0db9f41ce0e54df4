/*
 * Bare latitude/longitude pair with public fields and no checks.
 */
package com.valtavik.its.location;

public class TrivialPosition {
	public double longitude;
	public double latitude;
}
