/*
 * Wraps the share SDK. init and destroy start and stop the SDK. share opens the one-key share
 * panel and maps its three platform outcomes onto the two ShareListener calls.
 */
package com.ralbetec.jalnoren.share;

import java.util.HashMap;

import android.content.Context;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Wraps the share SDK: start, stop and one share with a completed / cancelled listener.
 */
public class ShareSDKUtil {

	public interface ShareListener {
		void onComplete();

		void onCancel();
	}

	// 初始化分享
	public static void init(Context context) {
		ShareSDK.initSDK(context);
	}

	// 停止分享
	public static void destroy(Context context) {
		ShareSDK.stopSDK(context);
	}

	// 打开分享，结果回调 listener（失败按取消处理）
	public static void share(Context context, final ShareListener listener) {
		OnekeyShare oks = new OnekeyShare();
		oks.setCallback(new PlatformActionListener() {
			// The platform, action and result are dropped; the listener learns only which outcome
			// came.
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				listener.onComplete();
			}

			public void onError(Platform platform, int action, Throwable t) {
				listener.onCancel();
			}

			public void onCancel(Platform platform, int action) {
				listener.onCancel();
			}
		});
		oks.show(context);
	}
}
