// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

/**
 * A button of three nodes (normal, selected, disabled): a touch down inside shows the selected one,
 * the touch up inside calls the click selector.
 */
public class Button extends Node {
	Node normal, selected, disabled;
	TargetSelector onClick;
	boolean enabled = true, pressed;

	public static Button make(Node normal, Node selected, Node disabled, TargetSelector onClick) {
		Button b = new Button();
		b.normal = normal;
		b.selected = selected;
		b.disabled = disabled;
		b.onClick = onClick;
		b.setContentSize(normal.getWidth(), normal.getHeight());
		for (Node n : new Node[] { normal, selected, disabled }) {
			n.setPosition(normal.getWidth() / 2, normal.getHeight() / 2);
			b.addChild(n);
		}
		b.setTouchEnabled(true);
		b.show();
		return b;
	}

	void show() {
		normal.setVisible(enabled && !pressed);
		selected.setVisible(enabled && pressed);
		disabled.setVisible(!enabled);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		show();
	}

	boolean hit(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		return hitTest(p.x, p.y);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		pressed = enabled && hit(event);
		show();
		return pressed;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (!pressed)
			return false;
		pressed = false;
		show();
		if (hit(event))
			onClick.invoke(0);
		return true;
	}
}
