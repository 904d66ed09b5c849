/*
 * A little fish with three ways to start: random path then frame animation, frame animation then
 * random path, or animation along a path passed in. Every constructor stores its move sequence in
 * seq with this sprite as callback, so BaseSprite.onStop removes the fish when the path ends.
 */
package com.ralbetec.jalnoren.seaworld.sprite;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.seaworld.bo.FishingLayerbo;
import com.ralbetec.jalnoren.seaworld.layer.FishingLayer;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 钓鱼界面中的小鱼
 *  
 */
public class LittleFish extends BaseSprite {

	public LittleFish(Texture2D tex, int drag_speed, String name, boolean can_get,FishingLayer layer,FishingLayerbo bo) {
		super(tex, drag_speed, name, can_get,layer,bo);
		
		doInit();
		moveAction();
		littleFishAnimation();
	}
		
	public void littleFishAnimation() {    
		Animation littleFish_anim = (Animation) new Animation(0, 0.3f,Textures.little_fish1,Textures.little_fish2).autoRelease();
		Animate littleFish_anmt = (Animate) Animate.make(littleFish_anim).autoRelease();
		runAction((Action) RepeatForever.make(littleFish_anmt).autoRelease());
	}

	
	//先播放动画再开始游动的构造函数
	public LittleFish(Texture2D tex, int drag_speed, String name, boolean can_get, boolean flag,FishingLayer layer,FishingLayerbo bo) {
		super(tex, drag_speed, name, can_get,layer,bo);
		littleFishAnimation();
		doInit();
		moveAction();
	}
	
	
	//按给定路径游动的小鱼的构造函数
		public LittleFish(Texture2D tex, int drag_speed, String name, boolean can_get, 
				float[] x,float[] y,float[] t,FishingLayer layer,FishingLayerbo bo) {
			super(tex, drag_speed, name, can_get,layer,bo);
			littleFishAnimation();
			
			IntervalAction run1 = (IntervalAction) MoveTo.make(t[0], x[0], y[0], x[1], y[1]).autoRelease();
			IntervalAction run2 = (IntervalAction) MoveTo.make(t[1], x[1], y[1], x[2], y[2]).autoRelease();
			IntervalAction run3 = (IntervalAction) MoveTo.make(t[2], x[2], y[2], x[3], y[3]).autoRelease();
			IntervalAction run4 = (IntervalAction) MoveTo.make(t[3], x[3], y[3], x[4], y[4]).autoRelease();
			// Assigning seq is what lets the inherited onStop recognise the end of this path.
			seq = (Action) Sequence.make(run1, run2, run3,run4).autoRelease();	
			
			runAction(seq);
			seq.setCallback(this);	
		}
}
