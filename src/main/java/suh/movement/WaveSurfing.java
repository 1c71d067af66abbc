package suh.movement;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import robocode.AdvancedRobot;
import robocode.HitByBulletEvent;
import robocode.Rules;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

import suh.util.Utility;

/**
 * Surfs enemy bullet waves: it watches for enemy energy drops, tracks each wave and moves toward
 * the side where past hits were least likely.
 */
public class WaveSurfing extends Movement {
	public static final int BINS = 51;
	public static final int VELOCITY_INDEX = 5;
	public static final int DISTANCE_INDEX = 5;
	public static final double WALL_STICK = 160;

	public Point2D.Double myLocation;
	public Point2D.Double enemyLocation;
	/**
	 * Static, so what it learns is shared by every instance and lasts as long as the class is
	 * loaded.
	 */
	public static double[][][] stats = new double[VELOCITY_INDEX][DISTANCE_INDEX][BINS];
	public ArrayList<EnemyWave> enemyWaves = new ArrayList<EnemyWave>();
	public ArrayList<Integer> surfDirections = new ArrayList<Integer>();
	public ArrayList<Double> surfAbsBearings = new ArrayList<Double>();
	public Rectangle2D.Double field;
	public double enemyEnergy = 100;

	public WaveSurfing(AdvancedRobot self) {
		super(self);
	}

	@Override
	public void init() {
		// Inset 18 px on each side, half a robot's width, so the robot's centre stays where the
		// body still fits.
		field = new Rectangle2D.Double(18, 18, self.getBattleFieldWidth() - 36, self.getBattleFieldHeight() - 36);
	}

	@Override
	public void onScannedRobot(ScannedRobotEvent e) {
		myLocation = new Point2D.Double(self.getX(), self.getY());
		double lateralVelocity = self.getVelocity() * Math.sin(e.getBearingRadians());
		double bearing = self.getHeadingRadians() + e.getBearingRadians();
		// Newest first, so index 2 holds the value from two scans earlier.
		surfDirections.add(0, (lateralVelocity >= 0) ? 1 : -1);
		surfAbsBearings.add(0, bearing + Math.PI);

		// find enemy bullet power
		double power = enemyEnergy - e.getEnergy();
		// Only a drop within legal bullet power counts as a shot, give or take the rounding of
		// the subtraction. Other energy changes are ignored.
		if(Rules.MIN_BULLET_POWER - 1e-9 <= power && power <= Rules.MAX_BULLET_POWER + 1e-9) {
			// Needs three stored scans, and by then enemyLocation has been set.
			if(surfDirections.size() > 2) {
				EnemyWave ew = new EnemyWave();
				// The drop is seen a tick after firing, so the bullet has already flown one tick.
				ew.fireTime = self.getTime() - 1;
				ew.velocity = Rules.getBulletSpeed(power);
				ew.distance = ew.velocity;
				ew.direction = surfDirections.get(2);
				ew.heading = surfAbsBearings.get(2);
				// Still the location from the previous scan, because it is only updated below.
				ew.origin = (Point2D.Double) enemyLocation.clone();
				// Speed bucket 0..4 (|8|/2 = 4) and distance bucket per 200 px, capped at 4 (450
				// px gives 2). The row is shared, so logHit writes into the static table.
				ew.stats
					= stats[(int) (Math.abs(self.getVelocity()) / 2)][(int) Math.min(e.getDistance() / 200, DISTANCE_INDEX - 1)];

				enemyWaves.add(ew);
			}

		}
		enemyEnergy = e.getEnergy();
		// update enemy location
		enemyLocation = Utility.project(myLocation, bearing, e.getDistance());

		updateWaves();
		doSurfing();
	}

	@Override
	public void onHitByBullet(HitByBulletEvent e) {
		// If the enemyWaves collection is empty, we must have missed the
		// detection of this wave somehow.
		if(!enemyWaves.isEmpty()) {
			Point2D.Double hitBulletLocation
				= new Point2D.Double(e.getBullet().getX(), e.getBullet().getY());
			EnemyWave hitWave = null;

			// look through the EnemyWaves, and find one that could've hit us.
			for(int x = 0; x < enemyWaves.size(); x++) {
				EnemyWave ew = enemyWaves.get(x);

				// Matches on a radius within 50 px of us and the same bullet speed. The first
				// match wins.
				if(Math.abs(ew.distance - myLocation.distance(ew.origin)) < 50
					&& Math.abs(Rules.getBulletSpeed(e.getBullet().getPower()) - ew.velocity) < 0.001) {
					hitWave = ew;
					break;
				}
			}

			if(hitWave != null) {
				logHit(hitWave, hitBulletLocation);
				// We can remove this wave now, of course.
				enemyWaves.remove(enemyWaves.lastIndexOf(hitWave));
			}
		}
	}

	public void updateWaves() {
		for(int x = 0; x < enemyWaves.size(); x++) {
			EnemyWave ew = enemyWaves.get(x);

			// Radius is recomputed from elapsed ticks, not accumulated.
			ew.distance = (self.getTime() - ew.fireTime) * ew.velocity;
			if(ew.distance > myLocation.distance(ew.origin) + 50) { // CHECK if
																	// 50 should
																	// be replaced
																	// with
																	// robot
																	// width or
																	// not
				enemyWaves.remove(x);
				// Step back so the element shifted into this slot is not skipped.
				x--;
			}
		}
	}

