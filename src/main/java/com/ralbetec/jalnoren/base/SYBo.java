/*
 * Adds a return button to a layer at (50, 430) and wires it to onReturn. onReturn stops the music,
 * swaps the welcome textures for the box home's, and replaces the running scene with a new
 * BoxLayer1.
 */
package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.box.BoxLayer1;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Base of the scene logic classes: the return button back to the box home.
 */
public class SYBo {
	public Button retBtn;

	// 添加返回按钮 (左上角)
	public void addReturnButton(Layer layer) {
		retBtn = Button.make(Sprite.make(Textures.btn_return), Sprite.make(Textures.btn_return1),
				Sprite.make(Textures.btn_return2), new TargetSelector(this, "onReturn(float)", new Object[] { 0f }));
		retBtn.setPosition(50, 430);
		layer.addChild(retBtn);
	}

	// 返回盒子首页
	public void onReturn(float dt) {
		AudioManager.stopBackgroundMusic();
		Textures.unloadWelcome();
		// BoxLayer1's constructor reads these textures, so they must be loaded before it is built.
		Textures.loadBoxLayer1();
		Scene scene = Scene.make();
		scene.addChild(new BoxLayer1());
		Director.getInstance().replaceScene(scene);
	}
}
