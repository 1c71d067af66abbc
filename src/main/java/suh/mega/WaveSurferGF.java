package suh.mega;

import suh.targeting.BasicFireManager;
import suh.targeting.GuessFactorTargeting;

public class WaveSurferGF extends WaveSurfer {

	@Override
	public void init() {
		// The parent sets radar and movement first; this adds guess factor targeting.
		super.init();

		if(targeting == null) {
			targeting = new GuessFactorTargeting(this, new BasicFireManager(this));
		}
	}

}
