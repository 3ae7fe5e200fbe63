// Host stand-in: numbers by name, kept in the host's table ZDMaxNo.
package com.fenvoza.platform.util;

import com.fenvoza.framework.data.Q;

public class NoUtil {
	public static synchronized long getMaxID(String name) {
		if (new Q("update ZDMaxNo set MaxValue=MaxValue+1 where NoType=?", name).executeNoQuery() == 0) {
			new Q("insert into ZDMaxNo(NoType,MaxValue) values(?,?)", name, 1).executeNoQuery();
		}
		return new Q("select MaxValue from ZDMaxNo where NoType=?", name).executeLong();
	}
}
