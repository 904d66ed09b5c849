package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYSize;

/**
 * Shows the loading screen; once it runs, a loading thread calls the static method of base.Textures
 * named by loader (e.g. "loadWelcome") and then shows a new scene with the layer class named by layer.
 * Needs BoxTextures.loadLoading() first.
 */
public class LoadingLayer extends Layer {
	String layer;
	String loader;

	public LoadingLayer(String layer, String loader) {
		this.layer = layer;
		this.loader = loader;
		WYSize s = Director.getInstance().getWindowSize();
		Sprite bg = (Sprite) Sprite.make(BoxTextures.loading_bg).autoRelease();
		bg.setPosition(s.width / 2, s.height / 2);
		addChild(bg);
		Label loading = (Label) Label.make("loading...", 30).autoRelease();
		loading.setPosition(s.width / 2, 50);
		addChild(loading);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		// Loading starts once the screen is shown, so the new scene always replaces this one.
		new Thread() {
			public void run() {
				try {
					Textures.class.getMethod(loader).invoke(null);
					Scene scene = Scene.make();
					scene.addChild((Node) Class.forName(layer).getDeclaredConstructor().newInstance());
					Director.getInstance().replaceScene(scene);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}.start();
	}
}
