// Host stand-in: the host's settings, read from Java system properties.
package com.fenvoza.framework;

import com.fenvoza.framework.data.Q;

public class Config {
	public static boolean isInstalled() {
		return new Q("select count(*) from INFORMATION_SCHEMA.TABLES where TABLE_NAME=?", "ZCSite").executeLong() > 0;
	}

	public static String getContextRealPath() {
		String path = System.getProperty("host.context", "src/main/webapp/");
		return path.endsWith("/") ? path : path + "/";
	}
}
