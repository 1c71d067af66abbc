/*
 * Base movement strategy that keeps the robot it steers and implements every Strategy callback
 * with an empty body. A subclass overrides only the events it reacts to, and the rest are ignored;
 * WaveSurfing, for example, overrides init, onScannedRobot and onHitByBullet.
 */
package suh.movement;

import robocode.AdvancedRobot;
import robocode.BattleEndedEvent;
import robocode.BulletHitEvent;
import robocode.CustomEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.RoundEndedEvent;
import robocode.ScannedRobotEvent;
import robocode.SkippedTurnEvent;
import robocode.WinEvent;

import suh.util.Strategy;

public class Movement implements Strategy {
	/**
	 * Robot whose state the movement reads and to which it sends movement commands; assigned in
	 * the constructor.
	 */
	protected AdvancedRobot self;

	public Movement(AdvancedRobot self) {
		this.self = self;
	}

	@Override
	public void init() {
	}

	@Override
	public void run() {
	}

	@Override
	public void onSkippedTurn(SkippedTurnEvent event) {
	}

	@Override
	public void onScannedRobot(ScannedRobotEvent event) {
	}

	@Override
	public void onHitRobot(HitRobotEvent event) {
	}

	@Override
	public void onHitWall(HitWallEvent event) {
	}

	@Override
	public void onBulletHit(BulletHitEvent event) {
	}

	@Override
	public void onHitByBullet(HitByBulletEvent event) {
	}

	@Override
	public void onRoundEnded(RoundEndedEvent event) {
	}

	@Override
	public void onWin(WinEvent event) {
	}

	@Override
	public void onCustomEvent(CustomEvent event) {
	}

	@Override
	public void onBattleEnded(BattleEndedEvent event) {
	}
}
