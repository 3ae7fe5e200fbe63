// Host stand-in: what belongs to the call being made.
package com.fenvoza.framework;

import com.fenvoza.framework.data.Transaction;

public class Current {
	static Transaction transaction;

	public static Transaction getTransaction() {
		return transaction;
	}
}
