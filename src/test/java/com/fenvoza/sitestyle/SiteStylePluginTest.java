/*
 * Checks that starting the host copies the style logos into site 1's upload folder, and that a
 * later start keeps a copy already there.
 */
package com.fenvoza.sitestyle;

import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class SiteStylePluginTest extends HostTest {
	@Test
	void startCopiesLogosAndKeepsACopyThere() throws Exception {
		call("start");
		Path logos = sites.resolve("1/upload/_SiteStyle");
		try (var files = Files.list(logos)) {
			assertEquals(4, files.count());
		}
		Path logo = logos.resolve("ydlogo.jpg");
		// The expected bytes come from a path relative to the working directory, so the test must
		// run from the project root.
		assertArrayEquals(Files.readAllBytes(Path.of("src/main/webapp/sitestyle/template/ydlogo.jpg")), Files.readAllBytes(logo));
		Files.writeString(logo, "edited");
		call("start");
		assertEquals("edited", Files.readString(logo));
	}
}
