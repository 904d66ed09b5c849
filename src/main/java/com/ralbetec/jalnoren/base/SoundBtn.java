package com.ralbetec.jalnoren.base;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

/**
 * The music button: a tap turns music and effects off or on. It shows up while sound is on and
 * down while it is off. isSoundOn is static, so the choice holds in every scene.
 */
public class SoundBtn extends Sprite {
	public static boolean isSoundOn = true;
	Texture2D up;
	Texture2D down;

	public static SoundBtn make(Texture2D up, Texture2D down, float x, float y) {
		SoundBtn btn = new SoundBtn(up, down);
		btn.setPosition(x, y);
		return btn;
	}

	SoundBtn(Texture2D up, Texture2D down) {
		super(isSoundOn ? up : down);
		this.up = up;
		this.down = down;
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
		if (!hitTest(pt.x, pt.y)) {
			return false;
		}
		isSoundOn = !isSoundOn;
		float volume = isSoundOn ? 1 : 0;
		AudioManager.setBackgroundVolume(volume);
		AudioManager.setEffectVolume(volume);
		setTexture(isSoundOn ? up : down);
		return true;
	}
}
