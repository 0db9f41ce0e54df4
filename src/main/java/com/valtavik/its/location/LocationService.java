/*
 * Declares the event topics and property keys that positions travel under, the fix-type codes, and
 * the calls that read the current position and provider details or create new positions.
 */
package com.valtavik.its.location;

public interface LocationService {

	// static strings for LM properties and events
	public static String LOCATION_EVENT_TOPIC = "poma_position_arrived";
	public static String REPLAY_EVENT_TOPIC = "com/valtavik/loc/replay";
	public static String EVENT_PROP_POS = "poma_raw_position";
	public static String REPLAY_FILENAME_PROP_POS = "replay_filename";
	
	// This defines how to interpret position and other kinds of
	// fixes
	public static int GPS_TYPE_AUTONOMOUS			 = 0x00;	
	/**
	 * GPS_TYPE codes and UBLOX_FIX codes both use the values 0 to 4 but are separate scales, read
	 * through Position.getFixType and Position.getUbloxFixType respectively.
	 */
	public static int GPS_TYPE_EGNOS				 = 0x01;
	public static int GPS_TYPE_KINEMATIC_FLOAT		 = 0x02;
	public static int GPS_TYPE_KINEMATIC_FIXED		 = 0x03;
    public static int GPS_TYPE_DEAD_RECKONING_ONLY   = 0x04;
	
    // Fix types for Ublox
    public static int UBLOX_FIX_NONE             = 0x00;
    /**
     * These values match the list documented on Position.setUbloxFixType.
     */
    public static int UBLOX_FIX_DR               = 0x01;
    public static int UBLOX_FIX_2D               = 0x02;
    public static int UBLOX_FIX_3D               = 0x03;
    public static int UBLOX_FIX_GPS_DR           = 0x04;
    public static int UBLOX_FIX_TIME_ONLY        = 0x05;
    
    Position GetCurrentPosition();
    LocationProvider getProviderInfo();
	Position createPosition(double latitude, double longitude);
	Position createPosition(double latitude, double longitude, double height, double bearing);

	// simulator control
	void suspendSimulator(boolean suspend);
}
