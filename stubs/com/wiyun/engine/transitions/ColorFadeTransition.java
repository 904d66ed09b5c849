// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.types.WYColor3B;

public class ColorFadeTransition extends TransitionScene {

	ColorFadeTransition(Scene scene) {
		super(scene);
	}

	public static ColorFadeTransition make(float duration, Scene scene, WYColor3B color) {
		return new ColorFadeTransition(scene);
	}
}
