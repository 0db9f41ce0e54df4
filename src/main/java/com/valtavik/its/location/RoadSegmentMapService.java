package com.valtavik.its.location;

import java.util.Vector;

/*
 * RoadSegmentMapService
 *
 * A service that can retrieve a database representing a
 * part of the road network. The service is based on a more
 * or less offline/independent calculation model.
 * 
 * It is the responsibility the database to return a routable
 * path between two locations, *not* the job of the map service.
 *
 */

public interface RoadSegmentMapService {


	/*
	 * Creates an empty database object of the specified name
	 * using the service
	 * 
	 * Throws an exception if the database could not be created successfully.
	 */

	public RoadSegmentMapDatabase createDatabase(String name) throws Exception;


	/*
	 * Adds the current map to an existing database object.
	 * The database object should be of the same type as was returned
	 * from createDatabase() for this service.
	 * 
	 * Throws an exception if the database could not be read successfully.
	 */

	public void addToDatabase(RoadSegmentMapDatabase toDatabase, String fromCoordinateSystem) throws Exception;


	/*
	 * Calculate a length of a path (list of ordered locations) in
	 * meters. Does not check the map to ensure traversability or
	 * whether it is legal for a car to follow this path. The
	 * sequence of locations has to be ordered.
	 *
	 * The vector has to have at least two positions (otherwise
	 * a length of 0 is returned)
	 *
	 */

	public double calcLength(Vector<Position> path);

	/*
	 * Sets the level used by the RoadSegmentMapService for logging verbosity
	 *
	 */

	public void setVerboseLevel(int iLevel);



}
