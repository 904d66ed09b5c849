/*
 * Base class for swimming creatures in the fishing scene. doInit picks a random direction and
 * fills five waypoints and durations. moveAction chains four MoveTo legs into seq and registers
 * this sprite as its callback. onStop removes the sprite from the layer and from the helper's
 * fishList once seq finishes. Subclasses call doInit and then moveAction in their constructors.
 */
package com.ralbetec.jalnoren.seaworld.sprite;

import com.ralbetec.jalnoren.base.Const;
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
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 游动的鱼的基类
 *
 */
public class BaseSprite extends Sprite implements Const, Action.Callback {

	public FishingLayer layer;
	public int drag_speed;
	public boolean can_get; // 是否可被潘达拖走
	public  boolean isFlip = false;
	/**
	 * x, y and t hold five waypoints and per-leg durations in seconds; doInit fills them and
	 * moveAction reads them.
	 */
	public   float[] x = new float[] { 0, 0, 0, 0, 0 };
	public   float[] y = new float[] { 0, 0, 0, 0, 0 };
	public float[] t = new float[] { 0, 0, 0, 0, 0 };
	public   Action seq;
	public String name;
	FishingLayerbo bo;

	protected BaseSprite(Texture2D tex) {
		super(tex);

	}

	public BaseSprite(Texture2D tex, int drag_speed, String name, boolean can_get,FishingLayer layer,FishingLayerbo bo) {
		super(tex);
		setScale(1.f, 1.f);
		this.name = name;
		this.can_get = can_get;
		this.drag_speed = drag_speed;
       this.layer=layer ;
       this.bo=bo;
	}

	
//小气泡的动画
	public void bubleAnimation() {    
		Animation bubble_anim = (Animation) new Animation(0, 0.3f,Textures.buble1, Textures.buble2,
				Textures.buble3).autoRelease();
		Animate bubble_anmt = (Animate) Animate.make(bubble_anim).autoRelease();
		runAction((Action) RepeatForever.make(bubble_anmt).autoRelease());
	}
   
	public void doInit() {
		// Half the time the fish swims left to right, starting just off the left edge. With
		// SCREEN_W 800 and width 100, x runs -50, 200, 400, 600, 850. The other half mirrors this
		// path and flips the sprite so it faces left.
		if (Math.random() > 0.5) {
			x[0]=-getWidth()/2;
			x[1]=SCREEN_W/4;
			x[2]=SCREEN_W/2;
			x[3]=SCREEN_W/4*3;
			x[4]=SCREEN_W+getWidth()/2;
			
		} else {
			x[0]=SCREEN_W+getWidth()/2;
			x[1]=SCREEN_W/4*3;
			x[2]=SCREEN_W/2;
			x[3]=SCREEN_W/4;
			x[4]=-getWidth()/2;
			isFlip = true;
			setFlipX(isFlip);
		}
		for(int i=0;i<5;i++){
			// Heights fall between 30 and 300, and each leg lasts 2 to 5 seconds.
			y[i]=(float)(30+270*Math.random());
			t[i]=(float) (2+Math.random()*3);
		}
	}
	public void moveAction(){
		// doInit must run first; otherwise every waypoint and duration is still zero.
		IntervalAction run1 = (IntervalAction) MoveTo.make(t[0], x[0], y[0], x[1], y[1]).autoRelease();
		IntervalAction run2 = (IntervalAction) MoveTo.make(t[1], x[1], y[1], x[2], y[2]).autoRelease();
		IntervalAction run3 = (IntervalAction) MoveTo.make(t[2], x[2], y[2], x[3], y[3]).autoRelease();
		IntervalAction run4 = (IntervalAction) MoveTo.make(t[3], x[3], y[3], x[4], y[4]).autoRelease();
		seq = (Action) Sequence.make(run1, run2, run3, run4).autoRelease();	
		
		runAction(seq);
		seq.setCallback(this);				
	}

	@Override
	public void onStart(int pointer) {

	}

	@Override
	public void onStop(int pointer) {
		// The fish is removed only when this stop belongs to seq and the sequence ran to its end;
		// a stop for any other action leaves it in place.
		if (seq != null && seq.getPointer() == pointer) {
			if (seq.isDone()) {
				
				layer.removeChild(this, true);
				bo.fishList.remove(this);
				}
		}
	}

	@Override
	public void onUpdate(int pointer, float elapsed) {
	}
}
