/*
 * Checks for a newer app version on a background thread. It sends the package name and current
 * version code to Const.updateUrl and reads back a version line and a URL line. When the returned
 * version is higher, it posts a dialog to the UI thread. The dialog either opens the URL or sets
 * CommonData.cancelUpdate, which stops later checks and dialogs.
 */
package com.ralbetec.jalnoren.box.bo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.seaworld.common.CommonData;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;

/**
 * Network jobs of the box: the app update check.
 * The server answers two lines: the newest version code and its download URL.
 */
public class NetBo {

	// 检查更新（后台线程）；有新版本且未取消时弹出更新对话框，没有回应时什么都不做
	public void checkSingleAppUpdate(Layer layer) {
		final Activity activity = (Activity) Director.getInstance().getContext();
		if (CommonData.cancelUpdate) {
			return;
		}
		new Thread() {
			public void run() {
				try {
					String pkg = activity.getPackageName();
					int version = activity.getPackageManager().getPackageInfo(pkg, 0).versionCode;
					// For package p at version 3, the request is updateUrl?package=p&version=3.
					HttpURLConnection conn = (HttpURLConnection) new URL(Const.updateUrl + "?package=" + pkg
							+ "&version=" + version).openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
					// If a line is missing, readLine returns null and trim throws; a non-number
					// throws in parseInt. Either way the catch below ends the check quietly.
					int newest = Integer.parseInt(in.readLine().trim());
					final String url = in.readLine().trim();
					in.close();
					if (newest > version) {
						activity.runOnUiThread(new Runnable() {
							public void run() {
								showUpdateDialog(activity, url);
							}
						});
					}
				} catch (Exception e) {
					// 没有回应：游戏照常运行
				}
			}
		}.start();
	}

	void showUpdateDialog(final Activity activity, final String url) {
		// Checked again on the UI thread, because Cancel may have been pressed on an earlier
		// dialog after this check began.
		if (CommonData.cancelUpdate) {
			return;
		}
		new AlertDialog.Builder(activity).setTitle("Update").setMessage("A new version is available.")
				.setPositiveButton("Update", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						CommonData.cancelUpdate = true;
					}
				}).show();
	}
}
