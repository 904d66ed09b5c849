/*
 * Holds process-wide static flags that the scene layers read and set: FishingLayer clears
 * isFirstLoad and re-enables isMenuDownTouchable, and WelcomeLayer reads isWelcomeReturn and
 * re-enables isMenuUpTouchable.
 */
package com.ralbetec.jalnoren.seaworld.common;

/**
 * 存储通用数据
 *
 */
public class CommonData {
	
	public static boolean cancelUpdate = false; //检查更新：取消更新
	public static boolean isFirstLoad = true; //是否第一次加载钓鱼场景，加载后置为false
	public static boolean isWelcomeReturn = false; //是否是从钓鱼场景返回的主界面
	public static boolean isBoatTouchable= true; //各个船是否可以点击
	public static boolean isMenuDownTouchable = true; //钓鱼场景中,主界面菜单是否可以点击
	public static boolean isMenuUpTouchable = true; //主界面中,主界面菜单是否可以点击
}
