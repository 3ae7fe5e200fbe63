// Host stand-in: file helpers.
package com.fenvoza.framework.utility;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtil {
	public static boolean writeText(String path, String text) {
		return writeByte(path, text.getBytes(StandardCharsets.UTF_8));
	}

	public static boolean writeByte(String path, byte[] bytes) {
		try {
			mkdir(new File(path).getParent());
			Files.write(new File(path).toPath(), bytes);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean mkdir(String path) {
		return new File(path).mkdirs();
	}

	public static boolean exists(String path) {
		return new File(path).exists();
	}

	public static String getExtension(String name) {
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}
}
