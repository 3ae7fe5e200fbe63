// Host stand-in: a template tag; the host sets its attributes, page context and output before onTagStart.
package com.fenvoza.staticize.tag;

import com.fenvoza.framework.extend.IExtendItem;
import com.fenvoza.framework.template.exception.TemplateRuntimeException;

import java.io.StringWriter;
import java.util.HashMap;

public abstract class SimpleTag implements IExtendItem {
	public Attributes attributes = new Attributes();
	public Context context = new Context();
	public PageContext pageContext = new PageContext();

	public abstract String getPrefix();

	public abstract String getTagName();

	public abstract int onTagStart() throws TemplateRuntimeException;

	public String getExtendItemID() {
		return getPrefix() + ":" + getTagName();
	}

	public static class Attributes extends HashMap<String, String> {
		public String getString(String name) {
			return get(name);
		}
	}

	public static class Context extends HashMap<String, String> {
		public String eval(String name) {
			return get(name);
		}

		public boolean isPreview() {
			return "true".equals(get("Preview"));
		}
	}

	public static class PageContext {
		private StringWriter out = new StringWriter();

		public StringWriter getOut() {
			return out;
		}
	}
}
