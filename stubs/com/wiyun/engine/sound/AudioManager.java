// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.sound;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plays nothing: it records what is preloaded and played, and the volumes.
 */
public class AudioManager {
	static final List<Integer> preloaded = Collections.synchronizedList(new ArrayList<Integer>());
	static final List<Integer> played = Collections.synchronizedList(new ArrayList<Integer>());
	static int backgroundMusic;
	static float backgroundVolume = 1, effectVolume = 1;

	public static void preloadEffect(int resId) {
		preloaded.add(resId);
	}

	public static void playEffect(int resId) {
		played.add(resId);
	}

	public static void preloadBackgroundMusic(int resId) {
	}

	public static void playBackgroundMusic(int resId) {
		backgroundMusic = resId;
	}

	public static void stopBackgroundMusic() {
		backgroundMusic = 0;
	}

	public static int getBackgroundMusic() {
		return backgroundMusic;
	}

	public static List<Integer> getPreloadedEffects() {
		return preloaded;
	}

	public static List<Integer> getPlayedEffects() {
		return played;
	}

	public static void setBackgroundVolume(float volume) {
		backgroundVolume = volume;
	}

	public static float getBackgroundVolume() {
		return backgroundVolume;
	}

	public static void setEffectVolume(float volume) {
		effectVolume = volume;
	}

	public static float getEffectVolume() {
		return effectVolume;
	}
}
