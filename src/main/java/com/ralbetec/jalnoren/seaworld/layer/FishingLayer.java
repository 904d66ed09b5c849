/*
 * Builds the fishing scene. The constructor creates a FishingLayerbo helper bound to this layer
 * and has it add the scenery, menu, boat, panda, rod, hook and a repeating fish spawner. It then
 * turns on touch and starts the background music. Every touch is converted to GL coordinates and
 * passed to the helper's touchTest, so all hit logic lives in the helper.
 */
package com.ralbetec.jalnoren.seaworld.layer;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.seaworld.R;
import com.ralbetec.jalnoren.seaworld.bo.FishingLayerbo;
import com.ralbetec.jalnoren.seaworld.common.CommonData;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

/**
 * 钓鱼场景层
 *
 */
public class FishingLayer extends SYLayerAd{
	
	FishingLayerbo bo;
	public FishingLayer(){		
		// Created first because addSprites delegates every step to bo.
		bo = new FishingLayerbo(this);
		
		// Only the first construction flips the flag; later constructions find it already false.
		if(CommonData.isFirstLoad){ //第一次加载钓鱼场景
			CommonData.isFirstLoad = false;
		}
		
		addSprites();
		
		CommonData.isMenuDownTouchable = true;
		
		setTouchEnabled(true);
		AudioManager.playBackgroundMusic(R.raw.bgmusic);
	}
	
	//添加各类精灵
	public void addSprites(){
		
		bo.addBackground();	
		bo.addIslands();
		bo.addWaterWave();
		bo.addWaterStream();
		bo.addKelpTangle();
		bo.addStarfish();
		bo.addActinia();
		bo.addWaterweeds();
		bo.addCoral();
		bo.addShell();
		bo.addRedActinia();
		bo.addLongWaterweeds();
		
		//添加菜单
		bo.addMenu();
		bo.addMusicButton();
		
		//船、潘达和鱼钩
		bo.addBoat();
		bo.addBucket();
		bo.addPanda();
		bo.addBearing();
		bo.addPandaHand();
		bo.addRod();
		bo.addhook();
		bo.addSprayWater();
		
		//每一段时间后添加小鱼
		bo.loopAdding();
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {	
		WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
		bo.touchTest(pt.x, pt.y);
		return super.wyTouchesBegan(event);
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {

		// The ad view is 52% of the width and an eighth of the height, pinned top-left. With WIDTH
		// 800 and HEIGHT 480 that is 416 by 60.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) Const.WIDTH *52/100,(int) Const.HEIGHT/8); 
        lp.gravity= Gravity.LEFT|Gravity.TOP;	
		return lp;
	}

}
