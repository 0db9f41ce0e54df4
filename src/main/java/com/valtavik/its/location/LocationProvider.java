package com.valtavik.its.location;

/**
 * Read-only description of the positioning source. All values are implementation dependent strings
 * or counts.
 */
public interface LocationProvider {
	
    String getImplementationInfo();
    String getSourceInfo();
    String getHardwareInfo();
    String getSoftwareInfo();

    // This is information on settings of the hardware used. It is implementation
    // dependent. 
    String getConfiguration();
	
	/**
	 * The count of satellites the provider reports, separate from the per-fix count in Position.
	 */
	int getSatelliteCount();
	
	double getSignalStrength();
	
	// Information on the data protocol.
    String getProtocolName();
    String getProtocolInfo();
    
	// Status of SBAS
	boolean getSbasEnabled();
	/**
	 * The SBAS getters return provider-defined text; no fixed format is given here.
	 */
	String getSbasMode();
	String getSbasUsage();
	String getSbasPrnList();

	// Indicates if SBAS is in an identical state to matching
	// field. Equality means the provider will use the same SBAS PRN to produce
	// the position fix as the field indicated.
	boolean getSbasInUseStatus();
	String getSbasInUseText();
}
