/*
 * Base radar strategy that stores the robot it controls and answers each Strategy callback with a
 * no-op. A subclass overrides only the events it needs, so any callback it leaves alone does
 * nothing.
 */
package suh.radar;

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

public class Radar implements Strategy {
	/**
	 * Robot whose radar this strategy turns; assigned in the constructor and shared with
	 * subclasses.
	 */
	protected AdvancedRobot self;

	public Radar(AdvancedRobot self) {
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
