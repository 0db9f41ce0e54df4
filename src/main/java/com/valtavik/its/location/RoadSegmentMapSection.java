package com.valtavik.its.location;

import java.util.Vector;

/*
 * RoadSegmentMapSection
 *
 * An instance of this interface represents a segment
 * of road (in one direction), such as contained in a CSV
 * file.
 *
 */

public interface RoadSegmentMapSection {


	/*
	 * Returns an arbitrary name for this road
	 *
	 */

	public String getRoadName();

	/*
	 * Returns an id for this segment
	 *
	 */

	public String getSectionId();

	/*
	 * Returns an arbitrary name for this segment (can be null)
	 *
	 */

	public String getSectionName();

	/*
	 * Returns the length of this section
	 *
	 */

	public double getSectionLength();

	/*
	 * Returns the full path from the source vertex to its
	 * destination vertex.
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
	 * Returns true if the section has the same direction as
	 * the road, otherwise false
	 *
	 */

	public boolean isForward();

	/*
	 * Returns a list of consecutive nodes on this section
	 * from fromOffset to toOffset.
	 * Returns null if one or both offsets is outside the section's limits,
	 * or if a path could not be generated
	 *
	 */

	public Vector<Position> getPath(double fromOffset, double toOffset) throws Exception;

	/*
	 * Returns the position which is currently the best match
	 * for the map data and the currently available
	 * position information.
	 * Returns null if the current position is deemed map off.
	 *
	 */

	public RoadSegmentMapPoint match(Position position) throws Exception;


	/*
	 * Returns the position which is currently the best match
	 * for the map data and the currently available
	 * position information.
	 * Returns null if the current position is deemed map off.
	 *
	 */

	public RoadSegmentMapPoint match(double latitude, double longitude) throws Exception;

	

}
