package suh.util;

import java.awt.geom.Point2D;

import robocode.AdvancedRobot;
import robocode.Rules;
import robocode.util.Utils;

/**
 * Geometry in Robocode's angles: radians, 0 is north, clockwise.
 */
public class Utility {

	public static Point2D.Double project(Point2D.Double source, double angle, double length) {
		return new Point2D.Double(source.x + Math.sin(angle) * length, source.y + Math.cos(angle) * length);
	}

	public static double absoluteBearing(Point2D.Double source, Point2D.Double target) {
		return Math.atan2(target.x - source.x, target.y - source.y);
	}

	public static double limit(double min, double value, double max) {
		return Math.max(min, Math.min(value, max));
	}

	/**
	 * The widest angle a robot at full speed can cover while a bullet of this speed flies to it.
	 */
	public static double maxEscapeAngle(double velocity) {
		return Math.asin(Rules.MAX_VELOCITY / velocity);
	}

	public static void setBackAsFront(AdvancedRobot robot, double goAngle) {
		double angle = Utils.normalRelativeAngle(goAngle - robot.getHeadingRadians());
		// When the target is behind us, turn the back toward it and drive backwards.
		if(Math.cos(angle) < 0) {
			robot.setTurnRightRadians(Utils.normalRelativeAngle(angle + Math.PI));
			robot.setBack(100);
		} else {
			robot.setTurnRightRadians(angle);
			robot.setAhead(100);
		}
	}
}
