package suh;

import robocode.AdvancedRobot;

/**
 * An AdvancedRobot outside a battle: answers the getters the parts read from public fields and
 * records the radar turn it is given.
 */
public class FakeRobot extends AdvancedRobot {
	public double x = 400, y = 300, velocity, heading, radarHeading, energy = 100, radarTurn;
	public long time;

	@Override
	public double getX() {
		return x;
	}

	@Override
	public double getY() {
		return y;
	}

	@Override
	public double getVelocity() {
		return velocity;
	}

	@Override
	public double getHeadingRadians() {
		return heading;
	}

	@Override
	public double getRadarHeadingRadians() {
		return radarHeading;
	}

	@Override
	public double getEnergy() {
		return energy;
	}

	@Override
	public long getTime() {
		return time;
	}

	@Override
	public double getBattleFieldWidth() {
		return 800;
	}

	@Override
	public double getBattleFieldHeight() {
		return 600;
	}

	@Override
	public void setTurnRadarRightRadians(double radians) {
		radarTurn = radians;
	}

	@Override
	public void setTurnRightRadians(double radians) {
	}

	@Override
	public void setAhead(double distance) {
	}

	@Override
	public void setBack(double distance) {
	}
}
