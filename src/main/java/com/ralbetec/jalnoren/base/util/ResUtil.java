/*
 * Looks up a string resource by id through the Director's Android context.
 */
package com.ralbetec.jalnoren.base.util;

import com.wiyun.engine.nodes.Director;

public class ResUtil {

	// 资源id对应的字符串
	public static String getValue(int id) {
		return Director.getInstance().getContext().getString(id);
	}
}
