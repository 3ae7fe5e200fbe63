// Host stand-in: base of the schema classes. The table is the class's simple name; values are kept
// under the DDL's column names and looked up ignoring case.
package com.fenvoza.framework.orm;

import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class DAO<T extends DAO<T>> {
	private Map<String, Object> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	protected Object get(String column) {
		return values.get(column);
	}

	protected void set(String column, Object value) {
		values.put(column, value);
	}

	public long getID() {
		return ((Number) get("ID")).longValue();
	}

	public void setID(long id) {
		set("ID", id);
	}

	public boolean fill() {
		DAOSet<T> set = select(Map.of("ID", getID()), null);
		if (set.size() > 0) {
			values.putAll(set.get(0).toMapx());
		}
		return set.size() > 0;
	}

	public DAOSet<T> query() {
		return query(null);
	}

	/**
	 * The rows equal to every value set on this object, narrowed further by the clause of q.
	 */
	public DAOSet<T> query(Q q) {
		return select(values, q);
	}

	public Map<String, Object> toMapx() {
		return new LinkedHashMap<>(values);
	}

	@SuppressWarnings("unchecked")
	private DAOSet<T> select(Map<String, Object> where, Q q) {
		Q all = new Q("select * from " + getClass().getSimpleName() + " where 1=1");
		where.forEach((column, value) -> all.append(" and " + column + "=?", value));
		if (q != null) {
			all.append(" and (" + q.getSQL().trim().replaceFirst("(?i)^where", "") + ")", q.getArgs());
		}
		DataTable dt = all.fetch();
		DAOSet<T> set = new DAOSet<>();
		try {
			for (Object[] row : dt.rows) {
				DAO<T> dao = getClass().getDeclaredConstructor().newInstance();
				for (int i = 0; i < row.length; i++) {
					dao.values.put(dt.columns.get(i), row[i]);
				}
				set.add((T) dao);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return set;
	}
}
