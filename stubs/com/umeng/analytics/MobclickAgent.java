package com.umeng.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.content.Context;

/**
 * Plain stand-in for Umeng analytics (the served 6.x lacks onError(Context)). Nothing is sent:
 * each call is recorded in calls, e.g. "onPause" or "onEventValue play_time 42"; tests read and clear it.
 */
public class MobclickAgent {
	public static final List<String> calls = new ArrayList<String>();

	public static void onError(Context context) {
		calls.add("onError");
	}

	public static void onPause(Context context) {
		calls.add("onPause");
	}

	public static void onResume(Context context) {
		calls.add("onResume");
	}

	public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
		calls.add("onEventValue " + eventId + " " + value);
	}
}
