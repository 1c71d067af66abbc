package suh.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;

import org.junit.Test;

import robocode.ScannedRobotEvent;

import suh.FakeRobot;
import suh.util.Utility;

public class WaveSurfingTest {
	FakeRobot robot = new FakeRobot();
	WaveSurfing surfing = new WaveSurfing(robot);

	EnemyWave wave(double x, double y, double distance, double velocity) {
		EnemyWave ew = new EnemyWave();
		ew.origin = new Point2D.Double(x, y);
		ew.distance = distance;
		ew.velocity = velocity;
		ew.direction = 1;
		ew.heading = Utility.absoluteBearing(ew.origin, surfing.myLocation);
		ew.stats = new double[WaveSurfing.BINS];
		return ew;
	}

	@Test
	public void makesAWaveOnlyForABulletsEnergyDropAfterThreeScans() {
		surfing.init();
		// Drops of 1 and 1 in the first two scans, then 1, 6, 0.05, 0.45, 3 and 0.1 (which the
		// subtraction makes a hair less than 0.1).
		double[] energies = {99, 98, 97, 91, 90.95, 90.5, 87.5, 87.4};
		int[] waves = {0, 0, 1, 1, 1, 2, 3, 4};
		for(int i = 0; i < energies.length; i++) {
			robot.time = i;
			surfing.onScannedRobot(new ScannedRobotEvent("enemy", energies[i], 0.5, 400, 0, 0, false));
			assertEquals("scan " + i, waves[i], surfing.enemyWaves.size());
		}
	}

	@Test
	public void tracksWavesUntilTheyPass() {
		surfing.myLocation = new Point2D.Double(400, 300);
		EnemyWave near = wave(400, 200, 0, 20);
		EnemyWave far = wave(400, 100, 0, 20);
		surfing.enemyWaves.add(near);
		surfing.enemyWaves.add(far);

		// At 4 ticks near is one tick (20 px) away, too late to dodge; far is 120 px away.
		robot.time = 4;
		surfing.updateWaves();
		assertEquals(2, surfing.enemyWaves.size());
		assertSame(far, surfing.getClosestSurfableWave());

		// At 8 ticks near is 60 px past us, more than the 50 px allowed.
		robot.time = 8;
		surfing.updateWaves();
		assertEquals(1, surfing.enemyWaves.size());
		assertSame(far, surfing.enemyWaves.get(0));
	}

	@Test
	public void logsHitsByGuessFactor() {
		surfing.myLocation = new Point2D.Double(400, 300);
		EnemyWave ew = wave(400, 100, 100, 14);
		int middle = (WaveSurfing.BINS - 1) / 2;
		assertEquals(middle, WaveSurfing.getFactorIndex(ew, surfing.myLocation));
		// Far past the max escape angle on either side: the first and the last bin.
		assertEquals(WaveSurfing.BINS - 1, WaveSurfing.getFactorIndex(ew, new Point2D.Double(700, 100)));
		ew.direction = -1;
		assertEquals(0, WaveSurfing.getFactorIndex(ew, new Point2D.Double(700, 100)));

		ew.direction = 1;
		surfing.logHit(ew, surfing.myLocation);
		for(int x = 0; x < WaveSurfing.BINS; x++) {
			assertTrue("bin " + x, x == middle ? ew.stats[x] == 1 : ew.stats[x] < 1);
		}
	}

	@Test
	public void smoothsAwayFromWalls() {
		surfing.init();
		for(double angle = -Math.PI; angle < Math.PI; angle += 0.5) {
			Point2D.Double corner = new Point2D.Double(30, 30);
			double smoothed = surfing.wallSmoothing(corner, angle, 1);
			assertTrue("angle " + angle, surfing.field.contains(Utility.project(corner, smoothed, WaveSurfing.WALL_STICK)));
		}
	}
}
