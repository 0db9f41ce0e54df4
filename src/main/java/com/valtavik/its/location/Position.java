package com.valtavik.its.location;

import java.util.Date;

/**
 * Timestamps are microseconds since 1970, so Date.getTime() in milliseconds must be multiplied by
 * 1000. Latitude, longitude and heading are in degrees, heights and distances in meters, and
 * velocities in meters per second. Setters declare Exception so that a position marked with
 * setNonMutable can refuse changes. Callers such as GeoCalculations.predict ignore these failures,
 * so check isMutable first when a value must be written. The covariance arrays hold nine values.
 * Variances sit at [0], [4] and [8], and the paired cross terms sit at mirrored indices such as
 * [1] and [3]. createPosition is the factory GeoCalculations uses to give results the caller's
 * implementation type, and the receiver's own coordinates do not carry over. Fix types come from
 * LocationService. setFixType takes GPS_TYPE values and setUbloxFixType takes UBLOX_FIX values.
 * These overlap numerically, so each has its own field.
 */
public interface Position {
    /**
     * Returns the time stamp, in microseconds since 1.1.1970
     * 
     * @return 		The time (microseconds) since 1.1.1970 as a long.
     */
    long getTimestamp();
    
    /**
     * Returns horizontal (latitude) position.
     * 
     * @return			The position (degrees) latitude as a double.
     */
    double getLatitude();
    
    /**
     * Returns horizontal (longitude) position.
     * 
     * @return			The position (degrees) longitude as a double.
     */
    double getLongitude();
    
    /**
     * Returns vertical (height) position.
     * 
     * @return 		The position (meters) height as a double.
     */
    double getHeight();
    
    /**
     * Returns horizontal direction (heading).
     * 
     * @return 		The position (degrees) heading as a double.
     */
    double getHeading();
    
    /**
     * Gets the type of fix that was used to compute this position.
     *  
     * @return integer value representing the type of fix
     */
    
    int getFixType();
    
    /**
     * Sets the fix type.
     * 
     * @param fixType Fix Type. The use of this field is defined by the class 
     * inheriting this interface.
     */
    void setFixType(int fixType) throws Exception;
    
    /**
     * Gets the number of GPS satellites used to compute this position.
     * 
     * @return Number of GPS satellites.
     */
    int getSatelliteCount();
    
    /**
     * Horizontal Dilution Of Precision For GPS
     */
    double getHdop();
    
    /**
     * Returns velocity component towards east.
     * 
     * @return 		The velocity (meters/second) 
     */
    double getVelocityEast();
    
    /**
     * Returns velocity component towards North
     * 
     * @return 		The velocity in North direction (meters/second) as double
     */
    double getVelocityNorth();
    
    /**
     * Returns velocity component towards Up
     * 
     * @return 		The velocity in Up direction (meters/second) as double
     */
    double getVelocityUp();
    
    /**
     * Returns horizontal velocity
     * @return 		horizontal velocity (meters/second)
     */
    double getVelocity();
    
    /**
     * Returns the covariance matrix for velocity.
     * 
     * @return		Array of 9 doubles representing the covariance matrix
     */
    double[] getVelocityCovarianceMatrix();
    
    /**
     * Returns the covariance matrix for position. The array order is:
     * Latitude Variance -> [0]
     * Longitude Variance -> [4]
     * Height Variance -> [8]
     * North-South/East-West -> [1] and [3]
     * North-South/Heignt -> [2] and [8]
     * East-West/Height -> [5] and [7]
     * 
     * @return		Array of 9 doubles representing the covariance matrix
     */
    double[] getPositionCovarianceMatrix();

    /**
     * 
     * @return	Horizontal proetction limit in meters.
     */
    double getHorizontalProtectionLimit();
    
    /**
     * Returns the type of algorithm (dead reckoning or GPS) that was last used to compute
     * this position.
     * @return		"GPS" or "DeadReckoning"
     */
    String getFusionMode();
    
    /**
     * Calculates the great circle distance from this position to the specified position.
     * @param position target position
     * @return distance in meters.
     */
    double calcDistance(Position position);
    
    /**
     * Calculates the great circle bearing from this position to the specified position.
     * @param pos position The position to get the bearing to
     * @return The great circle bearing in degrees
     */
    double calcBearing(Position pos);
    
    /**
     * Returns a destination position given bearing and distance.
     * @param bearing the bearing in degrees (0..359)
     * @param distance the distance in meters
     * @return The destination position in a mutable Position object.
     */
    Position getDestination(double bearing, double distance);
    
    /**
     * Returns the cross track distance of this position relative to the
     * great circle extended from the specified position.
     * @param pos The origin of the bearing vector.
     * @return The cross track distance in meters.
     */
    double getCrossTrackDistance(Position pos);
    
    /**
     * Returns a predicted position. The prediction takes into account the current
     * position, velocity and heading and the difference between the timestamp
     * of this position and the time passed as a parameter.
     * 
     * If p.TimeStamp is much older than the time parameter, the prediction
     * can only be approximate. In particular, the current heading will <i>not</i>
     * account for turns taken in the mean time.
     * 
     * @param unixTime The time for which a prediction of this position is made.
     * @return a new Position object.
     */
    Position predict(Date unixTime);
    
