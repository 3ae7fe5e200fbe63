// Host stand-in: a plug-in that the host starts at boot.
package com.fenvoza.framework.extend.plugin;

public abstract class AbstractPlugin {
	public abstract void start() throws PluginException;

	public abstract void stop() throws PluginException;
}
