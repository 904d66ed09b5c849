package com.ralbetec.jalnoren.seaworld;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start (README): runs Main with -DlaunchFlag=true|false and the commands of -Dplay, e.g.
 * "show; tap 400 240; wait 4; show": tap X Y (game coordinates), wait S (seconds of game time),
 * key up|down (volume keys), tap NAME (the first visible sprite whose texture file starts with NAME,
 * waiting for one), press TEXT (a button of the dialog), pause, resume, restart (Main closed and
 * started again), show (the running scene, the sounds since the last show, sound on or off, the
 * analytics calls, the activities started, any dialog, banner or share button). -Dnewest=N makes the update server answer version N.
 */
public class Play extends GameTest {

	@Test
	public void play() throws Exception {
		server.stop();
		startServer(Integer.getInteger("newest", 1));
		start(Boolean.getBoolean("launchFlag"));
		for (String command : System.getProperty("play", "show").split(";")) {
			String[] w = command.trim().split("\\s+");
			System.out.println("> " + command.trim());
			if (w[0].equals("tap") && w.length == 2)
				tapNamed(w[1]);
			else if (w[0].equals("tap"))
				tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			else if (w[0].equals("press"))
				press(command.trim().substring(6).trim());
			else if (w[0].equals("pause"))
				controller.pause();
			else if (w[0].equals("resume"))
				controller.resume();
			else if (w[0].equals("restart")) {
				controller.pause().stop().destroy();
				start(Boolean.getBoolean("launchFlag"));
			} else if (w[0].equals("wait"))
				waitGame(Float.parseFloat(w[1]));
			else if (w[0].equals("key"))
				main.onKeyDown(w[1].equals("up") ? KeyEvent.KEYCODE_VOLUME_UP : KeyEvent.KEYCODE_VOLUME_DOWN, null);
			else if (w[0].equals("show"))
				show();
		}
	}

	void show() {
		System.out.println("scene:\n" + describe());
		StringBuilder sounds = new StringBuilder("sounds:");
		for (int id : AudioManager.getPlayedEffects().toArray(new Integer[0]))
			sounds.append(' ').append(main.getResources().getResourceEntryName(id));
		AudioManager.getPlayedEffects().clear();
		System.out.println(sounds);
		System.out.println("sound: " + (AudioManager.getBackgroundVolume() > 0 || AudioManager.getEffectVolume() > 0 ? "on" : "off")
				+ " (music " + AudioManager.getBackgroundVolume() + ", effects " + AudioManager.getEffectVolume() + ")");
		System.out.println("analytics: umeng " + MobclickAgent.calls + ", talkingdata " + TCAgent.calls);
		MobclickAgent.calls.clear();
		TCAgent.calls.clear();
		for (Intent i; (i = Shadows.shadowOf(main).getNextStartedActivity()) != null;)
			System.out.println("started: " + i.getAction() + " " + i.getData());
		android.media.AudioManager audio = (android.media.AudioManager) main.getSystemService(android.content.Context.AUDIO_SERVICE);
		System.out.println("music volume: " + audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)
				+ (Director.getInstance().isPaused() ? ", game paused" : ""));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
		View content = main.findViewById(android.R.id.content);
		System.out.println("views: " + texts(content));
	}

	/** Waits up to a minute of game time for a visible sprite named so, 60 from each edge, and taps its centre. */
	void tapNamed(String name) {
		for (float t = 0; t <= 60; t += 0.05f) {
			for (Sprite s : all(Sprite.class)) {
				String file = s.getTexture() == null ? "" : s.getTexture().getPath();
				float[] p = centre(s);
				if (shown(s) && file.substring(file.lastIndexOf('/') + 1).startsWith(name)
						&& p[0] >= 60 && p[0] <= 740 && p[1] >= 60 && p[1] <= 420) {
					System.out.println(String.format("tapped %s at (%.0f, %.0f)", file, p[0], p[1]));
					tap(p[0], p[1]);
					return;
				}
			}
			waitGame(0.05f);
		}
		System.out.println("no " + name + " came");
	}

	static boolean shown(Node node) {
		return node == null || node.isVisible() && shown(node.getParent());
	}

	/** Presses the button with the text in the dialog that is showing. */
	void press(String text) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL }) {
			Button button = dialog != null && dialog.isShowing() ? dialog.getButton(which) : null;
			if (button != null && button.isShown() && text.equals(button.getText().toString())) {
				button.performClick();
				settle();
				return;
			}
		}
		System.out.println("no button " + text);
	}

	/** The texts of the views below, e.g. the banner's AD and a dialog's title, message and buttons. */
	static String texts(View view) {
		if (view instanceof TextView)
			return view.isShown() ? "[" + ((TextView) view).getText() + "] " : "";
		String s = "";
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				s += texts(((ViewGroup) view).getChildAt(i));
		return s;
	}
}
