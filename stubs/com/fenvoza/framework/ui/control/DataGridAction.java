// Host stand-in: a grid control's call, with its parameters, paging and total.
package com.fenvoza.framework.ui.control;

import com.fenvoza.framework.data.Q;

import java.util.Map;

public class DataGridAction extends DataListAction {
	private Map<String, String> params;
	public long total;

	public DataGridAction(Map<String, String> params) {
		this.params = params;
	}

	public String getParam(String name) {
		return params.get(name);
	}

	public int getPageSize() {
		return Integer.parseInt(params.getOrDefault("PageSize", "20"));
	}

	public int getPageIndex() {
		return Integer.parseInt(params.getOrDefault("PageIndex", "0"));
	}

	public void setTotal(Q q) {
		total = new Q("select count(*) from (" + q.getSQL() + ")", q.getArgs()).executeLong();
	}
}
