/*
 * Abstract Robocode robot that splits its work among three parts: radar, targeting and movement. A
 * subclass's init() runs first, then each part's init(). After that, every turn runs radar,
 * targeting and movement in that order, then ends the turn. Each event handler below passes its
 * event to the three parts in the same order.
 */
package suh.util;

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

import suh.movement.Movement;
import suh.radar.Radar;
import suh.targeting.Targeting;

public abstract class BaseRobot extends AdvancedRobot implements Strategy {

    /**
     * These stay null unless init() sets them, and both run() and every handler call them
     * directly.
     */
    protected Radar     radar;
    protected Targeting targeting;
    protected Movement  movement;

    @Override
    public void run() {
        // These flags stop body turns from swinging the gun and radar, and gun turns from swinging
        // the radar, so each part's turn commands act on their own.
        setAdjustGunForRobotTurn(true);
        setAdjustRadarForGunTurn(true);
        setAdjustRadarForRobotTurn(true);

        // init() must run before the parts' init() calls, because those calls go through fields it
        // is expected to set.
        init();
        radar.init();
        targeting.init();
        movement.init();
        while (true) {
            radar.run();
            targeting.run();
            movement.run();
            // execute() sends the commands the parts queued this turn and waits for the next turn.
            execute();
        }
    }

    @Override
    public void onSkippedTurn(SkippedTurnEvent event) {
        radar.onSkippedTurn(event);
        targeting.onSkippedTurn(event);
        movement.onSkippedTurn(event);
    }

    @Override
    public void onScannedRobot(ScannedRobotEvent event) {
        // Radar always gets the event first, then targeting, then movement, the same order as the
        // turn loop.
        radar.onScannedRobot(event);
        targeting.onScannedRobot(event);
        movement.onScannedRobot(event);
    }

    @Override
    public void onHitRobot(HitRobotEvent event) {
        radar.onHitRobot(event);
        targeting.onHitRobot(event);
        movement.onHitRobot(event);
    }

    @Override
    public void onHitWall(HitWallEvent event) {
        radar.onHitWall(event);
        targeting.onHitWall(event);
        movement.onHitWall(event);
    }

    @Override
    public void onBulletHit(BulletHitEvent event) {
        radar.onBulletHit(event);
        targeting.onBulletHit(event);
        movement.onBulletHit(event);
    }

    @Override
    public void onHitByBullet(HitByBulletEvent event) {
        radar.onHitByBullet(event);
        targeting.onHitByBullet(event);
        movement.onHitByBullet(event);
    }

    @Override
    public void onRoundEnded(RoundEndedEvent event) {
        radar.onRoundEnded(event);
        targeting.onRoundEnded(event);
        movement.onRoundEnded(event);
    }

    @Override
    public void onWin(WinEvent event) {
        radar.onWin(event);
        targeting.onWin(event);
        movement.onWin(event);
    }

    @Override
    public void onCustomEvent(CustomEvent event) {
        radar.onCustomEvent(event);
        targeting.onCustomEvent(event);
        movement.onCustomEvent(event);
    }

    @Override
    public void onBattleEnded(BattleEndedEvent event) {
        radar.onBattleEnded(event);
        targeting.onBattleEnded(event);
        movement.onBattleEnded(event);
    }

}