    /**
     * Returns the intersection of another position by linear extrapolation.
     * The computation is done with the assumption that both points sit in
     * one plane, which holds for locations close enough to each other.
     * It might return an intersection well beyond the great circles,
     * it is assumed that this is not important because it is always assumed
     * that if some intersection makes sense, is must happen where we find it.
     * @param pos The position to determine intersection with.
     * @return The intersection position. New instance, mutable, can be freely modified.
     */
    Position getIntersection(Position pos);
    
    /**
     * Sets the position's velocity towards East.
     * @param velocityEast
     */
    void setVelocityEast(double velocityEast) throws Exception;
    
    /**
     * Sets the position's velocity towards North.
     * @param velocityNorth
     */
    void setVelocityNorth(double velocityNorth) throws Exception;
    
    /**
     * Sets the position's heading.
     * @param heading in degrees
     */
    void setHeading(double heading) throws Exception;
    
    /**
     * Sets the position's height.
     * @param height
     */
    void setHeight(double height) throws Exception;
    
    /**
     * Sets the position timestamp
     * @param timestamp in microseconds since 1.1.1970
     */
    void setTimestamp(long timestamp) throws Exception;
    
    /**
     * Sets the position latitude
     * @param latitude in degrees
     */
    void setLatitude(double latitude) throws Exception;
    
    /**
     * Sets the position longitude
     * @param longitude in degrees
     */
    void setLongitude(double longitude) throws Exception;
    
    /**
     * Sets the fusion mode, that is, the sensor configuration that produces this 
     * position.
     * @param fusionMode This is a freeform string.
     */
    void setFusionMode(String fusionMode) throws Exception;
    
    /**
     * Sets the horizontal protection limit, that is, an upper bound of the
     * uncertainty of this position.
     * @param horizontalProtectionLimit The horizontal protection limit in meters
     */
    void setHorizontalProtectionLimit(double horizontalProtectionLimit) throws Exception;
    
    /**
     * Sets the velocity covariance matrix. NOTE: this is not modifying the latitude
     * and longitude covariance submatrix.
     * @param covarianceMatrix the covariance matrix.
     */
    void setVelocityCovarianceMatrix(double[] covarianceMatrix) throws Exception;
    
    /** 
     * Sets the latitude and longitude covariance submatrix. 
     * @param latLonCovarianceMatrix the covariance matrix.
     */
    void setPositionCovarianceMatrix(double[] latLonCovarianceMatrix) throws Exception;
    
    
    /** 
     * Sets the velocity up propery. 
     * @param valueInMetersPerSecond The velocity to set, in meters/second
     */
    void setVelocityUp(double valueInMetersPerSecond) throws Exception;
    
    /** 
     * Sets the horizontal dilution of precision. 
     * @param value The valueto set.
     */
    void setHdop(double value) throws Exception;
    
    /**
     * Sets the satellite count.
     * @param value number of satellites, when visible. 
     * @throws Exception 
     */
    void setSatelliteCount(int value) throws Exception;

	/**
     * Creates a "clean" mutable Position object.
     * @return A new position otbject.
     */
    Position createPositionObject();
    
    /**
     * Creates a "clean" mutable Position object from the specified position.
     * @return A new position otbject.
     */
    Position createPosition(double latitude, double longitude);
    
    /**
     * Clones a position object. This does not request a new object from the
     * Object Factory. It constructs a new object somehow (cannot carry over
     * mutable state, but other than that, it creates and configures the
     * new object as it likes.
     */
    Position clonePosition();
    
    /**
     * Marks the Position object as non mutable, that is, value must not be
     * changed any more.
     */
    void setNonMutable();
    
    /**
     * @return	Returns false if the object is already not mutable, 
     * 			true if it is still mutable.
     */
    boolean isMutable();
    
    /**
     * Sets the Ublox specific fix type. The fix types are as follows:
     * 
     * UBLOX_FIX_NONE	= 0;	no fix
     * UBLOX_FIX_DR	= 1;	dead reckoning
     * UBLOX_FIX_2D	= 2;	2D fix (height invalid)
     * UBLOX_FIX_3D 	= 3;	3D fix
     * UBLOX_FIX_GPS_DR =4;	combined GPS and dead reckoning
     * UBLOX_FIX_TIME_ONLY	= 5; only time is known
     * 
     * See the LocationService interface for the definition of the constants.
     * @param ubloxType 
     */
    void setUbloxFixType(int ubloxType) throws Exception;
    
    /**
     * Returns the Ublox specific fix type.
     * @return Fix type
     */
    int getUbloxFixType();
    
    /**
     * Returns the string representation of the UBlox fix type.
     * @return UBlox fix type as string.
     */
    String getUbloxFixTypeStr();
    
    /**
     * Sets the Time To First Fix goal.
     * @param timeToFirstFix in seconds
     */
    void setUbloxTimeToFirstFix(double timeToFirstFix) throws Exception;
    
    /**
     * Gets the current Time To First Fix value, in seconds.
     * @return Time To First Fix value
     */
    double getUbloxTimeToFirstFix();
}
