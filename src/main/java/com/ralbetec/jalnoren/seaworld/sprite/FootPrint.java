/*
 * A footprint on the welcome screen that waits 10 seconds, fades out over one second and then
 * removes itself from the layer.
 */
package com.ralbetec.jalnoren.seaworld.sprite;

import com.ralbetec.jalnoren.seaworld.layer.WelcomeLayer;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 欢迎界面中的脚印
 *  
 */
public class FootPrint extends Sprite implements Action.Callback{
    
	WelcomeLayer layer;
	public FootPrint(Texture2D tex) {
		super(tex);
	}
	public FootPrint(Texture2D tex,WelcomeLayer layer) {
		super(tex);
		this.layer=layer;
		// The method is found by the string footprintFade(float) and called with 0.0, so renaming
		// it or changing its parameter breaks the scheduled call.
		TargetSelector ts = new TargetSelector(this,"footprintFade(float)", new Float[] { 0.0f });
		layer.scheduleOnce(ts, 10.0f);
	}
	
	//10秒后消失
	public void footprintFade(float dt){		
		IntervalAction fadeOut = (IntervalAction) FadeTo.make(1.0f, 255, 0).autoRelease();
		// The print is removed once the fade has run (onStop).
		fadeOut.setCallback(this);
		runAction(fadeOut);	
	}

	@Override
	public void onStart(int pointer) {
	}

	@Override
	public void onStop(int pointer) {
		layer.removeChild(this, true);
	}

	@Override
	public void onUpdate(int pointer, float elapsed) {
	}
}
