package suh.targeting;

import robocode.AdvancedRobot;
import robocode.Rules;
import robocode.ScannedRobotEvent;

import suh.util.Utility;

/**
 * Full power up close, less with range, and at most a quarter of the energy left.
 */
public class BasicFireManager extends FireManager {

	public BasicFireManager(AdvancedRobot self) {
		super(self);
	}

	@Override
	public double getPower(ScannedRobotEvent event) {
		double power = Math.min(400 / event.getDistance(), self.getEnergy() / 4);
		return Utility.limit(Rules.MIN_BULLET_POWER, power, Rules.MAX_BULLET_POWER);
	}
}
