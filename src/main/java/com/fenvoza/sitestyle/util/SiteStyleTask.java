/*
 * Scheduled task that runs SiteStyleBL.process on its own thread and logs how long it took; a
 * trigger that arrives while this instance's run is unfinished is skipped.
 */
package com.fenvoza.sitestyle.util;

import com.fenvoza.framework.schedule.SystemTask;
import com.fenvoza.framework.utility.LogUtil;
import com.fenvoza.sitestyle.bl.SiteStyleBL;

public class SiteStyleTask extends SystemTask{
	
	private volatile boolean isRunning = false;
	private static Object mutex = new Object();
	public static String ID = "com.fenvoza.sitestyle.impl.SiteStyleTask";
	
	public SiteStyleTask() {
	}
	
	public String getExtendItemID() {
		return ID;
	}
	
	public String getExtendItemName() {
		return "@{Sitestyle.SiteStyleUpdateTask}";
	}
	
	public String getDefaultCronExpression() {
		return "*/2 * * * *";
	}
	
	@Override
	public void execute() {
		if(isRunning) {
			return;
		}
		synchronized(mutex) {
			// Checked again under the lock so two concurrent triggers cannot both start a run.
			if(isRunning) {
				return;
			}
			isRunning = true;
			new Thread() {
				@Override
				public void run() {
					long t = System.currentTimeMillis();
					try {
						SiteStyleBL.process();
					} finally {
						// Cleared in finally so a failed run does not block later triggers.
						isRunning = false;
					}
					LogUtil.info("站点风格替换文件耗时："+(System.currentTimeMillis()-t)+"毫秒");
				}
			}.start();
		}
	}
}
