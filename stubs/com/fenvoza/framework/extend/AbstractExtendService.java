// Host stand-in: an extension service; the host creates its one instance and registers its items.
package com.fenvoza.framework.extend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractExtendService<T extends IExtendItem> {
	private static Map<Class<?>, AbstractExtendService<?>> instances = new HashMap<>();
	private List<T> items = new ArrayList<>();

	protected AbstractExtendService() {
		instances.put(getClass(), this);
	}

	public static AbstractExtendService<?> findInstance(Class<?> type) {
		return instances.get(type);
	}

	public List<T> getAll() {
		return items;
	}
}
