// Host stand-in: a query on the host's database, its values always bound as parameters.
package com.fenvoza.framework.data;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class Q {
	public static Connection conn;
	private StringBuilder sql = new StringBuilder();
	private List<Object> args = new ArrayList<>();

	public Q() {
	}

	public Q(String sql, Object... args) {
		append(sql, args);
	}

	public Q append(String part, Object... values) {
		sql.append(part);
		args.addAll(Arrays.asList(values));
		return this;
	}

	public Q where() {
		return append(" where");
	}

	public Q and() {
		return append(" and");
	}

	public Q not() {
		return append(" not");
	}

	public Q le(String column, Object value) {
		return append(" " + column + "<=?", value);
	}

	public Q gt(String column, Object value) {
		return append(" " + column + ">?", value);
	}

	/**
	 * values is a comma string, a Collection or an array; an empty list matches nothing.
	 */
	public Q in(String column, Object values) {
		Object[] list = values instanceof String ? ((String) values).split(",")
				: values instanceof Collection ? ((Collection<?>) values).toArray() : (Object[]) values;
		if (list.length == 0) {
			return append(" 1=0");
		}
		return append(" " + column + " in (" + "?,".repeat(list.length - 1) + "?)", list);
	}

	public Q in(String column, String ids, Class<?> type) {
		List<Object> list = new ArrayList<>();
		try {
			Method valueOf = type.getMethod("valueOf", String.class);
			for (String id : ids.split(",")) {
				list.add(valueOf.invoke(null, id));
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
		return in(column, list);
	}

	public String getSQL() {
		return sql.toString();
	}

	public Object[] getArgs() {
		return args.toArray();
	}

	public DataTable fetch(int pageSize, int pageIndex) {
		return new Q(getSQL(), getArgs()).append(" limit ? offset ?", pageSize, pageSize * pageIndex).fetch();
	}

	public DataTable fetch() {
		try (PreparedStatement ps = prepare(); ResultSet rs = ps.executeQuery()) {
			DataTable dt = new DataTable();
			String[] names = new String[rs.getMetaData().getColumnCount()];
			for (int i = 0; i < names.length; i++) {
				names[i] = rs.getMetaData().getColumnLabel(i + 1);
			}
			dt.insertColumns(names);
			while (rs.next()) {
				Object[] row = new Object[names.length];
				for (int i = 0; i < names.length; i++) {
					row[i] = rs.getObject(i + 1);
				}
				dt.insertRow(row);
			}
			return dt;
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public long executeLong() {
		return ((Number) fetch().rows.get(0)[0]).longValue();
	}

	public int executeNoQuery() {
		try (PreparedStatement ps = prepare()) {
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	private PreparedStatement prepare() throws SQLException {
		PreparedStatement ps = conn.prepareStatement(getSQL());
		for (int i = 0; i < args.size(); i++) {
			ps.setObject(i + 1, args.get(i));
		}
		return ps;
	}
}
