/*
 * Holds shared game constants: the screen size read from the engine Director, scale factors that
 * map an 800x480 design layout (1024x600 for the logo) onto the real screen, and positions, hook
 * geometry, drag speeds and sea-creature name strings. Every value is fixed the first time Const
 * is accessed, so the Director's window size and context must already be available by then.
 */
package com.ralbetec.jalnoren.base;

import com.wiyun.engine.nodes.Director;

//常量.java

public interface Const {
	static String updateUrl = "http://app-updates.example/android.php";
	
	static String downloadPath = "education/download/";

	// 屏幕大小
	float SCREEN_W = Director.getInstance().getWindowSize().width;
	float SCREEN_H = Director.getInstance().getWindowSize().height;
	// 屏幕的实际像素大小（view 像素，广告条的 LayoutParams 用）
	float WIDTH = Director.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
	float HEIGHT = Director.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;

	// 游戏地图的缩放比例
	float SCALE_X = SCREEN_W / 800f;
	/**
	 * On a 1280x720 screen, SCALE_X = 1280/800 = 1.6 and SCALE_Y = 720/480 = 1.5.
	 */
	float SCALE_Y = SCREEN_H / 480f;
	// 游戏logo的缩放比例
	float SCALE_LOGO_X = SCREEN_W / 1024f;
	float SCALE_LOGO_Y = SCREEN_H / 600f;

	//game 螃蟹、熊猫、小螃蟹初始位置
	static final float PANDA_START_X = 0 ;
	/**
	 * The panda travels from the left edge to 200 beyond the right edge, and the crab from 200
	 * left of the screen to its right edge.
	 */
	static final float PANDA_END_X = Const.SCREEN_W+200;
	static final float HERMIT_CRAB_START_X =-200;
	static final float HERMIT_CRAB_END_X =Const.SCREEN_W;
	
	//游戏水波浪初始位置
	static final float WATER_WAVE1_X= SCREEN_W/2;
	static final float WATER_WAVE1_Y= 340*SCALE_Y;
	static final float WATER_WAVE2_X= SCREEN_W/2;
	static final float WATER_WAVE2_Y= 333*SCALE_Y;
	
	//游戏水里勾的属性
	static final float PROTO_LENGTH = 70*SCALE_Y;//勾子
	static final float EXTENDS_SPEED = 10*SCALE_Y;// 勾子的速度
	/**
	 * The result is truncated to an int, so on a 480-high screen UP_Y = 300.
	 */
	static final int UP_Y = (int)(300*SCALE_Y);//子中心点达到的最上方
	static final int LOW_Y = (int)(30*SCALE_Y);//勾子中心点达到的最下方
	static final float HOOK_X = 426*SCALE_X;//园坐标X
	static final float HOOK_Y = 405*SCALE_Y;//园坐标Y
	static final float HOOK_X2 = 440*SCALE_X;
	static final float HOOK_Y2 = 390*SCALE_Y;
	static final float HOOK_X3 = 430*SCALE_X;
	static final float HOOK_Y3 = 380*SCALE_Y;
				
	//拖动Layer的速度
	static final int DRAG_SPEED_FAST = 9;
	/**
	 * Unlike the positions, these speeds are not scaled by screen size.
	 */
	static final int DRAG_SPEED_SLOW = 5;
	
	
	//海底世界字符串常量定义
	static final String TURTLE = "turtle";
	static final String WHALE = "whale";
	static final String DOLPHIN = "dolphin";
	static final String SHARK = "shark";
	static final String OCTOPUS = "octopus";
	static final String MEDUSA = "medusa"; 
	static final String SEA_HORSE = "seahorse";		
	static final String TROPICALFISH = "tropicalFish";
	static final String CRAB = "crab";
	static final String LOBSTER = "lobster";
}
