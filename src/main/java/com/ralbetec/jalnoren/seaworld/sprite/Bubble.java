/*
 * A bubble sprite that starts rising as soon as it is built and removes itself from the fishing
 * layer when its path ends.
 */
package com.ralbetec.jalnoren.seaworld.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.seaworld.layer.FishingLayer;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 钓鱼界面中的气泡
 *  
 */
public class Bubble extends Sprite implements Const,Action.Callback{
    
	FishingLayer layer;
	public Action seq;
	public Bubble(Texture2D tex) {
		super(tex);
	}
	public Bubble(Texture2D tex,FishingLayer layer,float x) {
		super(tex);
		this.layer=layer;
		flowUp(x);
	}
	
	//气泡向上飘
	public void flowUp(float x){		

		// The path rises from below the bottom edge to a third of the layer height in 2 s, drifts
		// 30 right and 30 up in 1 s, then rises to two thirds in 2 s. With a layer height of 480,
		// the waypoints are 160, 190 and 320.
		IntervalAction run1 = MoveTo.make(2, x, -getHeight()/2, x, layer.getHeight()/3);
		IntervalAction run2 = MoveTo.make(1, x, layer.getHeight()/3, x+30, layer.getHeight()/3+30);
		IntervalAction run3=MoveTo.make(2, x+30,layer.getHeight()/3 + 30, x+30,
				layer.getHeight()/3 * 2);
		
		seq=Sequence.make(run1, run2,run3);
		runAction(seq);
		seq.setCallback(this);	
	}

	@Override
	public void onStart(int pointer) {		
	}

	@Override
	public void onStop(int pointer) {
		if (seq != null && seq.getPointer() == pointer) 
			if (seq.isDone()) 
				layer.removeChild(this, true);		
	}

	@Override
	public void onUpdate(int pointer, float elapsed) {
	}	
}
