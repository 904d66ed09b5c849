/*
 * Preloads sound effects through the engine's AudioManager so each is ready before it is played.
 * One set is for the welcome screen and is loaded from WelcomeLayer's constructor; the other is
 * for the fishing scene.
 */
package com.ralbetec.jalnoren.seaworld.common;

import com.ralbetec.jalnoren.seaworld.R;
import com.wiyun.engine.sound.AudioManager;

/**
 * 加载声音
 *
 */
public class Sounds {
	
	public static void loadWelcomeSounds(){
		AudioManager.preloadEffect(R.raw.pandalaugh);
		AudioManager.preloadEffect(R.raw.touch);
		AudioManager.preloadEffect(R.raw.kiki);
		AudioManager.preloadEffect(R.raw.crabmove);
	}
	
	public static void loadFishingSounds(){
		// The touch effect is also in the welcome set. Listing it again lets this set stand alone,
		// whether or not the welcome set was loaded.
		AudioManager.preloadEffect(R.raw.touch);
		AudioManager.preloadEffect(R.raw.crab);
		AudioManager.preloadEffect(R.raw.dolphin);
		AudioManager.preloadEffect(R.raw.lobster);
		AudioManager.preloadEffect(R.raw.medusa);
		AudioManager.preloadEffect(R.raw.octopus);
		AudioManager.preloadEffect(R.raw.seahorse);
		AudioManager.preloadEffect(R.raw.seaturtle);
		AudioManager.preloadEffect(R.raw.shark);
		AudioManager.preloadEffect(R.raw.tropicalfish);
		AudioManager.preloadEffect(R.raw.whale);
		AudioManager.preloadEffect(R.raw.kid_laugh);
		AudioManager.preloadEffect(R.raw.splash);
		AudioManager.preloadEffect(R.raw.faint);
		AudioManager.preloadEffect(R.raw.hookextends);
		AudioManager.preloadEffect(R.raw.kid_cheer);
	}
	
}
