package com.ralbetec.jalnoren.box.bo;

import android.content.Context;
import android.content.SharedPreferences;

import com.wiyun.engine.nodes.Director;

/**
 * The assistant's settings: whether the rest reminder is on and the minutes of play before a rest.
 * init() loads them from the app's preferences; RestBo reads the static fields.
 */
public class AssistantBo {
	public static final String PREFS = "assistant"; //设置文件名
	public static boolean isOpen = true; //是否开启休息提醒
	public static int restTime = 20; //休息前可玩的分钟数

	public static SharedPreferences prefs() {
		return Director.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	// 读取助手设置，没有时默认开启、20分钟
	public static void init() {
		SharedPreferences sp = prefs();
		isOpen = sp.getBoolean("isOpen", true);
		restTime = sp.getInt("restTime_new", 20);
	}
}
