/*
 * Robot that installs one-on-one radar, basic targeting and wave-surfing movement in init,
 * creating each only if the field is still null.
 */
package suh.mega;

import suh.movement.WaveSurfing;
import suh.radar.Radar1on1;
import suh.targeting.BasicFireManager;
import suh.targeting.Targeting;
import suh.util.BaseRobot;

public class WaveSurfer extends BaseRobot {

	@Override
	public void init() {
		if(radar == null) {
			radar = new Radar1on1(this);
		}

		if(targeting == null) {
			targeting = new Targeting(this, new BasicFireManager(this));
		}

		if(movement == null) {
			movement = new WaveSurfing(this);
		}
	}
}
