// Host stand-in: string helpers.
package com.fenvoza.framework.utility;

public class StringUtil {
	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	public static boolean isNotEmpty(String text) {
		return !isEmpty(text);
	}

	public static boolean isNotNull(String text) {
		return isNotEmpty(text);
	}

	/**
	 * A comma list of numbers.
	 */
	public static boolean checkID(String ids) {
		return ids != null && ids.matches("\\d+(,\\d+)*");
	}

	public static int count(String text, String part) {
		return isEmpty(text) ? 0 : (text.length() - text.replace(part, "").length()) / part.length();
	}

	public static String replaceEx(String text, String from, String to) {
		return text == null ? null : text.replace(from, to);
	}
}
