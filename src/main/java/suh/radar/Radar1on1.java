package suh.radar;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

/**
 * One-on-one radar lock: sweeps until the enemy is seen, then turns past it on every scan so that
 * it crosses the enemy again the next turn.
 */
public class Radar1on1 extends Radar {

	public Radar1on1(AdvancedRobot self) {
		super(self);
	}

	@Override
	public void run() {
		// Nothing left to turn: no scan has set a lock, so sweep.
		if(self.getRadarTurnRemainingRadians() == 0) {
			self.setTurnRadarRightRadians(Double.POSITIVE_INFINITY);
		}
	}

	@Override
	public void onScannedRobot(ScannedRobotEvent event) {
		double bearing = self.getHeadingRadians() + event.getBearingRadians();
		// Twice the offset: as far past the enemy as the radar is short of it.
		self.setTurnRadarRightRadians(2 * Utils.normalRelativeAngle(bearing - self.getRadarHeadingRadians()));
	}
}
