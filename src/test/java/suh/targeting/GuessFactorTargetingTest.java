/*
 * Drives the gun with a fake robot at 400,300 facing north, first with nothing learned, then once
 * its first wave has passed the enemy, and checks the logged bin and the aim that follows. Also
 * checks that fire power is clamped to Robocode's legal range.
 */
package suh.targeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import robocode.Rules;
import robocode.ScannedRobotEvent;

import suh.FakeRobot;
import suh.util.Utility;

public class GuessFactorTargetingTest {

	@Test
	public void aimsHeadOnThenFollowsTheLoggedFactor() {
		// The stats array is static, so it is cleared; otherwise bins left by another test would
		// decide the best bin.
		Arrays.fill(GuessFactorTargeting.stats, 0);
		FakeRobot robot = new FakeRobot();
		GuessFactorTargeting gun = new GuessFactorTargeting(robot, new BasicFireManager(robot));
		// Each wave takes its speed from power, so power must be set before the first getAngle.
		gun.power = 1;

		// Enemy straight north, heading east: head-on with nothing learned.
		assertEquals(0, gun.getAngle(new ScannedRobotEvent("enemy", 100, 0, 170, Math.PI / 2, 8, false)), 1e-9);

		// Eleven ticks on, the wave (17 px a tick) has passed the enemy, now 60 px further east.
		robot.time = 11;
		double bearing = Math.atan2(60, 170);
		double angle = gun.getAngle(new ScannedRobotEvent("enemy", 100, bearing, Math.hypot(60, 170), Math.PI / 2, 8, false));

		double factor = bearing / Utility.maxEscapeAngle(Rules.getBulletSpeed(1));
		int bin = (int) (factor * 25 + 25);
		assertEquals(1, GuessFactorTargeting.stats[bin], 0);
		// The logged bin now beats the middle one, and the enemy moves clockwise, so the aim adds
		// that bin's share of the escape angle.
		assertEquals(bearing + (bin - 25) / 25.0 * Utility.maxEscapeAngle(Rules.getBulletSpeed(1)), angle, 1e-9);
	}

	@Test
	public void firePowerStaysLegal() {
		FakeRobot robot = new FakeRobot();
		BasicFireManager fireManager = new BasicFireManager(robot);
		// 400 / 40 = 10 is cut to the maximum; 400 / 5000 = 0.08 is raised to the minimum.
		double near = fireManager.getPower(new ScannedRobotEvent("enemy", 100, 0, 40, 0, 0, false));
		double far = fireManager.getPower(new ScannedRobotEvent("enemy", 100, 0, 5000, 0, 0, false));
		assertEquals(Rules.MAX_BULLET_POWER, near, 0);
		assertEquals(Rules.MIN_BULLET_POWER, far, 0);

		// At 1 energy the quarter cap gives 0.25, which is legal and below the energy left.
		robot.energy = 1;
		double low = fireManager.getPower(new ScannedRobotEvent("enemy", 100, 0, 40, 0, 0, false));
		assertTrue("power " + low, Rules.MIN_BULLET_POWER <= low && low < robot.energy);
	}
}
