/*
 * Backs the admin screens for site styles. initDialog fills the edit form, and save inserts or
 * updates a style whose code must be unique within the current site. getSiteStyleDataGrid pages
 * through the current site's styles, and del removes the selected styles together with their style
 * nodes.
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
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.platform.util.NoUtil;
import com.fenvoza.platform.util.PlatformUtil;
import com.fenvoza.schema.ZCSiteStyle;
import com.fenvoza.schema.ZCStyleNode;

import java.util.Date;

@Alias("SiteStyle")
public class SiteStyleUI extends UIFacade {

	@Priv
	public void initDialog() {
		long id = $L("ID");
		if (id != 0) {
			ZCSiteStyle dao = new ZCSiteStyle();
			dao.setID(id);
			dao.fill();
			Response.putAll(dao.toMapx());
			// StatusName is the display label for the IsUsing flag, looked up in the Enable code
			// map.
			$S("StatusName", PlatformUtil.getCodeMap("Enable").get(dao.getIsUsing()));
		} else {
			// New styles default to the include_style/ folder and the enabled state.
			$S("Path", "include_style/");
			$S("IsUsing", "Y");
		}
	}

	@Verify(ignoreAll = true)
	@Priv
	public void save() {
		Transaction tran = Current.getTransaction();
		long id = $L("ID");
		String name = $V("Name");
		String code = $V("Code");
		String path = $V("Path");
		String isUsing = $V("IsUsing");
		ZCSiteStyle dao = new ZCSiteStyle();
		dao.setCode(code);
		dao.setSiteID(SiteBL.getCurrentSite());
		// A style with this code in the current site blocks the save unless it is the record being
		// edited; for example, if code header belongs to ID 7, saving ID 7 passes but ID 9 or a
		// new style fails.
		DAOSet<ZCSiteStyle> set = dao.query();
		if (set.size() > 0) {
			dao = set.get(0);
			if (id == 0L || id != dao.getID()) {
				fail("别名已存在！");
				return;
			}
		}
		// Any exception while preparing the row ends the call with its message before commit is
		// reached.
		try {
			if (id != 0) {
				dao.setID(id);
				dao.fill();
				dao.setName(name);
				dao.setCode(code);
				dao.setPath(path);
				dao.setIsUsing(isUsing);
				dao.setModifyTime(new Date());
				dao.setModifyUser(User.getUserName());
				tran.update(dao);
			} else {
				dao.setID(NoUtil.getMaxID("SiteStyleDAOID"));
				dao.setName(name);
				dao.setCode(code);
				dao.setPath(path);
				dao.setSiteID(SiteBL.getCurrentSite());
				dao.setIsUsing(isUsing);
				dao.setAddTime(new Date());
				dao.setAddUser(User.getUserName());
				tran.insert(dao);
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
	public void getSiteStyleDataGrid(DataGridAction dga) {
		String name = $V("SearchContent");
		long siteID = SiteBL.getCurrentSite();
		Q qb = new Q("select id,code,name from ZCSiteStyle where SiteID=? ", siteID);

		if (StringUtil.isNotNull(name)) {
			name = "%" + name.trim() + "%";
			// The trimmed search text, wrapped in %, is bound twice so it matches either Name or
			// Code.
			qb.append(" and (Name like ? or Code like ?)", name, name);
		}
		qb.append(" ORDER BY ADDTIME DESC");
		DataTable dt = qb.fetch(dga.getPageSize(), dga.getPageIndex());
		dga.setTotal(qb);
		dga.bindData(dt);
	}

	@Priv
	public void del() {
		String IDs = $V("IDs");
		// A value rejected by StringUtil.checkID sets Status to 0 and fails before any query runs.
		if (!StringUtil.checkID(IDs)) {
			$S("Status", "0");
			fail("选择参数错误");
			return;
		}
		ZCSiteStyle dao = new ZCSiteStyle();
		DAOSet<ZCSiteStyle> set = dao.query(new Q().where().in("id", IDs));
		ZCStyleNode node = new ZCStyleNode();
		DAOSet<ZCStyleNode> nSet = node.query(new Q().where().in("sitestyleid", IDs));
		// Styles and their nodes go into one transaction so they commit or fail together.
		Transaction tran = new Transaction();
		tran.add(set, 5);
		tran.add(nSet, 5);
		if (tran.commit()) {
			success("删除成功");
		} else {
			fail("删除失败");
		}
	}
}
