// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

/**
 * A line of text; its size is estimated from the font size.
 */
public class Label extends Node {
	String text;
	float fontSize;
	WYColor3B color;

	public static Label make(String text, float fontSize) {
		Label l = new Label();
		l.fontSize = fontSize;
		l.setText(text);
		return l;
	}

	public void setText(String text) {
		this.text = text;
		setContentSize(text.length() * fontSize / 2, fontSize);
	}

	public String getText() {
		return text;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}
}
