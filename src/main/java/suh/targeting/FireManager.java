/*
 * Abstract bullet-power policy: a subclass picks the fire power from each scan event.
 */
package suh.targeting;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;

public abstract class FireManager {
	protected AdvancedRobot self;

	public FireManager(AdvancedRobot self) {
		this.self = self;
	}

	public abstract double getPower(ScannedRobotEvent event);
}
