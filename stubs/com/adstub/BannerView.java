package com.adstub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Plain stand-in for the banner ad network's banner view (the first commit names no network):
 * a plain view that shows the word AD.
 */
public class BannerView extends TextView {
	public BannerView(Context context) {
		super(context);
		setText("AD");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
	}
}
