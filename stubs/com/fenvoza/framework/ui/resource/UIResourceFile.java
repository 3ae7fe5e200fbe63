// Host stand-in: a file under the web context root.
package com.fenvoza.framework.ui.resource;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class UIResourceFile {
	private File file;

	public UIResourceFile(String path) {
		file = new File(path);
	}

	public UIResourceFile[] listFiles() {
		return Arrays.stream(file.listFiles()).map(f -> new UIResourceFile(f.getPath())).toArray(UIResourceFile[]::new);
	}

	public boolean isDirectory() {
		return file.isDirectory();
	}

	public String getName() {
		return file.getName();
	}

	public byte[] readByte() {
		try {
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String readText() {
		return new String(readByte(), StandardCharsets.UTF_8);
	}
}
