package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

/**
 * Plain stand-in for TalkingData analytics (not served). Nothing is sent: each call is recorded
 * in calls ("onPause", "onResume"); tests read and clear it.
 */
public class TCAgent {
	public static final List<String> calls = new ArrayList<String>();

	public static void onPause(Activity activity) {
		calls.add("onPause");
	}

	public static void onResume(Activity activity) {
		calls.add("onResume");
	}
}
