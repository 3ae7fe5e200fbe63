// Host stand-in: the schema objects that a query gave.
package com.fenvoza.framework.orm;

import com.fenvoza.framework.data.DataTable;

import java.util.ArrayList;
import java.util.Map;

public class DAOSet<T extends DAO<T>> extends ArrayList<T> {
	public DataTable toDataTable() {
		DataTable dt = new DataTable();
		for (T dao : this) {
			Map<String, Object> values = dao.toMapx();
			if (dt.columns.isEmpty()) {
				dt.insertColumns(values.keySet().toArray(new String[0]));
			}
			dt.insertRow(values.values().toArray());
		}
		return dt;
	}
}
