package com.valtavik.its.location;

import java.util.Vector;

/*
 * RoadSegmentMapPoint
 *
 * An instance of this interface represents a position
 * along a road segment - it is essentially a position
 * combined with the section being matched against
 *
 */

public interface RoadSegmentMapPoint {


	/*
	 * Returns the road section this point is matched against
	 *
	 */

	public RoadSegmentMapSection getSection();


	/*
	 * Returns the position matched to the road section so far
	 *
	 */

	public Position getPosition();

	/*
	 * Returns the offset along the road section
	 *
	 */

	public double getOffset();


	/*
	 * Returns an array of nodes on the segment for positions
	 * travelling forward and backward along the segment from "offset" meters
	 * from the segment of this node
	 *
	 * Note that the returned path must be traversable (i.e. no drivable
	 * turn required) from the beginning and end of this node to any node on
	 * the returned array
	 *
	 */

	public Vector<Position> getPath(double offset) throws Exception;


}
