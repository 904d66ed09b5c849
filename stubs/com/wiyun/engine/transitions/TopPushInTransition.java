// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class TopPushInTransition extends TransitionScene {

	TopPushInTransition(Scene scene) {
		super(scene);
	}

	public static TopPushInTransition make_2(float duration, Scene scene) {
		return new TopPushInTransition(scene);
	}
}
