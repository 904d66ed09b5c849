/*
 * Tests the welcome layer's version check against the local update server. Each test starts Main
 * with the launch flag, expects the WelcomeLayer, gives the check three seconds of game time, then
 * looks at the latest dialog that is still showing. A server answering version 2 brings up an
 * update dialog; version 1, or no server at all, brings none and the game goes on.
 */
package com.ralbetec.jalnoren.seaworld;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ralbetec.jalnoren.seaworld.common.CommonData;
import com.ralbetec.jalnoren.seaworld.layer.FishingLayer;
import com.ralbetec.jalnoren.seaworld.layer.WelcomeLayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check of the welcome layer. */
public class UpdateTest extends GameTest {

	/** The update dialog showing now, or null. */
	AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Starts at the welcome layer and lets the check answer. */
	void startWelcome() {
		// Drops dialogs kept from an earlier test.
		ShadowAlertDialog.reset();
		start(true);
		// Three seconds of game time for the check to get its answer.
		waitGame(3);
		assertNotNull(find(WelcomeLayer.class));
	}

	@Test
	public void newerVersionAsksAndCancelIsRemembered() throws Exception {
		// Stops the version 1 server from setup first, since startServer overwrites the field that
		// the after-test stop uses.
		server.stop();
		startServer(2);
		startWelcome();
		AlertDialog d = dialog();
		assertNotNull(d);
		assertEquals("Update", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitGame(0.1f);
		// The flag is static and cleared before each test, so this value comes from the cancel
		// alone.
		assertTrue(CommonData.cancelUpdate);
		assertNull(dialog());
		tap(750, 427); // to fishing and back: a later welcome layer
		waitGame(3);
		tap(750, 427);
		waitGame(3);
		assertNotNull(find(WelcomeLayer.class));
		// The cancel is remembered, so the later welcome layer does not ask again.
		assertNull(dialog());
	}

	@Test
	public void updateHandsTheDownloadToTheSystem() throws Exception {
		server.stop();
		startServer(2);
		startWelcome();
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitGame(0.1f);
		// Update opens an ACTION_VIEW intent whose data names the package and the version the
		// server gave.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString(), intent.getDataString().endsWith("/" + main.getPackageName() + "-2.apk"));
	}

	@Test
	public void sameVersionOrNoServerAsksNothing() {
		startWelcome();
		assertNull(dialog());
		// The second start finds no server to answer.
		server.stop();
		controller.pause().stop().destroy();
		Throwable[] crash = new Throwable[1];
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e); // Android would end the app
		try {
			startWelcome();
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
		// An exception on any thread during the start would have been recorded here.
		assertNull(crash[0]);
		assertNull(dialog());
		tap(750, 427); // the game goes on
		waitGame(3);
		assertNotNull(find(FishingLayer.class));
	}
}
