package suh.targeting;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import robocode.AdvancedRobot;
import robocode.Rules;
import robocode.ScannedRobotEvent;

import suh.movement.EnemyWave;
import suh.movement.WaveSurfing;
import suh.util.Utility;

/**
 * Sends a wave from us on every scan, logs the guess factor at which each wave finds the enemy,
 * and aims at the most visited one.
 */
public class GuessFactorTargeting extends Targeting {
	/**
	 * Static like WaveSurfing.stats, so it lasts across the rounds of a battle.
	 */
	public static double[] stats = new double[WaveSurfing.BINS];
	public ArrayList<EnemyWave> waves = new ArrayList<EnemyWave>();
	public int direction = 1;

	public GuessFactorTargeting(AdvancedRobot self, FireManager fireManager) {
		super(self, fireManager);
	}

	@Override
	public String getName() {
		return "GuessFactor";
	}

	@Override
	public double getAngle(ScannedRobotEvent event) {
		Point2D.Double myLocation = new Point2D.Double(self.getX(), self.getY());
		double bearing = self.getHeadingRadians() + event.getBearingRadians();
		Point2D.Double enemyLocation = Utility.project(myLocation, bearing, event.getDistance());
		// A stopped enemy keeps the direction it last moved in.
		if(event.getVelocity() != 0) {
			direction = (Math.sin(event.getHeadingRadians() - bearing) * event.getVelocity() >= 0) ? 1 : -1;
		}

		for(int x = 0; x < waves.size(); x++) {
			EnemyWave wave = waves.get(x);
			wave.distance = (self.getTime() - wave.fireTime) * wave.velocity;
			if(wave.distance > wave.origin.distance(enemyLocation)) {
				wave.stats[WaveSurfing.getFactorIndex(wave, enemyLocation)]++;
				waves.remove(x);
				x--;
			}
		}

		EnemyWave wave = new EnemyWave();
		wave.origin = myLocation;
		wave.fireTime = self.getTime();
		wave.velocity = Rules.getBulletSpeed(power);
		wave.heading = bearing;
		wave.direction = direction;
		wave.stats = stats;
		waves.add(wave);

		// Head-on until a bin beats the middle one.
		int middle = (WaveSurfing.BINS - 1) / 2;
		int best = middle;
		for(int x = 0; x < WaveSurfing.BINS; x++) {
			if(stats[x] > stats[best]) {
				best = x;
			}
		}
		double factor = (double) (best - middle) / middle;
		return bearing + factor * Utility.maxEscapeAngle(wave.velocity) * direction;
	}
}
