// Host stand-in: the signed-in user, from the host.user setting.
package com.fenvoza.framework;

public class User {
	public static String getUserName() {
		return System.getProperty("host.user", "admin");
	}
}
