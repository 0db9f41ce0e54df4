package com.valtavik.its.location;

/**
 * Lane numbers never use zero; the centreline separates positive from negative lanes.
 */
public interface RoadLaneInfo {

	// Lane number, counted from the centreline of the road.
	// Right lanes (with respect to the car direction) are positive numbers, left lanes are negative.
	// For instance, on a 4-lane freeway, the lanes would be numbered from right to left: 1, 2, -2, -1
	public int getLaneNumber();

	// Total number of lanes on the road.
	public int getLaneCount();

	public int getConfidence();

}
