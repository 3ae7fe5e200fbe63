// Host stand-in: a plug-in's failure to start or stop.
package com.fenvoza.framework.extend.plugin;

public class PluginException extends Exception {
}
