/*
 * Checks with a fake robot, body and radar facing north, that each scan turns the radar past the
 * enemy on its own side: a bearing of -0.3 gives a turn of -0.6.
 */
package suh.radar;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import robocode.ScannedRobotEvent;

import suh.FakeRobot;

public class Radar1on1Test {

	@Test
	public void turnsTowardTheEnemyAndPastIt() {
		FakeRobot robot = new FakeRobot();
		Radar1on1 radar = new Radar1on1(robot);

		radar.onScannedRobot(new ScannedRobotEvent("enemy", 100, -0.3, 300, 0, 0, false));
		assertTrue("left: " + robot.radarTurn, robot.radarTurn < -0.3);

		radar.onScannedRobot(new ScannedRobotEvent("enemy", 100, 0.3, 300, 0, 0, false));
		assertTrue("right: " + robot.radarTurn, robot.radarTurn > 0.3);
	}
}
