package com.valtavik.its.location;

import java.util.Date;

/**
 * Various GIS calculation functions
 * 
 */
public class GeoCalculations 
{
	/**
	 * Mean Earth radius in meters. Every distance passed in or returned is in meters on a sphere;
	 * one degree of arc is 6371000·π/180 ≈ 111195 m.
	 */
	final static double earthRadius = 6371000.0;

	/**
	 * Dead-reckons from here along its own heading at its own horizontal speed for the time
	 * between its timestamp and now. Turns made in the meantime are not accounted for.
	 */
	public static Position predict(Position here, Date now)
	{
		// The timestamp is in microseconds, so /1000 gives milliseconds to match Date.getTime(),
		// and the final /1000.0 gives seconds. For example, a 2500 ms gap gives dt = 2.5 s.
		double dt = (now.getTime() - here.getTimestamp()/1000)/1000.0;
		Position pos = GeoCalculations.getDestination(here, here.getLatitude(), here.getLongitude(), 
				here.getHeading(), here.getVelocity()*dt);
		// If any setter throws, for example on a non-mutable object, the remaining fields stay
		// unset and the partly filled position is still returned.
		try {
			pos.setVelocityEast(here.getVelocityEast());
			pos.setVelocityNorth(here.getVelocityNorth());
			pos.setHeading(here.getHeading());
			pos.setHeight(here.getHeight());
			// Converts milliseconds back to the microsecond timestamp unit.
			pos.setTimestamp(now.getTime()*1000);
		} catch(Exception doNothing) {
		}
		return pos;
	}

	public static double calcDistance(Position from, Position to)
	{
		return calcDistance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
	}

	/**
	 * Haversine great circle distance in meters. For example, (0,0) to (1,0) gives ≈ 111195 m.
	 */
	public static double calcDistance(double lat1, double lon1, double lat2, double lon2) 
	{
		double dlon = Math.toRadians(lon2-lon1);
		double dlat = Math.toRadians(lat2-lat1);
		double a = 
			Math.sin(dlat/2)*Math.sin(dlat/2)+
			Math.cos(Math.toRadians(lat1))*Math.cos(Math.toRadians(lat2))*
			Math.sin(dlon/2)*Math.sin(dlon/2);
		// The atan2 form keeps c accurate for both very short and near-antipodal distances.
		double c = 2*Math.atan2(Math.sqrt(a), Math.sqrt(1-a)); 
		return earthRadius*c;
	}

