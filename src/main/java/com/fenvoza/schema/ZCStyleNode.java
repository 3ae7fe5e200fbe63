/*
 * Typed accessors for a style node row (its style, its active period and its content), read and
 * written by column name through the inherited get and set.
 */
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

import java.util.Date;

/**
 * Table ZCStyleNode: a style's content for the time from StartTime to EndTime.
 */
public class ZCStyleNode extends DAO<ZCStyleNode> {
	public void setName(String name) {
		set("Name", name);
	}

	public void setSiteID(long siteID) {
		set("SiteID", siteID);
	}

	/**
	 * Reads the owning style's ID through Number, so any numeric column type works; an unset value
	 * gives a NullPointerException.
	 */
	public long getSiteStyleID() {
		return ((Number) get("SiteStyleID")).longValue();
	}

	public void setSiteStyleID(long siteStyleID) {
		set("SiteStyleID", siteStyleID);
	}

	public Date getStartTime() {
		return (Date) get("StartTime");
	}

	/**
	 * Stores the start time as the given text, in the form the tests send, yyyy-MM-dd HH:mm:ss,
	 * whereas getStartTime returns the column as a Date.
	 */
	public void setStartTime(String startTime) {
		set("StartTime", startTime);
	}

	public Date getEndTime() {
		return (Date) get("EndTime");
	}

	public void setEndTime(String endTime) {
		set("EndTime", endTime);
	}

	public String getContent() {
		return (String) get("Content");
	}

	public void setContent(String content) {
		set("Content", content);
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
