/*
 * Gun strategy that, on each scan, asks its FireManager for a bullet power, turns the gun toward
 * the angle from getAngle and fires once gun heat reaches zero. It counts shots and bullet hits,
 * and the hit rate is printed at round end. A subclass changes the aim by overriding getAngle and
 * its label by overriding getName.
 */
package suh.targeting;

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
import robocode.util.Utils;

import suh.util.Strategy;

public class Targeting implements Strategy {
	public AdvancedRobot self;
	public FireManager fireManager;
	public double power;

	/**
	 * hits counts this robot's bullets that struck a robot; fireCount counts setFire calls;
	 * neither is reset in this class.
	 */
	public int hits, fireCount;

	public Targeting(AdvancedRobot self, FireManager fireManager) {
		this.self = self;
		this.fireManager = fireManager;
	}

	public String getName() {
		return "Basic";
	}

	public double getAngle(ScannedRobotEvent event) {
		// The default aim is the current radar heading.
		return self.getRadarHeadingRadians();
	}

	public double getHitRate() {
		// Gives a percentage; for example, 3 hits from 12 shots gives 25.0, and with no shots the
		// double division yields NaN.
		return 100.0 * hits / fireCount;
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
		power = fireManager.getPower(event);
		self.setTurnGunRightRadians(
			Utils.normalRelativeAngle(getAngle(event) - self.getGunHeadingRadians()));

		// Fire only when the gun is fully cool; the turn above is queued on every scan, so the gun
		// keeps tracking between shots.
		if(self.getGunHeat() == 0) {
			self.setFire(power);
			fireCount++;
		}
	}

	@Override
	public void onHitRobot(HitRobotEvent event) {
	}

	@Override
	public void onHitWall(HitWallEvent event) {
	}

	@Override
	public void onBulletHit(BulletHitEvent event) {
		hits++;
	}

	@Override
	public void onHitByBullet(HitByBulletEvent event) {
	}

	@Override
	public void onRoundEnded(RoundEndedEvent event) {
		self.out.println("******** Targeting Information ********");

		self.out.println("[Hit Rate]");
		self.out.printf("%s : %.2f %% (%d/%d) %n", getName(), getHitRate(), hits, fireCount);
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
