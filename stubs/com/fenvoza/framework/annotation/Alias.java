// Host stand-in: the name under which the host calls a UI class.
package com.fenvoza.framework.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Alias {
	String value();
}
