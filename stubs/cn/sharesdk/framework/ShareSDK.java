package cn.sharesdk.framework;

import android.content.Context;

/**
 * Plain stand-in for the ShareSDK social share library (not served): only the calls the app makes.
 * It only remembers whether the SDK is started.
 */
public class ShareSDK {
	private static boolean started;

	public static void initSDK(Context context) {
		started = true;
	}

	public static void stopSDK(Context context) {
		started = false;
	}

	public static boolean isStarted() {
		return started;
	}
}
