package com.ralbetec.jalnoren.box.bo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Rest reminder: after AssistantBo.restTime minutes of game time the game pauses and a dialog
 * says it is time to rest; its OK resumes the game and counts again.
 */
public class RestBo {
	Timer timer;

	// 开始倒计时（引擎时钟，游戏暂停时停止）
	public void startCountTime() {
		if (!AssistantBo.isOpen) {
			return;
		}
		timer = new Timer(new TargetSelector(this, "onRestTime(float)", new Object[] { 0f }), AssistantBo.restTime * 60);
		Scheduler.getInstance().schedule(timer);
	}

	// 时间到：暂停游戏，提示休息
	public void onRestTime(float delta) {
		Scheduler.getInstance().unschedule(timer);
		Director.getInstance().pause();
		final Activity activity = (Activity) Director.getInstance().getContext();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity)
						.setTitle("Time to rest")
						.setMessage("You have played for " + AssistantBo.restTime + " minutes. Time to rest!")
						.setCancelable(false)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Director.getInstance().resume();
								startCountTime();
							}
						}).show();
			}
		});
	}
}
