// Host stand-in: a list control's call; the host prints the table bound to it.
package com.fenvoza.framework.ui.control;

import com.fenvoza.framework.data.DataTable;

public class DataListAction {
	public DataTable data;

	public void bindData(DataTable dt) {
		data = dt;
	}
}
