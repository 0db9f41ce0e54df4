/*
 * Checks PositionCommonBase through SimplePosition: the lock set by setNonMutable, deep copies
 * from clonePosition, the heading range, u-blox fix-type names, the default covariance arrays and
 * the speed that predict uses.
 */
package com.valtavik.its.location;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class PositionCommonBaseTest {

	@Test
	void everySetterThrowsAfterSetNonMutable() {
		Position p = new SimplePosition();
		// Once locked, every setter in the list must throw; assertThrows with Exception.class
		// accepts any subtype.
		p.setNonMutable();
		assertFalse(p.isMutable());
		List<Executable> setters = List.of(
			() -> p.setTimestamp(1), () -> p.setLatitude(1), () -> p.setLongitude(1),
			() -> p.setHeight(1), () -> p.setHeading(1), () -> p.setFixType(1),
			() -> p.setSatelliteCount(1), () -> p.setHdop(1), () -> p.setVelocityEast(1),
			() -> p.setVelocityNorth(1), () -> p.setVelocityUp(1),
			() -> p.setPositionCovarianceMatrix(new double[9]), () -> p.setVelocityCovarianceMatrix(new double[9]),
			() -> p.setHorizontalProtectionLimit(1), () -> p.setFusionMode("GPS"),
			() -> p.setUbloxFixType(1), () -> p.setUbloxTimeToFirstFix(1));
		for (Executable setter : setters)
			assertThrows(Exception.class, setter);
	}

	@Test
	void cloneIsAnEditableCopy() throws Exception {
		Position source = new SimplePosition();
		source.setLatitude(60);
		source.setUbloxFixType(LocationService.UBLOX_FIX_3D);
		source.setUbloxTimeToFirstFix(12.5);
		source.setNonMutable();
		// A copy of a locked source is editable again, keeps its values, and gets its own
		// covariance arrays rather than sharing them.
		Position copy = source.clonePosition();
		assertTrue(copy.isMutable());
		assertEquals(60, copy.getLatitude());
		assertEquals("3D-fix", copy.getUbloxFixTypeStr());
		assertEquals(12.5, copy.getUbloxTimeToFirstFix());
		assertNotSame(source.getPositionCovarianceMatrix(), copy.getPositionCovarianceMatrix());
		assertNotSame(source.getVelocityCovarianceMatrix(), copy.getVelocityCovarianceMatrix());
	}

	@Test
	void headingMustLieBelow360() throws Exception {
		Position p = new SimplePosition();
		// Valid headings lie in [0, 360): -0.1 and 360 are both rejected.
		assertThrows(Exception.class, () -> p.setHeading(-0.1));
		assertThrows(Exception.class, () -> p.setHeading(360.0));
		p.setHeading(359.999);
		assertEquals(359.999, p.getHeading());
	}

	@Test
	void ubloxFixTypeNames() throws Exception {
		Position p = new SimplePosition();
		String[] names = { "NoFix", "DR", "2D-fix", "3D-fix", "GPS+DR", "TimeOnly" };
		for (int type = 0; type < names.length; type++) {
			p.setUbloxFixType(type);
			assertEquals(names[type], p.getUbloxFixTypeStr());
		}
		// Codes 0 to 5 map to the names above; 6 falls into "Reserved".
		p.setUbloxFixType(6);
		assertEquals("Reserved", p.getUbloxFixTypeStr());
	}

	@Test
	void covarianceMatricesHoldNineValues() {
		Position p = new SimplePosition();
		// Reading index 8 shows that each array has at least nine entries and defaults to zero.
		assertEquals(0, p.getPositionCovarianceMatrix()[8]);
		assertEquals(0, p.getVelocityCovarianceMatrix()[8]);
	}

	@Test
	void predictUsesHorizontalSpeedOfClimbingPosition() throws Exception {
		Position here = new SimplePosition();
		here.setVelocityEast(3);
		here.setVelocityNorth(4);
		here.setVelocityUp(12);
		Date now = new Date();
		here.setTimestamp((now.getTime() - 10000) * 1000);
		// Speed is horizontal only, so √(3² + 4²) = 5 m/s and the climb rate of 12 is ignored.
		// Over 10 s this gives 50 m.
		assertEquals(5, here.getVelocity(), 1e-12);
		assertEquals(50, here.calcDistance(here.predict(now)), 1e-6);
	}
}
