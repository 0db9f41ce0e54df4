package com.valtavik.its.location;

import java.util.Vector;

/*
 * RoadSegmentMapArea
 *
 * An instance of this interface represents an area, typically a
 * circle or rectangle, that contains many road sections
 *
 */

public interface RoadSegmentMapArea {


	/*
	 * Returns an arbitrary name for this road
	 *
	 */

	public String getRoadName();

	/*
	 * Returns an arbitrary name for this segment if it contains a single section (can be null), otherwise null
	 *
	 */

	public String getAreaName();

	/*
	 * Returns the shortest distance around the area in the road network
	 *
	 */

	public double getBorderLength();

	/*
	 * Returns the full path around the area.
	 * Does not include points from other roads or intersections.
	 *
	 */

	public Vector<Position> getFullPath();

	/*
	 * Returns the database which created this object
	 *
	 */

	public RoadSegmentMapDatabase getDatabase();

	/*
	 * Returns true if the point is inside the area.
	 *
	 */

	public boolean isInside(Position point);


	/*
	 * Returns true if the point is inside the area.
	 *
	 */

	public boolean isInside(double latitude, double longitude);

}