	/**
	 * Calculates the great circle bearing from one position to another in degrees.
	 * @param from First position.
	 * @param to Second position.
	 * @return Great circle bearing in degrees.
	 */
	public static double calcBearing(Position from, Position to) 
	{
		return calcBearing(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
	}

	public static double calcBearing(double lat1, double lon1, double lat2, double lon2)
	{
		double dlon = Math.toRadians(lon2-lon1);
		double y = Math.sin(dlon) * Math.cos(Math.toRadians(lat2));
		double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2)) -
			Math.sin(Math.toRadians(lat1))*Math.cos(Math.toRadians(lat2))*Math.cos(dlon);
		// atan2 returns -π..π, and this maps it to 0..2π. For example, -π/2 becomes 3π/2, which is
		// 270 degrees.
		double tc1 = (Math.atan2(y, x) + 2.0*Math.PI) % (2.0 * Math.PI); // Fix quadrant
		return Math.toDegrees(tc1);
	}

	public static Position getDestination(Position pos, double bearing, double distance)
	{
		return getDestination(pos, pos.getLatitude(), pos.getLongitude(), bearing, distance);
	}

	/**
	 * fact is only used as a factory for the result type. Its own coordinates are ignored in
	 * favour of latDeg and lonDeg.
	 */
	public static Position getDestination(Position fact, double latDeg, double lonDeg, double bearing, double distance) 
	{
		double lat1 = Math.toRadians(latDeg);
		double lon1 = Math.toRadians(lonDeg);
		double brng = Math.toRadians(bearing);

		double lat2 = Math.asin( Math.sin(lat1)*Math.cos(distance/earthRadius) +
				Math.cos(lat1)*Math.sin(distance/earthRadius)*Math.cos(brng) );
		// The longitude is not wrapped, so the result may lie outside -180..180.
		double lon2 = lon1 + Math.atan2(Math.sin(brng)*Math.sin(distance/earthRadius)*Math.cos(lat1), 
				Math.cos(distance/earthRadius)-Math.sin(lat1)*Math.sin(lat2));

		return fact.createPosition(Math.toDegrees(lat2), Math.toDegrees(lon2));
	}

	public static TrivialPosition getDestination(double latDeg, double lonDeg, double bearing, double distance) 
	{
		double lat1 = Math.toRadians(latDeg);
		double lon1 = Math.toRadians(lonDeg);
		double brng = Math.toRadians(bearing);

		double lat2 = Math.asin( Math.sin(lat1)*Math.cos(distance/earthRadius) +
				Math.cos(lat1)*Math.sin(distance/earthRadius)*Math.cos(brng) );
		double lon2 = lon1 + Math.atan2(Math.sin(brng)*Math.sin(distance/earthRadius)*Math.cos(lat1), 
				Math.cos(distance/earthRadius)-Math.sin(lat1)*Math.sin(lat2));

		TrivialPosition p = new TrivialPosition();
		p.latitude = Math.toDegrees(lat2);
		p.longitude = Math.toDegrees(lon2);
		return p;
	}

	/**
	 * Reduces nom into [0, den). den must be positive, and the loop count grows with |nom|/den.
	 * For example, modulo(-1, 2π) ≈ 5.283.
	 */
	static double modulo(double nom, double den)
	{
		while (nom < 0)
			nom += den;
		while (nom >= den)
			nom -= den;
		return nom;
	}

	static double sqr(double x)
	{
		return x*x;
	}

	/**
	 * The result is in meters. It is positive when pos3 lies clockwise (to the right) of the
	 * bearing from pos1, and negative when it lies to the left.
	 */
	public static double getCrossTrackDistance(Position pos1, double bearing, Position pos3)
	{
		double d13, θ13, θ12;
		
		d13 = pos1.calcDistance(pos3)/earthRadius;
		θ13 = Math.toRadians(pos1.calcBearing(pos3));
		θ12 = Math.toRadians(bearing);
		
		return Math.asin(Math.sin(d13)*Math.sin(θ13-θ12)) * earthRadius;
	}

	/**
	 * 
	 * @param p1 Begin of line segment 1
	 * @param p2 End of line segment 1
	 * @param p3 Begin of line segment 2
	 * @param p4 End of line segment 2
	 * @return Intersection point or null if no intersection found
	 */
	public static Position getIntersection(Position p1, Position p2, Position p3, Position p4) 
	{
		// Treats latitude and longitude as flat x/y, so EPS is in degree² units. This only holds
		// for short segments.
		double EPS = 1E-10;
		double denom  = (p4.getLatitude() - p3.getLatitude()) * (p2.getLongitude() - p1.getLongitude()) - (p4.getLongitude() - p3.getLongitude()) * (p2.getLatitude() - p1.getLatitude());
		double numera = (p4.getLongitude() - p3.getLongitude()) * (p1.getLatitude() - p3.getLatitude()) - (p4.getLatitude() - p3.getLatitude()) * (p1.getLongitude() - p3.getLongitude());
		double numerb = (p2.getLongitude() - p1.getLongitude()) * (p1.getLatitude() - p3.getLatitude()) - (p2.getLatitude() - p1.getLatitude()) * (p1.getLongitude() - p3.getLongitude());

		/* Are the line coincident? */
		if (Math.abs(numera) < EPS && Math.abs(numerb) < EPS && Math.abs(denom) < EPS) {
			double x,y;
			// For collinear segments the midpoint of the first segment is returned, whether or not
			// the segments overlap.
			x = (p1.getLongitude() + p2.getLongitude()) / 2;
			y = (p1.getLatitude() + p2.getLatitude()) / 2;
			return p1.createPosition(y,x);
		}

		/* Are the line parallel */
		if (Math.abs(denom) < EPS) {
			return null;
		}

		/* Is the intersection along the segments */
		double mua = numera / denom;
		double mub = numerb / denom;
		// The bounds are inclusive, so touching at an endpoint counts as an intersection.
		if (mua < 0 || mua > 1 || mub < 0 || mub > 1) {
			return null;
		}
		
		double x,y;
		x = p1.getLongitude() + mua * (p2.getLongitude() - p1.getLongitude());
		y = p1.getLatitude() + mua * (p2.getLatitude() - p1.getLatitude());
		return p1.createPosition(y,x);
	}
	
	/**
	 * Gets the intersection between pos1 heading in bearing1, and pos2 with bearing2
	 * @param pos1 First position
	 * @param bearing1 Great circle bearing at pos1
	 * @param pos2 Second position
	 * @param bearing2 Great circle bearing at pos2
	 * @return Intersection position or null if no intersection found.
	 */
	public static Position getIntersection(Position pos1, double bearing1, Position pos2, double bearing2)
	{
		double φ1, λ1, θ13;
		double φ2, λ2, θ23;
		double φ3, λ3;

		φ1 = Math.toRadians(pos1.getLatitude());
		λ1 = Math.toRadians(pos1.getLongitude());
		θ13 = Math.toRadians(bearing1);

		φ2 = Math.toRadians(pos2.getLatitude());
		λ2 = Math.toRadians(pos2.getLongitude());
		θ23 = Math.toRadians(bearing2);
		
		double Δφ = φ2 - φ1;
		double Δλ = λ2 - λ1;

		double δ12 = 2 * Math.asin(Math.sqrt(sqr(Math.sin(Δφ/2)) + Math.cos(φ1)*Math.cos(φ2)*sqr(Math.sin(Δλ/2))));
		// Only an exact zero is caught. Nearly identical points pass on and divide by a tiny
		// sin(δ12).
		if (δ12 == 0) {
			// points are identical!
			return null;
		}

		double θa = Math.acos((Math.sin(φ2)-Math.sin(φ1)*Math.cos(δ12)) / (Math.sin(δ12)*Math.cos(φ1)));
		double θb = Math.acos((Math.sin(φ1)-Math.sin(φ2)*Math.cos(δ12)) / (Math.sin(δ12)*Math.cos(φ2)));
		
		// Rounding can push the acos argument slightly outside [-1, 1]. The NaN is then treated as
		// 0.
		if (Double.isNaN(θa))
			θa = 0.0;
		if (Double.isNaN(θb))
			θb = 0.0;

		double θ12, θ21;
		// Chooses the bearings between the points depending on whether pos2 lies east of pos1.
		if (Math.sin(λ2-λ1) > 0) {
			θ12 = θa;
			θ21 = 2*Math.PI - θb;
		} else {
			θ12 = 2*Math.PI - θa;
			θ21 = θb;
		}

		// Normalises both angles into [-π, π) so that their signs tell which side each bearing
		// turns.
		double α1 = modulo(θ13 - θ12 + Math.PI, 2 * Math.PI) - Math.PI; 
		double α2 = modulo(θ21 - θ23 + Math.PI, 2 * Math.PI) - Math.PI;

		// When both angles are zero the bearings run along the same great circle, so there is no
		// single point.
		if (Math.sin(α1) == 0 && Math.sin(α2) == 0)
			return null;
		// Opposite signs mean the bearings diverge, so there is no forward intersection.
		if (Math.sin(α1)*Math.sin(α2) < 0)
			return null;

		double α3 = Math.acos(-Math.cos(α1) * Math.cos(α2) + Math.sin(α1) * Math.sin(α2) * Math.cos(δ12));
		double δ13 = Math.atan2(Math.sin(δ12) * Math.sin(α1) * Math.sin(α2), Math.cos(α2) + Math.cos(α1) * Math.cos(α3));
		φ3 = Math.asin(Math.sin(φ1) * Math.cos(δ13) + Math.cos(φ1) * Math.sin(δ13) * Math.cos(θ13));
		double Δλ13 = Math.atan2(Math.sin(θ13) * Math.sin(δ13) * Math.cos(φ1), Math.cos(δ13) - Math.sin(φ1) * Math.sin(φ3));
		// Wraps the longitude into [-π, π).
		λ3 = modulo(λ1 + Δλ13 + Math.PI, 2 * Math.PI) - Math.PI;

		return pos1.createPosition(Math.toDegrees(φ3), Math.toDegrees(λ3));
	}
	
	/**
	 * Calculate angle difference between two bearings.
	 * Uses the shortest way, positive numbers turn clockwise, negative
	 * numbers counter clockwise. 
	 * 
	 * @param h1	First bearing, in degrees, ranging 0-359
	 * @param h2	Second bearing, in degrees, ranging 0-359
	 * @return		Difference: (h2-h1) on the shortest way, ranging -179...180
	 */
	public static double calcBearingDiff(double h1, double h2)
	{
		// This only reduces values from above. Negative inputs are handled by the normalisation of
		// diff below.
		while (h1 >= 360)
			h1 -= 360;
		while (h2 >= 360)
			h2 -= 360;
		
		// For example, h1=350 and h2=10 give clockWise=-340 and counterClockWise=700. Then -340 +
		// 360 = 20.
		double clockWise = h2 - h1;
		double counterClockWise = 360 - h2 + h1;
		double diff;
		
		if (Math.abs(clockWise) <= Math.abs(counterClockWise))
			diff = clockWise;
		else
			diff = - counterClockWise;
		
		while (diff < 0)
			diff += 360;
		while (diff >= 360)
			diff -= 360;
		
		// The result is in (-180, 180]. A half turn, as with h1=0 and h2=180, returns +180.
		if (diff > 180)
			diff -= 360;
		
		return diff;
	}
}