	public EnemyWave getClosestSurfableWave() {
		// Start above any distance possible on a battlefield.
		double closestDistance = 50000;
		EnemyWave surfWave = null;

		for(int x = 0; x < enemyWaves.size(); x++) {
			EnemyWave ew = enemyWaves.get(x);
			double distance = myLocation.distance(ew.origin) - ew.distance;

			// Waves less than one tick from reaching us are skipped, because it is too late to
			// dodge them.
			if(distance > ew.velocity && distance < closestDistance) {
				surfWave = ew;
				closestDistance = distance;
			}
		}

		return surfWave;
	}

	// Given the EnemyWave that the bullet was on, and the point where we
	// were hit, calculate the index into our stat array for that factor.
	public static int getFactorIndex(EnemyWave ew, Point2D.Double targetLocation) {
		// Bin 25 is head-on. The factor is scaled by max escape angle and signed by the orbit
		// direction, so 0.5 gives 0.5*25+25 = 37.
		double offsetAngle = (Utility.absoluteBearing(ew.origin, targetLocation) - ew.heading);
		double factor = Utils.normalRelativeAngle(offsetAngle) / Utility.maxEscapeAngle(ew.velocity) * ew.direction;
		return (int) Utility.limit(0, (factor * ((BINS - 1) / 2)) + ((BINS - 1) / 2), BINS - 1);
	}

	public void logHit(EnemyWave ew, Point2D.Double targetLocation) {
		int index = getFactorIndex(ew, targetLocation);

		for(int x = 0; x < BINS; x++) {
			// for the spot bin that we were hit on, add 1;
			// for the bins next to it, add 1 / 2;
			// the next one, add 1 / 5; And so on...
			ew.stats[x] += 1.0 / (Math.pow(index - x, 2) + 1);
		}
	}

	/**
	 * Simulates orbiting the wave origin tick by tick until the wave would reach us, or for at
	 * most 500 ticks.
	 */
	public Point2D.Double predictPosition(EnemyWave surfWave, int direction) {
		Point2D.Double predictedPosition = (Point2D.Double) myLocation.clone();
		double predictedVelocity = self.getVelocity();
		double predictedHeading = self.getHeadingRadians();
		double moveAngle, moveDir;

		int counter = 0; // number of ticks in the future
		boolean intercepted = false;

		do {
			moveAngle
				= wallSmoothing(predictedPosition, Utility.absoluteBearing(surfWave.origin, predictedPosition)
					+ (direction * (Math.PI / 2)), direction)
					- predictedHeading;
			moveDir = 1;

			// When the target is behind us, reverse and drive backwards instead of turning around.
			if(Math.cos(moveAngle) < 0) {
				moveAngle += Math.PI;
				moveDir = -1;
			}

			moveAngle = Utils.normalRelativeAngle(moveAngle);

			// maxTurning is built in like this, you can't turn more then this in
			// one tick
			double maxTurning = (Math.PI / 720) * (40.0 - 3.0 * Math.abs(predictedVelocity));
			predictedHeading = Utils.normalRelativeAngle(predictedHeading
				+ Utility.limit(-maxTurning, moveAngle, maxTurning));

			// if predictedVelocity and moveDir have different signs you want
			// to brake (look at the factor "2"), otherwise you want to accelerate
			predictedVelocity
				+= (predictedVelocity * moveDir < 0) ? (2 * moveDir) : moveDir;
			predictedVelocity = Utility.limit(-Rules.MAX_VELOCITY, predictedVelocity, Rules.MAX_VELOCITY);

			// calculate the new predicted position
			predictedPosition = Utility.project(predictedPosition, predictedHeading, predictedVelocity);

			counter++;

			// True once the wave will have covered our predicted distance by the next tick.
			if(predictedPosition.distance(surfWave.origin)
				< surfWave.distance + (counter * surfWave.velocity)
					+ surfWave.velocity) {
				intercepted = true;
			}
		} while(!intercepted && counter < 500);
		// Incase I wrote bad code that results an infinite loop, break after
		// some time

		return predictedPosition;
	}

	public double checkDanger(EnemyWave surfWave, int direction) {
		int index = getFactorIndex(surfWave, predictPosition(surfWave, direction));
		return surfWave.stats[index];
	}

	public void doSurfing() {
		EnemyWave surfWave = getClosestSurfableWave();

		if(surfWave == null) {
			return;
		}

		double dangerLeft = checkDanger(surfWave, -1);
		double dangerRight = checkDanger(surfWave, 1);

		double goAngle = Utility.absoluteBearing(surfWave.origin, myLocation);
		// On a tie, direction 1 is chosen.
		if(dangerLeft < dangerRight) {
			goAngle = wallSmoothing(myLocation, goAngle - (Math.PI / 2), -1);
		} else {
			goAngle = wallSmoothing(myLocation, goAngle + (Math.PI / 2), 1);
		}

		Utility.setBackAsFront(self, goAngle);
	}

	public double wallSmoothing(Point2D.Double botLocation, double angle, int orientation) {
		// Turns in 0.05 rad steps in the orientation's direction until a point WALL_STICK ahead
		// lies inside the field.
		while(!field.contains(Utility.project(botLocation, angle, WALL_STICK))) {
			angle += orientation * 0.05;
		}
		return angle;
	}
}
