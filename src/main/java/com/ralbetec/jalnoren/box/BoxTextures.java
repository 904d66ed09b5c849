package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.seaworld.util.Texture2DUtil;
import com.wiyun.engine.opengl.Texture2D;

/**
 * The box's own textures (assets under box/). base.Textures extends this class.
 */
public class BoxTextures {

	public static Texture2D loading_bg;

	public static Texture2D home_bg;

	public static Texture2D game_entry;

	// 加载界面的背景
	public static void loadLoading(){
		loading_bg = Texture2DUtil.makePNG("box/loading_bg.png");
	}

	// 盒子首页: 背景和游戏入口
	public static void loadBoxLayer1(){
		home_bg = Texture2DUtil.makePNG("box/home_bg.png");
		game_entry = Texture2DUtil.makePNG("box/game_entry.png");
	}
}
