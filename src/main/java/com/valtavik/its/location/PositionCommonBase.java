/*
 * Abstract base for a GNSS position record holding a microsecond timestamp, coordinates, heading,
 * fix data, velocities, covariance arrays and u-blox receiver details. Each setter first checks
 * the shared mutable flag and throws once setNonMutable has cleared it, while getters always work.
 * Bearing, distance, cross-track, destination, intersection and prediction queries are passed to
 * GeoCalculations with this object, and with its heading where a track is needed. createPosition
 * and clonePosition obtain a fresh object from createPositionObject and fill its fields directly,
 * without going through the setters.
 */
package com.valtavik.its.location;

import java.util.Arrays;
import java.util.Date;

public abstract class PositionCommonBase implements Position {

	/**
	 * Starts true; setNonMutable turns it off and nothing in this class turns it back on, so
	 * freezing is one-way for this object.
	 */
	protected boolean mutable = true;

	// Note: Time is stored in the form of microseconds relative to EPOCH (Jan 1, 1970)
	protected long _timestamp = 0; // micro seconds relative EPOCH

	protected double _lat = 0.0;
	protected double _long = 0.0;
	protected double _height = 0.0;
	protected double _heading = 0.0;
	protected int _fixType = 1;
	protected int _nb_sats = 0;
	protected double _hdop = 0.0;
	protected double _velocity_east = 0.0;
	protected double _velocity_north = 0.0;
	protected double _velocity_up = 0.0;
	/**
	 * Nine zero-filled entries by default; the setters store whatever array they are given, with
	 * no length check.
	 */
	protected double _position_covariance_matrix[] = new double[9];
	protected double _velocity_covariance_matrix[] = new double[9];
	protected double _hpl = 0.0;

	protected String _uBlox_FusionMode;
	/**
	 * Stays -1 until set, and -1 matches none of the six switch cases in getUbloxFixTypeStr, so
	 * that method reports "Reserved".
	 */
	protected int _uBlox_FixType = -1;
	protected double _uBlox_TimeToFirstFix = 0.0;

	public PositionCommonBase() {
		// Date.getTime() is in milliseconds, so multiplying by 1000 gives microseconds; 1,500 ms
		// becomes 1,500,000 µs, and the last three digits are always zero.
		_timestamp = (new Date()).getTime() * 1000L;
	}

	@Override
	public long getTimestamp() {
		return _timestamp;
	}

