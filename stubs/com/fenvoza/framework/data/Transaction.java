// Host stand-in: statements kept until commit, then run in one JDBC transaction.
package com.fenvoza.framework.data;

import com.fenvoza.framework.orm.DAO;
import com.fenvoza.framework.orm.DAOSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {
	private List<Q> statements = new ArrayList<>();
	private String exceptionMessage;

	public void insert(DAO<?> dao) {
		Map<String, Object> values = dao.toMapx();
		statements.add(new Q("insert into " + dao.getClass().getSimpleName() + "(" + String.join(",", values.keySet())
				+ ") values(" + "?,".repeat(values.size() - 1) + "?)", values.values().toArray()));
	}

	public void update(DAO<?> dao) {
		Map<String, Object> values = dao.toMapx();
		statements.add(new Q("update " + dao.getClass().getSimpleName() + " set " + String.join("=?,", values.keySet()) + "=?",
				values.values().toArray()).append(" where ID=?", dao.getID()));
	}

	/**
	 * Operation 5 deletes each row of the set.
	 */
	public void add(DAOSet<?> set, int operation) {
		for (DAO<?> dao : set) {
			if (operation == 5) {
				statements.add(new Q("delete from " + dao.getClass().getSimpleName() + " where ID=?", dao.getID()));
			}
		}
	}

	public boolean commit() {
		try {
			new Q("set autocommit false").executeNoQuery();
			for (Q statement : statements) {
				statement.executeNoQuery();
			}
			new Q("commit").executeNoQuery();
			return true;
		} catch (IllegalStateException e) {
			exceptionMessage = e.getMessage();
			new Q("rollback").executeNoQuery();
			return false;
		} finally {
			statements.clear();
			new Q("set autocommit true").executeNoQuery();
		}
	}

	public String getExceptionMessage() {
		return exceptionMessage;
	}
}
