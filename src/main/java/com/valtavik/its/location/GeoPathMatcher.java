package com.valtavik.its.location;

import java.util.Vector;

/**
 * Matches a stream of positions against a path.
 * 
 */
public interface GeoPathMatcher {

	/**
	 * UNKNOWN is reported until the update history is long enough to judge direction. INBOUND and
	 * OUTBOUND describe travel along the path. The cross track sign convention, positive for
	 * right, matches GeoCalculations.getCrossTrackDistance. The same enum is passed to
	 * GeoPathMatcherService.createPatchMatcher to preset the direction.
	 */
	public static enum Direction { UNKNOWN, INBOUND, OUTBOUND };
	
	/**
	 * Report a new position to the geopathmatcher.
	 * @param position
	 */
	void update(Position position) ;
	
	/**
	 * Feed the update to the Geometrymatcher. This assumes that the updates are following along
	 * the current path. There will not be any path reversal or path optimization,
	 * the path remains as it is. If the trace does not follow closely, auto path creation
	 * may arrange random path points.
	 * 
	 * @param pos	The new position update
	 */
	void appendTracePoint(Position pos);
	
	/**
	 * Return travel direction if we are on the path. The result may be
	 * UNKNOWN if the update history is not yet long enough to judge direction on the path.
	 * As soon as the direction changes, the geGeoPathMatcher will know about it.
	 *  
	 * @return Current direction.
	 */
	Direction getDirection();
	
	/**
	 * Return distance to the first point on the path, regardless if it is on the path or not.
	 * 
	 * @return	Distance to the first point, may be negative.
	 */
	double getDistanceToFirst() ;
	
	/**
	 * Return distance to the last point on the path, regardless if it is on the path or not.
	 * 
	 * @return	Distance to the last point, may be negative.
	 */
	double getDistanceToLast() ;
	
	/**
	 * Get the current distance from the path.
	 * 
	 * @return	Distance to the path. 0 means on the path, positive is right side, 
	 * 			negative values mean left side.
	 */
	double getCrossTrackDistance() ;
	
	/**
	 * Returns the ID of the current path.
	 * 
	 * @return	Path ID.
	 */
	String getPathId() ;
	
	/**
	 * Update an existing path.
	 * 
	 * @param path	Array of position points describing the path.
	 */
	void updatePath(Vector<Position> path) ;

}
