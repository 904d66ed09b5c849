// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.nodes;

public class Layer extends Node {

	public Layer() {
		anchorX = anchorY = 0;
		setContentSize(Director.getInstance().getWindowSize().width, Director.getInstance().getWindowSize().height);
	}
}
