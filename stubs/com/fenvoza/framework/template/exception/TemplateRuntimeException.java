// Host stand-in: a template tag's refusal to render.
package com.fenvoza.framework.template.exception;

import com.fenvoza.staticize.tag.SimpleTag;

public class TemplateRuntimeException extends Exception {
	public TemplateRuntimeException(String message, SimpleTag tag) {
		super(message);
	}
}
