// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.utils;

import java.lang.reflect.Method;

/**
 * Calls a method of the target by its text, "name(float)" or "name()": a float parameter gets the
 * elapsed time.
 */
public class TargetSelector {
	Object target;
	String name;
	boolean withTime;
	Method method;

	public TargetSelector(Object target, String method, Object[] args) {
		this.target = target;
		int open = method.indexOf('(');
		name = method.substring(0, open);
		withTime = method.indexOf("float", open) > 0;
	}

	public void invoke(float dt) {
		try {
			if (method == null) {
				for (Class<?> c = target.getClass(); method == null; c = c.getSuperclass())
					for (Method m : c.getDeclaredMethods())
						if (m.getName().equals(name) && m.getParameterCount() == (withTime ? 1 : 0))
							method = m;
				method.setAccessible(true);
			}
			if (withTime)
				method.invoke(target, dt);
			else
				method.invoke(target);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(name, e);
		}
	}
}
