// Host stand-in: base of the UI classes; the host fills Request and prints Response.
package com.fenvoza.framework;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UIFacade {
	protected Map<String, String> Request = new HashMap<>();
	protected Map<String, Object> Response = new LinkedHashMap<>();

	protected String $V(String name) {
		return Request.get(name);
	}

	protected long $L(String name) {
		try {
			return Long.parseLong($V(name));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	protected void $S(String name, Object value) {
		Response.put(name, value);
	}

	protected void success(String message) {
		$S("Status", 1);
		$S("Message", message);
	}

	protected void fail(String message) {
		$S("Status", 0);
		$S("Message", message);
	}
}
