package com.valtavik.its.location;

import java.util.Vector;

/**
 * interface for the GeoPathMatcher factory service
 * 
 */
public interface GeoPathMatcherService {
	
	/**
	 * Set log level of the business object. The log level determines the verbosity of the output.
	 * 1 = minimal logging, shows only initializing and major errors or warnings.
	 * 9 = maximum logging, includes trace for every position.
	 * 
	 * @param level the log level 1...9 (where 9 is the most informative)  
	 */
    void setVerbose(int level);
	
	
	/**
	 * GeoPathMatcherService.createPatchMatcher()
	 * 
	 * Returns a new GeoPathMatcher on a given path and buffer size.
	 * 
	 * @param  pathid   Path ID
	 * @param  path     The vector of Position objects defining the path
	 * @param  width    The Buffer width around the path, in meters
	 * @return  The new GeoPathMatcher object, or null if errors were encountered.
	 */
	GeoPathMatcher createPatchMatcher(String pathid, Vector<Position> path, double width);
	
	/**
	 * GeoPathMatcherService.createPatchMatcher()
	 * 
	 * Returns a new GeoPathMatcher on a given path and buffer size.
	 * 
	 * @param  pathid   Path ID
	 * @param  path     The vector of Position objects defining the path
	 * @param  width    The Buffer width around the path, in meters
	 * @param  direction The direction to set.
	 * @return  The new GeoPathMatcher object, or null if errors were encountered.
	 */
	GeoPathMatcher createPatchMatcher(String pathid, Vector<Position> path,
            double width, GeoPathMatcher.Direction direction);

}
