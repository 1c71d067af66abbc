package suh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.RobotSpecification;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.IRobotSnapshot;
import robocode.control.snapshot.RobotState;
import robocode.util.Utils;

/**
 * Both robots in the real Robocode engine, loaded from target/classes as Robocode loads them.
 */
public class BattleTest {
	static final int ROUNDS = 3;

	String[] names = new String[2];
	StringBuilder[] out = {new StringBuilder(), new StringBuilder()};
	int[] turns = new int[2], locked = new int[2], moving = new int[2];
	double[] radar = new double[2];

	@Test
	public void waveSurferGFAgainstWaveSurfer() {
		RobocodeEngine engine = new RobocodeEngine(new File("."));
		BattlefieldSpecification field = new BattlefieldSpecification(800, 600);
		RobotSpecification[] robots = engine.getLocalRepository("suh.mega.WaveSurferGF*,suh.mega.WaveSurfer*");
		// One round unwatched first: Robocode waits only 300 turns' allowed time for a robot to
		// start, which the first start in a cold JVM can miss.
		engine.runBattle(new BattleSpecification(1, field, robots), true);
		engine.addBattleListener(new BattleAdaptor() {
			@Override
			public void onTurnEnded(TurnEndedEvent event) {
				IRobotSnapshot[] robots = event.getTurnSnapshot().getRobots();
				for(IRobotSnapshot robot : robots) {
					int i = robot.getRobotIndex();
					IRobotSnapshot enemy = robots[1 - i];
					names[i] = robot.getName();
					out[i].append(robot.getOutputStreamSnapshot());
					if(robot.getState() == RobotState.ACTIVE && enemy.getState() == RobotState.ACTIVE) {
						// Locked when this turn's radar arc, widened by half a robot, crossed the enemy.
						double dx = enemy.getX() - robot.getX(), dy = enemy.getY() - robot.getY();
						double arc = Utils.normalRelativeAngle(robot.getRadarHeading() - radar[i]);
						double enemyAt = Utils.normalRelativeAngle(Math.atan2(dx, dy) - radar[i]);
						double halfWidth = Math.atan2(18, Math.hypot(dx, dy));
						turns[i]++;
						locked[i] += (Math.min(0, arc) - halfWidth <= enemyAt && enemyAt <= Math.max(0, arc) + halfWidth) ? 1 : 0;
						moving[i] += robot.getVelocity() != 0 ? 1 : 0;
					}
					radar[i] = robot.getRadarHeading();
				}
			}
		});
		engine.runBattle(new BattleSpecification(ROUNDS, field, robots), true);
		engine.close();

		assertEquals("suh.mega.WaveSurferGF*", names[0]);
		assertEquals("suh.mega.WaveSurfer*", names[1]);
		assertTrue("GuessFactor hits", check(0, "GuessFactor") > 0);
		check(1, "Basic");
	}

	/**
	 * Checks that one robot fought every round with the named gun, and returns that gun's hits.
	 */
	int check(int i, String gun) {
		String log = out[i].toString();
		assertFalse(log, log.contains("Exception"));
		assertTrue(names[i] + " radar on enemy " + locked[i] + "/" + turns[i], locked[i] > 0.9 * turns[i]);
		assertTrue(names[i] + " moving " + moving[i] + "/" + turns[i], moving[i] > 0.5 * turns[i]);

		Matcher report = Pattern.compile(gun + " : [\\d.]+ % \\((\\d+)/(\\d+)\\)").matcher(log);
		int rounds = 0, hits = 0;
		while(report.find()) {
			hits += Integer.parseInt(report.group(1));
			assertTrue(log, Integer.parseInt(report.group(2)) > 0);
			rounds++;
		}
		assertEquals(log, ROUNDS, rounds);
		return hits;
	}
}
