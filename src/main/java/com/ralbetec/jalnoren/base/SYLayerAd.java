package com.ralbetec.jalnoren.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adstub.BannerView;
import com.ralbetec.jalnoren.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;

/**
 * A layer with a banner ad: shown over the game at setADLayoutParams() while the layer runs,
 * unless ads were removed by sharing.
 */
public abstract class SYLayerAd extends Layer {
	private volatile boolean adWanted; //是否应显示广告
	private View adView; //只在UI线程使用

	// 广告条的位置和大小
	public abstract ViewGroup.LayoutParams setADLayoutParams();

	@Override
	public void onEnter() {
		super.onEnter();
		adWanted = !ShareNoAdBo.isNoAd;
		syncAD();
	}

	@Override
	public void onExit() {
		super.onExit();
		removeAD();
	}

	// 移除广告条
	public void removeAD() {
		adWanted = false;
		syncAD();
	}

	// onEnter/onExit may run on a loading thread: the view follows adWanted on the UI thread
	private void syncAD() {
		final Activity activity = (Activity) Director.getInstance().getContext();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (adWanted && adView == null) {
					adView = new BannerView(activity);
					activity.addContentView(adView, setADLayoutParams());
				} else if (!adWanted && adView != null) {
					((ViewGroup) adView.getParent()).removeView(adView);
					adView = null;
				}
			}
		});
	}
}
