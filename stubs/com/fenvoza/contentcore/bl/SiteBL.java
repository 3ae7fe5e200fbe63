// Host stand-in: the current site (host.site) and its preview address.
package com.fenvoza.contentcore.bl;

import com.fenvoza.contentcore.util.SiteUtil;

import java.io.File;

public class SiteBL {
	public static long getCurrentSite() {
		return Long.getLong("host.site", 1);
	}

	public static String getPreviewPrefix(long site) {
		return new File(SiteUtil.getSiteRoot(site)).toURI().toString();
	}
}
