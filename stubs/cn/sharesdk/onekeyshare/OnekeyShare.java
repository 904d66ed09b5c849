package cn.sharesdk.onekeyshare;

import java.util.HashMap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Plain stand-in for ShareSDK's one-key share panel (not served). Like a billing service it never
 * completes a share by itself: show() reports the share cancelled, later on the main thread, unless
 * a test called completeNextShare() first (used up by that one share). An SDK that is not started
 * reports an error.
 */
public class OnekeyShare {
	private static boolean completeNext;
	private PlatformActionListener callback;

	// Test hook: the next show() reports a completed share.
	public static void completeNextShare() {
		completeNext = true;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		final boolean complete = completeNext;
		completeNext = false;
		final Platform platform = new Platform("stand-in");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!ShareSDK.isStarted()) {
					callback.onError(platform, 9, new IllegalStateException("ShareSDK not started"));
				} else if (complete) {
					callback.onComplete(platform, 9, new HashMap<String, Object>());
				} else {
					callback.onCancel(platform, 9);
				}
			}
		});
	}
}
