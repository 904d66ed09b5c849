// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;
import java.util.Map;

/**
 * An emitter node: its setters keep their values, nothing is simulated.
 */
public class ParticleSystem extends Node {
	final Map<String, float[]> values = new HashMap<String, float[]>();
	final int maxParticleCount;
	Texture2D texture;
	boolean blendAdditive;

	protected ParticleSystem(int count) {
		maxParticleCount = count;
	}

	void set(String name, float... value) {
		values.put(name, value);
	}

	public int getMaxParticleCount() {
		return maxParticleCount;
	}

	/**
	 * In this stub this throws a NullPointerException unless setLifeVariance ran first, as only
	 * that setter stores "life"; the WiEngine class returns the emitter's life value instead of
	 * throwing.
	 */
	public float getLife() {
		return values.get("life")[0];
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public void setBlendAdditive(boolean additive) {
		blendAdditive = additive;
	}

	public void setDuration(float duration) {
		set("duration", duration);
	}

	public void setEmissionRate(float rate) {
		set("emissionRate", rate);
	}

	public void setLifeVariance(float life, float variance) {
		set("life", life, variance);
	}

	public void setSpeedVariance(float speed, float variance) {
		set("speed", speed, variance);
	}

	public void setRadialAccelerationVariance(float accel, float variance) {
		set("radialAcceleration", accel, variance);
	}

	public void setTangentialAccelerationVariance(float accel, float variance) {
		set("tangentialAcceleration", accel, variance);
	}

	public void setDirectionAngleVariance(float angle, float variance) {
		set("directionAngle", angle, variance);
	}

	public void setEndSpinVariance(float spin, float variance) {
		set("endSpin", spin, variance);
	}

	public void setStartSizeVariance(float size, float variance) {
		set("startSize", size, variance);
	}

	public void setEndSizeVariance(float size, float variance) {
		set("endSize", size, variance);
	}

	public void setParticlePositionVariance(float x, float y, float xVariance, float yVariance) {
		set("position", x, y, xVariance, yVariance);
	}

	public void setStartColorVariance(float r, float g, float b, float a, float rv, float gv, float bv, float av) {
		set("startColor", r, g, b, a, rv, gv, bv, av);
	}

	public void setEndColorVariance(float r, float g, float b, float a, float rv, float gv, float bv, float av) {
		set("endColor", r, g, b, a, rv, gv, bv, av);
	}
}
