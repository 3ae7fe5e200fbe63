// Host stand-in: an item that a plug-in registers with the host.
package com.fenvoza.framework.extend;

public interface IExtendItem {
	String getExtendItemID();

	String getExtendItemName();
}
