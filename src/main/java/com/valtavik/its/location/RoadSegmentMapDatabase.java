package com.valtavik.its.location;

import java.util.List;
import java.util.Vector;

/*
 * RoadSegmentMapDatabase
 *
 * An instance of this interface represents a collection of road network data,
 * such as contained in a CSV or OpenDrive file.
 *
 */

public interface RoadSegmentMapDatabase {


	/*
	 * Reads data from a file and append to the existing data.
	 *
	 * Throws an exception if the file could not be read successfully.
	 */

	public void readAppend(String filename) throws Exception;


	/*
	 * Returns a list of all file names used to create this database.
	 *
	 */

	public List<String> getSources();

	/*
	 * Returns a list of all sections in the database.
	 *
	 */

	public List<RoadSegmentMapSection> getSections();


	/*
	 * Returns a list of all areas in the database.
	 *
	 */

	public List<RoadSegmentMapArea> getAreas();


	/*
	 * Creates a simple route vector (list of ordered locations)
	 * between two road segments.
	 *
	 * The segments must be in the database, otherwise the
	 * method returns null
	 *
	 * The offsets indicate where on these road segments
	 * the route begins and ends.
	 *
	 * The returned route must be traversable (i.e. liable to have
	 * legal traffic movements on it) and have a low weight -
	 * calculated by the route service that supplied the data
	 *
	 * If no route can be found, the method throws an exception.
	 *
	 */

	public Vector<Position> getPath(String sectionFrom, String sectionTo, double offsetFrom, double offsetTo) throws Exception;

	/*
	 * Creates a simple route vector (list of ordered locations).
	 *
	 * The returned route will have a given length and start
	 * at the fromPosition
	 *
	 * If no route can be found, the method throws an exception.
	 *
	 */

	public Vector<Position> getPath(RoadSegmentMapPoint fromPosition, double length) throws Exception;


	/*
	 * Creates a position which is currently the best
	 * match for the map data and the currently available
	 * position information.
	 * Speed, acceleration, roll and other attributes may
	 * be updated if a map match was found
	 * If the map service determines that the current position
	 * is map off, the original position will be returned.
	 *
	 */

	public RoadSegmentMapPoint match(double latitude, double longitude) throws Exception;

	/*
	 * Creates a position which is currently the best
	 * match for the map data and the currently available
	 * position information.
	 * Speed, acceleration, roll and other attributes may
	 * be updated if a map match was found
	 * If the map service determines that the current position
	 * is map off, the original position will be returned.
	 *
	 */

	public RoadSegmentMapPoint match(Position position) throws Exception;


}
