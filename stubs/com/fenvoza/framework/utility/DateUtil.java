// Host stand-in: date-times as yyyy-MM-dd HH:mm:ss.
package com.fenvoza.framework.utility;

import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class DateUtil {
	private static final String Format_DateTime = "yyyy-MM-dd HH:mm:ss";

	public static boolean isDateTime(String text) {
		try {
			DateTimeFormatter.ofPattern(Format_DateTime).parse(text);
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	public static String toDateTimeString(Date date) {
		return new SimpleDateFormat(Format_DateTime).format(date);
	}
}
