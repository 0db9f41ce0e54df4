/*
 * Exercises the static GeoCalculations helpers and the Position methods that delegate to them:
 * distance, bearing, destination, cross-track distance, both kinds of intersection, bearing
 * difference and dead-reckoning prediction. Positions come from a SimplePosition factory, and
 * several tests check a result by feeding it back into distance or bearing.
 */
package com.valtavik.its.location;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import org.junit.jupiter.api.Test;

class GeoCalculationsTest {

	static Position at(double latitude, double longitude) {
		return new SimplePosition().createPosition(latitude, longitude);
	}

	@Test
	void distance() {
		// One degree of latitude along a meridian is expected to be about 111195 m, within 1 m,
		// which fits a sphere of radius near 6371 km (6371000 × π / 180).
		assertEquals(111195, GeoCalculations.calcDistance(0, 0, 1, 0), 1);
		Position from = at(60.17, 24.94), to = at(59.44, 24.75);
		assertEquals(GeoCalculations.calcDistance(60.17, 24.94, 59.44, 24.75), from.calcDistance(to));
	}

	@Test
	void bearingCoversAllQuadrants() {
		assertEquals(90, GeoCalculations.calcBearing(at(0, 0), at(0, 1)), 1e-9);
		assertEquals(270, GeoCalculations.calcBearing(at(0, 0), at(0, -1)), 1e-9);
	}

	@Test
	void destination() {
		Position start = at(60, 25);
		Position dest = GeoCalculations.getDestination(start, 30.5, 5000);
		assertInstanceOf(SimplePosition.class, dest);
		assertEquals(5000, start.calcDistance(dest), 1e-6);
		assertEquals(30.5, start.calcBearing(dest), 1e-6);
		// The coordinate-only overload must agree exactly with the Position overload, with no
		// tolerance.
		TrivialPosition trivial = GeoCalculations.getDestination(60, 25, 30.5, 5000);
		assertEquals(dest.getLatitude(), trivial.latitude);
		assertEquals(dest.getLongitude(), trivial.longitude);
	}

	@Test
	void crossTrackDistanceIsPositiveRightAndNegativeLeft() {
		Position start = at(0, 0);
		Position along = start.getDestination(0, 1000);
		// The target lies 1000 m north of the track start and then 100 m off it, so east of a
		// northbound track gives +100 and west gives -100.
		assertEquals(100, GeoCalculations.getCrossTrackDistance(start, 0, along.getDestination(90, 100)), 0.05);
		assertEquals(-100, GeoCalculations.getCrossTrackDistance(start, 0, along.getDestination(270, 100)), 0.05);
	}

	@Test
	void segmentIntersection() {
		Position crossing = GeoCalculations.getIntersection(at(0, 0), at(2, 2), at(0, 2), at(2, 0));
		assertEquals(1, crossing.getLatitude(), 1e-9);
		assertEquals(1, crossing.getLongitude(), 1e-9);
		// Both pairs lie on parallel lines with slope one, so there is no crossing.
		assertNull(GeoCalculations.getIntersection(at(0, 0), at(1, 1), at(0, 1), at(1, 2)));
		// The lines would meet at (1.5, 1.5), which is past the end of both segments, so null is
		// expected.
		assertNull(GeoCalculations.getIntersection(at(0, 0), at(1, 1), at(0, 3), at(1, 2)));
	}

	@Test
	void greatCircleIntersection() {
		Position meeting = GeoCalculations.getIntersection(at(0, -1), 90, at(1, 0), 180);
		assertEquals(0, meeting.getLatitude(), 1e-9);
		assertEquals(0, meeting.getLongitude(), 1e-9);
		// The circles still cross at (0, 0), but that point is behind the second start when it
		// heads north, and null is expected.
		assertNull(GeoCalculations.getIntersection(at(0, -1), 90, at(1, 0), 0));
		assertNull(GeoCalculations.getIntersection(at(10, 10), 0, at(10, 10), 90));
	}

	@Test
	void bearingDiffTakesTheShortestWay() {
		// The difference is the signed shortest turn from the first bearing to the second; an
		// exact half turn comes out as +180, not -180.
		assertEquals(20, GeoCalculations.calcBearingDiff(350, 10));
		assertEquals(-20, GeoCalculations.calcBearingDiff(10, 350));
		assertEquals(180, GeoCalculations.calcBearingDiff(0, 180));
	}

	@Test
	void predictMovesAlongHeading() throws Exception {
		Position here = at(60, 25);
		double heading = Math.toDegrees(Math.atan2(3, 4));
		here.setVelocityEast(3);
		here.setVelocityNorth(4);
		here.setHeading(heading);
		Date now = new Date();
		// Timestamps are in microseconds (milliseconds × 1000). Starting 10 s before now at 5 m/s
		// (3 east, 4 north), the position should move 50 m along the heading.
		here.setTimestamp((now.getTime() - 10000) * 1000);
		Position there = GeoCalculations.predict(here, now);
		assertEquals(50, here.calcDistance(there), 1e-6);
		assertEquals(heading, here.calcBearing(there), 1e-6);
		assertEquals(now.getTime() * 1000, there.getTimestamp());
	}
}
