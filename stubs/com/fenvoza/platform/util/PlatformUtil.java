// Host stand-in: code lists from the host's table ZDCode.
package com.fenvoza.platform.util;

import com.fenvoza.framework.data.Q;

import java.util.HashMap;
import java.util.Map;

public class PlatformUtil {
	public static Map<Object, Object> getCodeMap(String type) {
		Map<Object, Object> map = new HashMap<>();
		for (Object[] row : new Q("select CodeValue,CodeName from ZDCode where CodeType=?", type).fetch().rows) {
			map.put(row[0], row[1]);
		}
		return map;
	}
}
