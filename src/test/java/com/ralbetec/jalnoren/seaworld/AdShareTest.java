/*
 * Checks the banner ads and the share button in the running game. banners() counts BannerView
 * children of the activity's content, and assertBanner checks that there is exactly one and
 * verifies its text, size, gravity and right margin. One test walks welcome, fishing, welcome and
 * box home after a cancelled share. The other completes a share and checks that the ads stay gone
 * across a restart.
 */
package com.ralbetec.jalnoren.seaworld;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adstub.BannerView;
import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.seaworld.layer.FishingLayer;
import com.ralbetec.jalnoren.seaworld.layer.WelcomeLayer;
import com.ralbetec.jalnoren.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Label;

import org.junit.Test;

import cn.sharesdk.onekeyshare.OnekeyShare;

/** The banner at each layer's place, and "share to remove ads". */
public class AdShareTest extends GameTest {

	/** The banners in the activity's content. */
	int banners() {
		// Only direct children of the content are counted, so a banner left behind by an earlier
		// layer would make the count 2.
		ViewGroup content = main.findViewById(android.R.id.content);
		int n = 0;
		for (int i = 0; i < content.getChildCount(); i++)
			n += content.getChildAt(i) instanceof BannerView ? 1 : 0;
		return n;
	}

	void assertBanner(int gravity, int rightMargin) {
		assertEquals(1, banners());
		ViewGroup content = main.findViewById(android.R.id.content);
		// The banner is taken as the content's last child, because addContentView appends it.
		View ad = content.getChildAt(content.getChildCount() - 1);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ad.getLayoutParams();
		assertEquals("AD", ((BannerView) ad).getText().toString());
		assertEquals(416, lp.width);
		assertEquals(60, lp.height);
		assertEquals(gravity, lp.gravity);
		assertEquals(rightMargin, lp.rightMargin);
	}

	boolean shareButton() {
		for (Label l : all(Label.class))
			if (l.getText().startsWith("Share"))
				return true;
		return false;
	}

	@Test
	public void bannerFollowsItsSceneAndCancelledShareLeavesIt() {
		// isNoAd is static, so it is cleared before each start to keep one test's share from
		// leaking into another.
		ShareNoAdBo.isNoAd = false;
		start(true);
		waitGame(3);
		assertNotNull(find(WelcomeLayer.class));
		assertBanner(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 40);
		tap(700, 350); // the share, cancelled by default
		waitGame(1);
		assertBanner(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 40);
		assertTrue(shareButton());
		tap(750, 427);
		waitGame(3);
		assertNotNull(find(FishingLayer.class));
		assertBanner(Gravity.LEFT | Gravity.TOP, 0);
		tap(750, 427);
		waitGame(3);
		assertNotNull(find(WelcomeLayer.class));
		assertBanner(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 40);
		tap(50, 430); // return to the box home: no ad layer
		waitGame(3);
		assertNotNull(find(BoxLayer1.class));
		assertEquals(0, banners());
	}

	@Test
	public void completedShareRemovesAdsForGood() {
		ShareNoAdBo.isNoAd = false;
		start(true);
		waitGame(3);
		OnekeyShare.completeNextShare();
		tap(700, 350);
		waitGame(1);
		assertEquals(0, banners());
		assertFalse(shareButton());
		tap(750, 427);
		waitGame(3);
		assertNotNull(find(FishingLayer.class));
		assertEquals(0, banners());
		// a new start reads the removal from the preferences
		controller.pause().stop().destroy();
		// The activity is destroyed and the static flag cleared, so only the saved preference can
		// keep the ads away after the new start.
		ShareNoAdBo.isNoAd = false;
		start(true);
		waitGame(3);
		assertNotNull(find(WelcomeLayer.class));
		assertEquals(0, banners());
		assertFalse(shareButton());
	}
}
