package suh.util;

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

/**
 * What a robot and each of its parts answer: init() once, run() every turn, and Robocode's events,
 * with AdvancedRobot's signatures so that BaseRobot's methods serve both.
 */
public interface Strategy {
	void init();

	void run();

	void onSkippedTurn(SkippedTurnEvent event);

	void onScannedRobot(ScannedRobotEvent event);

	void onHitRobot(HitRobotEvent event);

	void onHitWall(HitWallEvent event);

	void onBulletHit(BulletHitEvent event);

	void onHitByBullet(HitByBulletEvent event);

	void onRoundEnded(RoundEndedEvent event);

	void onWin(WinEvent event);

	void onCustomEvent(CustomEvent event);

	void onBattleEnded(BattleEndedEvent event);
}
