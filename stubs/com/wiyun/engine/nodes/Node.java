// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.utils.TargetSelector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A node of the scene tree: position, anchor, scale, rotation, flip, visibility, z order, its actions
 * and timers. Actions and timers advance only while the node is in the running scene. The lists are
 * copy-on-write, because the game's loading threads change nodes while the frame loop runs.
 */
public class Node {
	Node parent;
	final List<Node> children = new CopyOnWriteArrayList<Node>();
	final List<Action> actions = new CopyOnWriteArrayList<Action>();
	final List<Timer> timers = new CopyOnWriteArrayList<Timer>();
	int zOrder, alpha = 255;
	float x, y, width, height, rotation, scaleX = 1, scaleY = 1, anchorX = 0.5f, anchorY = 0.5f;
	boolean visible = true, flipX, touchEnabled, running;

	/**
	 * This stub holds no native object, so autoRelease only returns the node; in WiEngine,
	 * autoRelease hands the node's native object to the engine's autorelease pool.
	 */
	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean b) {
		return this;
	}

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public synchronized void addChild(Node child, int z) {
		child.parent = this;
		child.zOrder = z;
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z)
			i++;
		children.add(i, child);
		if (running)
			child.onEnter();
	}

	public synchronized void removeChild(Node child, boolean cleanup) {
		if (!children.remove(child))
			return;
		if (running)
			child.onExit();
		child.parent = null;
		if (cleanup)
			child.cleanup();
	}

	public void removeAllChildren(boolean cleanup) {
		for (Node c : children)
			removeChild(c, cleanup);
	}

	public synchronized void reorderChild(Node child, int z) {
		if (children.remove(child)) {
			boolean wasRunning = child.running;
			child.running = false;
			addChild(child, z);
			child.running = wasRunning;
		}
	}

	void cleanup() {
		stopAllActions();
		timers.clear();
		for (Node c : children)
			c.cleanup();
	}

	public List<Node> getChildren() {
		return children;
	}

	public Node getParent() {
		return parent;
	}

	public void setZOrder(int z) {
		if (parent != null)
			parent.reorderChild(this, z);
		else
			zOrder = z;
	}

	public void runAction(Action action) {
		actions.add(action);
		action.start(this);
	}

	public void stopAction(Action action) {
		if (actions.remove(action))
			action.stop();
	}

	public void stopAllActions() {
		for (Action a : actions)
			stopAction(a);
	}

	public void scheduleOnce(TargetSelector selector, float delay) {
		timers.add(new Timer(selector, delay, true));
	}

	public void schedule(TargetSelector selector, float interval) {
		timers.add(new Timer(selector, interval));
	}

	public void unschedule(TargetSelector selector) {
		for (Timer t : timers)
			if (t.selector == selector)
				timers.remove(t);
	}

	/** One frame of this node and its children. */
	void tick(float dt) {
		if (!running)
			return;
		for (Action a : actions) {
			if (!actions.contains(a))
				continue;
			a.step(dt);
			if (a.isDone() && actions.remove(a))
				a.stop();
		}
		for (Timer t : timers)
			if (running && timers.contains(t) && t.tick(dt) && t.once)
				timers.remove(t);
		for (Node c : children)
			c.tick(dt);
	}

	public void onEnter() {
		running = true;
		for (Node c : children)
			c.onEnter();
	}

	public void onExit() {
		running = false;
		for (Node c : children)
			c.onExit();
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	public boolean isFlipX() {
		return flipX;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public int getAlpha() {
		return alpha;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	float worldScaleX() {
		return parent == null ? scaleX : scaleX * parent.worldScaleX();
	}

	float worldScaleY() {
		return parent == null ? scaleY : scaleY * parent.worldScaleY();
	}

	/** The bottom left of this node's box in game coordinates (rotation is not applied). */
	float worldX() {
		float left = x - anchorX * width * scaleX;
		return parent == null ? left : parent.worldX() + left * parent.worldScaleX();
	}

	float worldY() {
		float bottom = y - anchorY * height * scaleY;
		return parent == null ? bottom : parent.worldY() + bottom * parent.worldScaleY();
	}

	public boolean hitTest(float x, float y) {
		float left = worldX(), bottom = worldY();
		return x >= left && x <= left + width * worldScaleX() && y >= bottom && y <= bottom + height * worldScaleY();
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}
}
