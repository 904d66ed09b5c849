package com.ralbetec.jalnoren.box.bo;

import java.util.HashMap;

import android.content.SharedPreferences;

import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;

/**
 * Play-time collection, kept in the app's preferences so it outlives these objects and the run:
 * the start of the current stretch (ms) and the seconds collected so far.
 */
public class CollectDataBo {
	public static final String EVENT_ID = "play_time"; //上传的事件名
	public static final String KEY_START = "collectStart";
	public static final String KEY_SECONDS = "collectSeconds";

	// 开始采集：记下开始时间
	public void startCollection() {
		AssistantBo.prefs().edit().putLong(KEY_START, System.currentTimeMillis()).commit();
	}

	// 停止采集：把开始以来的时间加到已采集的秒数上（没有在采集时不加）
	public void endCollection() {
		SharedPreferences sp = AssistantBo.prefs();
		long start = sp.getLong(KEY_START, 0);
		if (start == 0) {
			return;
		}
		long seconds = sp.getLong(KEY_SECONDS, 0) + (System.currentTimeMillis() - start) / 1000;
		sp.edit().putLong(KEY_SECONDS, seconds).remove(KEY_START).commit();
	}

	// 上传已采集的秒数并清零，然后开始采集
	public void uploadDataAndStartCollection() {
		SharedPreferences sp = AssistantBo.prefs();
		int seconds = (int) sp.getLong(KEY_SECONDS, 0);
		if (seconds > 0) {
			MobclickAgent.onEventValue(Director.getInstance().getContext(), EVENT_ID,
					new HashMap<String, String>(), seconds);
			sp.edit().remove(KEY_SECONDS).commit();
		}
		startCollection();
	}
}
