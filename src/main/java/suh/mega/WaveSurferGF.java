package suh.mega;

import suh.targeting.BasicFireManager;
import suh.targeting.GuessFactorTargeting;

public class WaveSurferGF extends WaveSurfer {

	@Override
	public void init() {
		// Guess factor targeting is set first; the parent keeps it and adds radar and movement.
		if(targeting == null) {
			targeting = new GuessFactorTargeting(this, new BasicFireManager(this));
		}

		super.init();
	}

}
