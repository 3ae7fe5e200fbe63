// Host stand-in: the host's log, written to standard output.
package com.fenvoza.framework.utility;

public class LogUtil {
	public static void info(String message) {
		System.out.println(message);
	}
}
