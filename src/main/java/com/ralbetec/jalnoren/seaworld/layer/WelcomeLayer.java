/*
 * Builds the main screen. The constructor starts an app update check and preloads the welcome
 * sounds. A WelcomeLayerbo helper then adds the background, return button, crab, panda, water,
 * menu and music button. Finally it starts the wave music, re-enables the menu and touch, and
 * attaches the share view. CommonData.isWelcomeReturn chooses between running the crab and panda
 * animations and showing the boat. Touches are converted to GL coordinates and passed to the
 * helper's touchTest.
 */
package com.ralbetec.jalnoren.seaworld.layer;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.box.bo.NetBo;
import com.ralbetec.jalnoren.seaworld.R;
import com.ralbetec.jalnoren.seaworld.bo.WelcomeLayerbo;
import com.ralbetec.jalnoren.seaworld.common.CommonData;
import com.ralbetec.jalnoren.seaworld.common.Sounds;
import com.ralbetec.jalnoren.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

/**
 * 主场景层
 *
 */
public class WelcomeLayer extends SYLayerAd{
	
	/**
	 * The field initialiser runs before the constructor body, so bo is ready for every call below.
	 */
	WelcomeLayerbo bo = new WelcomeLayerbo(this);
	public WelcomeLayer(){
		NetBo net=new NetBo();
      net.checkSingleAppUpdate(this);
      
		Sounds.loadWelcomeSounds();

		bo.addBackground();
		bo.addReturnButton(this);
		
		bo.addCrab();
		bo.addPandaAndHermitCrab();        
		bo.addWater();
		
		//如果不是从钓鱼界面中返回，开启螃蟹和潘达的动画
		if(!CommonData.isWelcomeReturn){
			bo.crabRunning();
			bo.pandaMove();
		}
		else
			bo.addRightBoat();
		
		bo.addMenu();
		
		bo.addMusicButton();
		
	  AudioManager.playBackgroundMusic(R.raw.wave);
     CommonData.isMenuUpTouchable = true;
	 setTouchEnabled(true);
	 
     ShareNoAdBo sb=new ShareNoAdBo();
     sb.checkUpdate();
     sb.addView(this);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		
		WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
		bo.touchTest(pt.x, pt.y);
		return super.wyTouchesBegan(event);
		
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) Const.WIDTH *52/100,(int) Const.HEIGHT/8); 
        // A right margin on a horizontally centred FrameLayout child shifts it left. With WIDTH
        // 800 the ad sits 40 pixels left of centre.
        lp.rightMargin = (int) Const.WIDTH/20;
        lp.gravity= Gravity.CENTER_HORIZONTAL|Gravity.TOP;	
		return lp;
	}
	
}
