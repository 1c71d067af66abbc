/*
 * Mutable record of one detected enemy wave, its fields set directly by callers.
 */
package suh.movement;

import java.awt.geom.Point2D;

public class EnemyWave {
	public Point2D.Double origin;
	public long fireTime;
	public double velocity;
	public double heading;
	public int direction;
	public double distance;
	public double[] stats;
}
