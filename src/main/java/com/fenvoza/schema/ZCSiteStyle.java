/*
 * Typed accessors for a site style row that read and write its columns by name through the
 * inherited get and set; the site ID can also be set from text.
 */
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

import java.util.Date;

/**
 * Table ZCSiteStyle: a site's named set of include files.
 */
public class ZCSiteStyle extends DAO<ZCSiteStyle> {
	public void setName(String name) {
		set("Name", name);
	}

	public String getCode() {
		return (String) get("Code");
	}

	public void setCode(String code) {
		set("Code", code);
	}

	public String getPath() {
		return (String) get("Path");
	}

	public void setPath(String path) {
		set("Path", path);
	}

	/**
	 * Casting to Number accepts whichever numeric type holds the column value; an unset SiteID
	 * gives a NullPointerException.
	 */
	public long getSiteID() {
		return ((Number) get("SiteID")).longValue();
	}

	public void setSiteID(long siteID) {
		set("SiteID", siteID);
	}

	/**
	 * Parses decimal text, so "12" sets 12; text that is not a whole number throws
	 * NumberFormatException.
	 */
	public void setSiteID(String siteID) {
		setSiteID(Long.parseLong(siteID));
	}

	public String getIsUsing() {
		return (String) get("IsUsing");
	}

	public void setIsUsing(String isUsing) {
		set("IsUsing", isUsing);
	}

	public void setAddTime(Date addTime) {
		set("AddTime", addTime);
	}

	public void setAddUser(String addUser) {
		set("AddUser", addUser);
	}

	public void setModifyTime(Date modifyTime) {
		set("ModifyTime", modifyTime);
	}

	public void setModifyUser(String modifyUser) {
		set("ModifyUser", modifyUser);
	}
}
