// Host stand-in: an attribute that a template tag takes.
package com.fenvoza.framework.template;

public class TagAttr {
	private String name;
	private boolean mandatory;
	private int dataType;
	private String usage;

	public TagAttr(String name, boolean mandatory, int dataType, String usage) {
		this.name = name;
		this.mandatory = mandatory;
		this.dataType = dataType;
		this.usage = usage;
	}
}
