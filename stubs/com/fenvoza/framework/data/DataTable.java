// Host stand-in: rows of named columns.
package com.fenvoza.framework.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataTable {
	public final List<String> columns = new ArrayList<>();
	public final List<Object[]> rows = new ArrayList<>();

	public void insertColumns(String[] names) {
		columns.addAll(Arrays.asList(names));
	}

	public void insertRow(Object[] values) {
		rows.add(values);
	}

	public int getRowCount() {
		return rows.size();
	}

	public Object[] getColumnValues(String name) {
		int index = 0;
		while (index < columns.size() && !columns.get(index).equalsIgnoreCase(name)) {
			index++;
		}
		Object[] values = new Object[rows.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = rows.get(i)[index];
		}
		return values;
	}
}
