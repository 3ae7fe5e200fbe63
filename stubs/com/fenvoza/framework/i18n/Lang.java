// Host stand-in: the texts of @{...} keys, from the language files lang/zh-cn.properties on the class path.
package com.fenvoza.framework.i18n;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

public class Lang {
	private static Properties texts;

	public static synchronized String get(String key) {
		if (texts == null) {
			texts = new Properties();
			try {
				for (URL url : Collections.list(Lang.class.getClassLoader().getResources("lang/zh-cn.properties"))) {
					texts.load(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		String name = key.startsWith("@{") && key.endsWith("}") ? key.substring(2, key.length() - 1) : key;
		return texts.getProperty(name, key);
	}
}
