// Host stand-in: the host's check of request values.
package com.fenvoza.framework.annotation;

public @interface Verify {
	boolean ignoreAll() default false;
}
