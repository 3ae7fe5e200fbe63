// Host stand-in: marks a UI method that the host may call.
package com.fenvoza.framework.annotation;

public @interface Priv {
}
