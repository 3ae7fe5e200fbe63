// Host stand-in: the sites of the site table, each with its root folder under host.sites.
package com.fenvoza.contentcore.util;

import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.schema.ZCSite;

public class SiteUtil {
	public static DAOSet<ZCSite> getSites() {
		return new ZCSite().query();
	}

	public static String getSiteRoot(long site) {
		return System.getProperty("host.sites", "target/sites") + "/" + site + "/";
	}
}
