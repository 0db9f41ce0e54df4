package com.valtavik.its.location;

public interface GeofenceService {

	// properties posted on the event bus
	public static String PROP_STATUS = "Status";
	/**
	 * Values posted under PROP_STATUS. Interface fields are implicitly static and final.
	 */
	public static byte ENTER = 0, LEAVE = 1;
    public static String PROP_POSITION = "Position";

    // determine whether a give position is inside a geofence
    boolean isPositionInside(double[] lat, double[] lon, double latitude, double longitude) throws GeometryException;
    // check if current (== latest) position is inside the geofence
    boolean isCurrentPositionInside(double[] lat, double[] lon) throws GeometryException;
    
    // Start tracking status of inside/outside of the geofence.
	// Output is then continuously posted on the event bus
	//
	// The geofence stereotype will carry a facets string for that before posting.
	// Format of the string is "<userdata>:<geofenceId>" where
	// if <userdata> contains spaces they must be coded as {space}
	// if <userdata> contains colons they must be coded as {colon}
	// This makes it easy to unpack tokens with java.util.StringTokenizer().
	void subscribe(double[] lat, double[] lon, String id) throws GeometryException;
    /**
     * Same as the three-argument form, with a GeofenceRuleDistance or GeofenceRuleTime limiting
     * status changes.
     */
    void subscribe(double[] lat, double[] lon, String id, GeofenceRule rule) throws GeometryException;
    
	// Stop tracking status of a geofence.
	void unsubscribe(String id);
	
	// Start checking for gate passage.
	void subscribeGatePassage(String gateId, String fromGeofenceId, String toGeofenceId) throws Exception;
	// Stop checking for gate passage.
	void unsubscribeGatePassage(String gateId);
}
