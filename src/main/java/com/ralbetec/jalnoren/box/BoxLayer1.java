/*
 * Builds the box home: a centred background with the game entry button on top. Tapping the entry
 * loads the loading screen's background, then swaps in a LoadingLayer. That layer is given the
 * game's layer class name and Textures loader name, both read from string resources.
 */
package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.util.ResUtil;
import com.ralbetec.jalnoren.seaworld.R;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

/**
 * The box home: a background and one entry for this game. Needs BoxTextures.loadBoxLayer1() first.
 */
public class BoxLayer1 extends Layer {

	public BoxLayer1() {
		WYSize s = Director.getInstance().getWindowSize();
		Sprite bg = (Sprite) Sprite.make(BoxTextures.home_bg).autoRelease();
		bg.setPosition(s.width / 2, s.height / 2);
		addChild(bg);

		// All three button sprites use the same texture, so the entry looks the same when pressed.
		Button entry = Button.make(Sprite.make(BoxTextures.game_entry), Sprite.make(BoxTextures.game_entry),
				Sprite.make(BoxTextures.game_entry), new TargetSelector(this, "onEntry(float)", new Object[] { 0f }));
		entry.setPosition(s.width / 2, s.height / 2);
		addChild(entry);
	}

	// 点击游戏入口: 通过加载界面进入游戏
	public void onEntry(float dt) {
		BoxTextures.loadLoading();
		Scene scene = Scene.make();
		scene.addChild(new LoadingLayer(ResUtil.getValue(R.string.gotolayer), ResUtil.getValue(R.string.gotolayer_res)));
		Director.getInstance().replaceScene(scene);
	}
}
