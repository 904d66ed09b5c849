/*
 * Runs the offer to remove ads by sharing. checkUpdate reads the saved flag into the static
 * isNoAd, which SYLayerAd reads each time it enters. While ads are on, addView puts a labelled
 * share button on an ad layer. A completed share saves the flag, removes the button and takes the
 * banner off that layer; a cancelled or failed share changes nothing.
 */
package com.ralbetec.jalnoren.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.seaworld.util.Texture2DUtil;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

/**
 * "Share to remove ads": a completed share removes the banner ads for good (kept in preferences).
 */
public class ShareNoAdBo implements ShareSDKUtil.ShareListener {
	public static final String PREFS = "share"; //设置文件名
	public static boolean isNoAd = false; //是否已去广告，checkUpdate 读取

	SYLayerAd layer;
	Button shareBtn;

	static SharedPreferences prefs() {
		return Director.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	// 读取去广告状态
	public void checkUpdate() {
		isNoAd = prefs().getBoolean("noAd", false);
	}

	// 有广告时添加"分享去广告"按钮 (右上，音乐和菜单按钮下方)
	public void addView(SYLayerAd layer) {
		if (isNoAd) {
			return;
		}
		// The layer is kept only here, and onComplete uses it, so onShare must come after addView
		// on the same object.
		this.layer = layer;
		Texture2D tex = Texture2DUtil.makePNG("share/btn_share.png");
		shareBtn = Button.make(Sprite.make(tex), Sprite.make(tex), Sprite.make(tex),
				new TargetSelector(this, "onShare(float)", new Object[] { 0f }));
		Label word = Label.make("Share to remove ads", 18);
		word.setColor(WYColor3B.make(255, 255, 255));
		// Half the texture's width and height is the centre of the button's own space, so the
		// label sits in the middle of the button.
		word.setPosition(tex.getWidth() / 2, tex.getHeight() / 2);
		shareBtn.addChild(word);
		shareBtn.setPosition(700, 350);
		layer.addChild(shareBtn);
	}

	public void onShare(float dt) {
		ShareSDKUtil.share(Director.getInstance().getContext(), this);
	}

	// 分享完成：记住去广告，移除广告和按钮
	public void onComplete() {
		prefs().edit().putBoolean("noAd", true).commit();
		isNoAd = true;
		layer.removeChild(shareBtn, true);
		layer.removeAD();
	}

	public void onCancel() {
	}
}
