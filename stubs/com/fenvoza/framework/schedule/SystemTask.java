// Host stand-in: a task that the host runs on its cron expression.
package com.fenvoza.framework.schedule;

import com.fenvoza.framework.extend.IExtendItem;

public abstract class SystemTask implements IExtendItem {
	public abstract void execute();
}
