/*
 * Tests the rest reminder dialog, the counting of play time and the analytics pause and resume
 * calls. Each test writes the reminder settings into the assistant's shared preferences and then
 * starts Main without the launch flag, so the settings are in place as the activity comes up.
 * Tests then advance game time and check the dialog, the director's pause state, the stored
 * seconds and the calls recorded by the analytics classes.
 */
package com.ralbetec.jalnoren.seaworld;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ralbetec.jalnoren.box.bo.AssistantBo;
import com.ralbetec.jalnoren.box.bo.CollectDataBo;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** The rest reminder, play-time collection and the analytics session calls. */
public class RestTest extends GameTest {

	SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(AssistantBo.PREFS, Context.MODE_PRIVATE);
	}

	/** Starts at the box home with the reminder set, then plays the seconds. */
	void play(boolean open, float seconds) {
		// With restTime_new at 1, the first dialog is expected between 55 and 65 seconds of play.
		prefs().edit().putBoolean("isOpen", open).putInt("restTime_new", 1).commit();
		// Clears dialogs kept from an earlier test, so dialog() cannot return one.
		ShadowAlertDialog.reset();
		start(false);
		waitGame(seconds);
	}

	AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// A dismissed dialog counts as none.
		return d != null && d.isShowing() ? d : null;
	}

	@Test
	public void restDialogPausesAndOkCountsAgain() {
		// Timeline: none at 55 s, one at 65 s with the game paused; after OK none for 50 s, then a
		// new one by 65 s after OK.
		play(true, 55);
		assertNull(dialog());
		waitGame(10);
		AlertDialog first = dialog();
		assertNotNull(first);
		assertTrue(Director.getInstance().isPaused());
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitGame(50);
		assertFalse(Director.getInstance().isPaused());
		assertNull(dialog());
		waitGame(15);
		assertNotNull(dialog());
		assertNotSame(first, dialog());
		assertTrue(Director.getInstance().isPaused());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitGame(30); // the spent count is gone: no dialog comes early
		assertNull(dialog());
	}

	@Test
	public void reminderOffShowsNone() {
		// With the reminder off, 70 s passes with no dialog and no pause.
		play(false, 70);
		assertNull(dialog());
		assertFalse(Director.getInstance().isPaused());
	}

	@Test
	public void playTimeIsCollectedAndUploadedOnce() {
		play(true, 30);
		MobclickAgent.calls.clear();
		TCAgent.calls.clear();
		controller.pause();
		assertTrue(Director.getInstance().isPaused());
		// A paused activity releases its wake lock.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld()); // the screen may go off
		long first = prefs().getLong(CollectDataBo.KEY_SECONDS, 0);
		// One second of slack either way for timing.
		assertTrue("" + first, first >= 29 && first <= 31);
		waitGame(10); // paused: not counted
		controller.resume();
		assertFalse(Director.getInstance().isPaused());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Exactly one pause and one resume reach each analytics class.
		assertEquals(Arrays.asList("onPause", "onResume"), MobclickAgent.calls);
		assertEquals(Arrays.asList("onPause", "onResume"), TCAgent.calls);
		waitGame(20);
		controller.pause();
		long total = prefs().getLong(CollectDataBo.KEY_SECONDS, 0);
		// Only the 20 s after resume are added.
		assertTrue("" + total, total >= first + 19 && total <= first + 21);
		controller.stop().destroy();
		MobclickAgent.calls.clear();
		// The next start sends the stored total as a single event value and resets the stored
		// seconds to 0.
		start(false);
		assertTrue(MobclickAgent.calls.contains("onEventValue " + CollectDataBo.EVENT_ID + " " + total));
		assertEquals(1, MobclickAgent.calls.stream().filter(c -> c.startsWith("onEventValue")).count());
		assertEquals(0, prefs().getLong(CollectDataBo.KEY_SECONDS, 0));
	}
}
