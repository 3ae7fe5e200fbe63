/*
 * Backs the admin screens for the time-windowed content nodes of a site style, whose currently
 * valid node the style tag shows in preview. getStyleNodeGrid lists one style's nodes, and
 * initDialog loads a node for editing. save validates a node and inserts or updates it in the
 * current transaction, while del removes the selected nodes. Requests name the parent style by ID
 * or SiteStyleID.
 */
package com.fenvoza.sitestyle.ui;

import com.fenvoza.contentcore.bl.SiteBL;
import com.fenvoza.framework.Current;
import com.fenvoza.framework.UIFacade;
import com.fenvoza.framework.User;
import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.annotation.Priv;
import com.fenvoza.framework.annotation.Verify;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.framework.ui.control.DataGridAction;
import com.fenvoza.framework.utility.DateUtil;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.platform.util.NoUtil;
import com.fenvoza.schema.ZCSiteStyle;
import com.fenvoza.schema.ZCStyleNode;

import java.util.Date;

@Alias("StyleNode")
public class StyleNodeUI extends UIFacade {

	@Priv
	public void getStyleNodeGrid(DataGridAction dga) {
		long styleID = $L("ID");
		// A zero ID or a style that cannot be filled yields an empty grid rather than an error.
		if (styleID == 0) {
			dga.bindData(new DataTable());
			return;
		}
		ZCSiteStyle schema = new ZCSiteStyle();
		schema.setID(styleID);
		if (!schema.fill()) {
			dga.bindData(new DataTable());
			return;
		}
		String searchContent = dga.getParam("SearchContent");
		Q qb = new Q("select * from zcstylenode");
		qb.append(" where siteStyleID=?", styleID);
		if (StringUtil.isNotEmpty(searchContent)) {
			// Optional name filter, trimmed and wrapped in % for a contains match.
			qb.append(" and Name like ?", "%" + searchContent.trim() + "%");
		}
		dga.setTotal(qb);
		DataTable dt = qb.fetch(dga.getPageSize(), dga.getPageIndex());
		dga.bindData(dt);
	}

	@Priv
	@Verify(ignoreAll = true)
	public void save() {
		Transaction tran = Current.getTransaction();
		long id = $L("ID");
		String name = $V("Name");
		String startTime = $V("StartTime");
		String endTime = $V("EndTime");
		String content = $V("Content");
		long siteStyleID = $L("SiteStyleID");
		// Both times must parse as date-times and the parent style ID must be nonzero, otherwise
		// nothing is written.
		if (siteStyleID == 0L || !DateUtil.isDateTime(startTime) || !DateUtil.isDateTime(endTime)) {
			fail("参数不正确");
			return;
		}
		try {
			ZCStyleNode schema = new ZCStyleNode();
			if (id != 0) {
				// On update only the name, times, content and modifier change; the site and parent
				// style stay as stored.
				schema.setID(id);
				schema.fill();
				schema.setName(name);
				schema.setStartTime(startTime);
				schema.setEndTime(endTime);
				schema.setContent(content);
				schema.setModifyUser(User.getUserName());
				schema.setModifyTime(new Date());
				tran.update(schema);
			} else {
				// New IDs come from the StyleNodeID counter, and the node is bound to the current
				// site and the given parent style.
				schema.setID(NoUtil.getMaxID("StyleNodeID"));
				schema.setName(name);
				schema.setSiteID(SiteBL.getCurrentSite());
				schema.setSiteStyleID(siteStyleID);
				schema.setStartTime(startTime);
				schema.setEndTime(endTime);
				schema.setModifyTime(new Date());
				schema.setModifyUser(User.getUserName());
				schema.setContent(content);
				schema.setAddTime(new Date());
				schema.setAddUser(User.getUserName());
				tran.insert(schema);
			}
		} catch (Exception e) {
			fail(e.getMessage());
			return;
		}
		if (tran.commit()) {
			success(Lang.get("Menu.Success"));
		} else {
			fail(Lang.get("Common.ExecuteFailed") + "：" + Current.getTransaction().getExceptionMessage());
		}
	}

	@Priv
	public void del() {
		String IDs = $V("IDs");
		if (!StringUtil.checkID(IDs)) {
			$S("Status", "0");
			fail("选择参数错误");
			return;
		}
		ZCStyleNode dao = new ZCStyleNode();
		// IDs are bound as Long values in the IN clause.
		DAOSet<ZCStyleNode> set = dao.query(new Q().where().in("id", IDs, Long.class));
		Transaction tran = new Transaction();
		tran.add(set, 5);
		if (tran.commit()) {
			success("删除成功");
		} else {
			fail("删除失败");
		}
	}

	@Priv
	public void initDialog() {
		long id = $L("ID");
		if (id != 0) {
			ZCStyleNode dao = new ZCStyleNode();
			dao.setID(id);
			dao.fill();
			Response.putAll(dao.toMapx());
			// Times are sent again as date-time strings, replacing whatever toMapx produced for
			// them.
			if (dao.getStartTime() != null) {
				$S("StartTime", DateUtil.toDateTimeString(dao.getStartTime()));
			}
			if (dao.getEndTime() != null) {
				$S("EndTime", DateUtil.toDateTimeString(dao.getEndTime()));
			}
		}
		// Prefix is sent for new and existing nodes alike, taken from the current site's preview
		// prefix.
		$S("Prefix", SiteBL.getPreviewPrefix(SiteBL.getCurrentSite()));
	}
}