	@Override
	public void setTimestamp(long timestamp) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set timestamp="+timestamp+" on non-mutable Position object");
		}
		_timestamp = timestamp;
	}

	@Override
	public double getLatitude() {
		return _lat;
	}

	@Override
	public void setLatitude(double latitude) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set latitude="+latitude+" on non-mutable Position object");
		}
		_lat = latitude;
	}

	@Override
	public double getLongitude() {
		return _long;
	}

	@Override
	public void setLongitude(double longitude) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set longitude="+longitude+" on non-mutable Position object");
		}
		_long = longitude;
	}


	@Override
	public double getHeight() {
		return _height;
	}

	@Override
	public void setHeight(double height) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set height/altitude="+height+" on non-mutable Position object");
		}
		_height = height;
	}


	@Override
	public double getHeading() {
		return _heading;
	}

	@Override
	public void setHeading(double heading) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set heading="+heading+" on non-mutable Position object");
		}
		// Checked only after mutability, so a frozen object reports that first; 360.0 is refused.
		if ((heading < 0.0)||(heading >= 360.0)) {
			throw new Exception("Illegal to set heading="+heading+", legal range is 0..359.999");
		}
		_heading = heading;
	}



	@Override
	public void setUbloxFixType(int fixType) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set fixType="+fixType+" on non-mutable Position object");
		}
		_uBlox_FixType = fixType;
	}

	@Override
	public int getUbloxFixType() {
		return _uBlox_FixType;
	}

	@Override
	public String getUbloxFixTypeStr() {
		// Any code outside the six listed constants falls through to "Reserved".
		switch (_uBlox_FixType) {
			case LocationService.UBLOX_FIX_NONE : return "NoFix";
			case LocationService.UBLOX_FIX_DR : return "DR";
			case LocationService.UBLOX_FIX_2D : return "2D-fix";
			case LocationService.UBLOX_FIX_3D : return "3D-fix";
			case LocationService.UBLOX_FIX_GPS_DR : return "GPS+DR";
			case LocationService.UBLOX_FIX_TIME_ONLY : return "TimeOnly";
			default : break;
		}
		return "Reserved";
	}

	@Override
	public void setUbloxTimeToFirstFix(double timeToFirstFix) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set ttff="+timeToFirstFix+" on non-mutable Position object");
		}
		_uBlox_TimeToFirstFix = timeToFirstFix;
	}

	@Override
	public double getUbloxTimeToFirstFix() {
		return _uBlox_TimeToFirstFix;
	}


	@Override
	public int getFixType() {
		return _fixType;
	}


	@Override
	public void setFixType(int fixType) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set fixType="+fixType+" on non-mutable Position object");
		}
		_fixType = fixType;
	}


	@Override
	public int getSatelliteCount() {
		return _nb_sats;
	}

	@Override
	public void setSatelliteCount(int nb_sats) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set SatelliteCount="+nb_sats+" on non-mutable Position object");
		}
		_nb_sats = nb_sats;
	}


	@Override
	public double getHdop() {
		return _hdop;
	}

	@Override
	public void setHdop(double hdop) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set HDOP="+hdop+" on non-mutable Position object");
		}
		_hdop = hdop;
	}


	@Override
	public double getVelocityEast() {
		return _velocity_east;
	}

	@Override
	public void setVelocityEast(double velocity_east) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set VelocityEast="+velocity_east+" on non-mutable Position object");
		}
		_velocity_east = velocity_east;
	}


	@Override
	public double getVelocityNorth() {
		return _velocity_north;
	}

	@Override
	public double getVelocity() {

		// Horizontal magnitude, without the vertical part; east 3, north 4 gives 5.
		return Math.sqrt((_velocity_east * _velocity_east) + (_velocity_north * _velocity_north));
	}


	@Override
	public void setVelocityNorth(double velocity_north) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set VelocityNorth="+velocity_north+" on non-mutable Position object");
		}
		_velocity_north = velocity_north;
	}


	@Override
	public double getVelocityUp() {
		return _velocity_up;
	}

	@Override
	public void setVelocityUp(double velocity_up) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set VelocityUp="+velocity_up+" on non-mutable Position object");
		}
		_velocity_up = velocity_up;
	}


	@Override
	public double[] getPositionCovarianceMatrix() {
		return _position_covariance_matrix;
	}

	@Override
	public void setPositionCovarianceMatrix(double[] position_covariance_matrix) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set CovarianceMatrix on non-mutable Position object");
		}
		_position_covariance_matrix = position_covariance_matrix;
	}

	@Override
	public double[] getVelocityCovarianceMatrix() {
		return _velocity_covariance_matrix;
	}

	@Override
	public void setVelocityCovarianceMatrix(double[] velocity_covariance_matrix) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set VelocityCovarianceMatrix on non-mutable Position object");
		}
		_velocity_covariance_matrix = velocity_covariance_matrix;
	}


	@Override
	public double getHorizontalProtectionLimit() {
		return _hpl;
	}

	@Override
	public void setHorizontalProtectionLimit(double hpl) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set HorizontalProtectionLimit="+hpl+" on non-mutable Position object");
		}
		_hpl = hpl;
	}


	@Override
	public void setFusionMode(String sFusionMode) throws Exception {
		if (!mutable) {
			throw new Exception("Illegal to set FusionMode="+sFusionMode+" on non-mutable Position object");
		}
		_uBlox_FusionMode = sFusionMode;
	}

	@Override
	public String getFusionMode() {
		return _uBlox_FusionMode;
	}

	@Override
	public double calcBearing(Position pos2) {
		// Bearing is measured from this position toward pos2.
		return GeoCalculations.calcBearing(this, pos2);
	}

	@Override
	public double calcDistance(Position pos2) {
		return GeoCalculations.calcDistance(this, pos2);
	}

	@Override
	public Position createPosition(double latitude, double longitude) {
		// The cast throws ClassCastException unless createPositionObject returns a
		// PositionCommonBase. Only latitude and longitude are copied in; every other field keeps
		// the new object's defaults, including a timestamp taken when it was constructed.
		PositionCommonBase newPosition = (PositionCommonBase)createPositionObject();
		newPosition._lat = latitude;
		newPosition._long = longitude;
		return newPosition;
	}

	@Override
	public Position clonePosition() {
		// Fields are written directly, so the copy is filled regardless of its mutability.
		PositionCommonBase newPosition = (PositionCommonBase)createPositionObject();
		// The copy is mutable even when the source has been frozen.
		newPosition.mutable             = true;
		newPosition._timestamp          = _timestamp;
		newPosition._lat                = _lat;
		newPosition._long               = _long;
		newPosition._height             = _height;
		newPosition._heading            = _heading;
		newPosition._fixType            = _fixType;
		newPosition._nb_sats            = _nb_sats;
		newPosition._hdop               = _hdop;
		newPosition._velocity_east      = _velocity_east;
		newPosition._velocity_north     = _velocity_north;
		newPosition._velocity_up        = _velocity_up;
		// Copying the arrays keeps later writes to one object's matrices from showing in the
		// other; a null matrix here would throw NullPointerException.
		newPosition._position_covariance_matrix = Arrays.copyOf(_position_covariance_matrix, _position_covariance_matrix.length);
		newPosition._velocity_covariance_matrix = Arrays.copyOf(_velocity_covariance_matrix, _velocity_covariance_matrix.length);
		newPosition._hpl                = _hpl;
		newPosition._uBlox_FusionMode   = _uBlox_FusionMode;
		newPosition._uBlox_FixType      = _uBlox_FixType;
		newPosition._uBlox_TimeToFirstFix = _uBlox_TimeToFirstFix;
		return newPosition;
	}

	@Override
	public double getCrossTrackDistance(Position pos2) {
		// The track is this position's own heading; pos2's heading plays no part.
		return GeoCalculations.getCrossTrackDistance(this, getHeading(), pos2);
	}

	@Override
	public Position getDestination(double bearing, double distance) {
		return GeoCalculations.getDestination(this, bearing, distance);
	}

	@Override
	public Position getIntersection(Position pos2) {
		// Each position together with its own heading defines a line, and the result is where the
		// two lines cross.
		return GeoCalculations.getIntersection(this, getHeading(), pos2, pos2.getHeading());
	}

	@Override
	public Position predict(Date future) {
		return GeoCalculations.predict(this, future);
	}

	@Override
	public void setNonMutable() {
		// Afterwards every setter throws, but the objects returned by clonePosition and
		// createPosition are still writable.
		mutable = false;
	}

	@Override
	public boolean isMutable() {
		return mutable;
	}

}
