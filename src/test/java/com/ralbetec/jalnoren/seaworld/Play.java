package com.ralbetec.jalnoren.seaworld;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start (README): runs Main with -DlaunchFlag=true|false and the commands of -Dplay, e.g.
 * "show; tap 400 240; wait 4; show": tap X Y (game coordinates), wait S (seconds of game time),
 * key up|down (volume keys), show (the running scene, the sounds since the last show, any dialog,
 * banner or share button). -Dnewest=N makes the update server answer version N.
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
			if (w[0].equals("tap"))
				tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			else if (w[0].equals("wait"))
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
		android.media.AudioManager audio = (android.media.AudioManager) main.getSystemService(android.content.Context.AUDIO_SERVICE);
		System.out.println("music volume: " + audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)
				+ (Director.getInstance().isPaused() ? ", game paused" : ""));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
		View content = main.findViewById(android.R.id.content);
		System.out.println("views: " + texts(content));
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
