/*
 * Checks the cms:style tag and the scheduled task that write a style's include files under site 1.
 * The tag prints an include for a file named by the code and the Prefix depth. The task fills the
 * files of in-use styles from their running node and blanks the others.
 */
package com.fenvoza.sitestyle;

import com.fenvoza.framework.template.exception.TemplateRuntimeException;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

class StyleFileTest extends HostTest {
	/**
	 * Saves a node named n for the style with the given ID, period and content.
	 */
	static void node(String style, String start, String end, String content) throws Exception {
		call("StyleNode.save", "SiteStyleID=" + style, "Name=n", "StartTime=" + start, "EndTime=" + end, "Content=" + content);
	}

	String file(String name) throws Exception {
		return Files.readString(sites.resolve("1/include_style/" + name));
	}

	@Test
	void tagPublishesTheIncludeAndRefusesBadStyles() throws Exception {
		call("SiteStyle.save", "Name=Top", "Code=top", "Path=include_style/", "IsUsing=Y");
		call("SiteStyle.save", "Name=Out", "Code=out", "Path=../x/", "IsUsing=Y");
		// The file name ends in the number of ../ steps in Prefix: ../../ gives top_2, and an
		// empty Prefix gives _0.
		assertEquals("<!--#include virtual=\"include_style/top_2.html\"-->\n", call("cms:style", "code=top", "Prefix=../../"));
		// With no node, the file is created empty.
		assertEquals("", file("top_2.html"));
		assertEquals("code Can't Empty", assertThrows(TemplateRuntimeException.class, () -> call("cms:style", "code=")).getMessage());
		assertEquals("Block.BlockNotFound", assertThrows(TemplateRuntimeException.class, () -> call("cms:style", "code=nope", "Prefix=")).getMessage());
		// A path leading out of the site folder is refused before any file is written, as the next
		// line checks.
		assertEquals("Invalid style path: ../x/out_0.html",
				assertThrows(TemplateRuntimeException.class, () -> call("cms:style", "code=out", "Prefix=")).getMessage());
		assertFalse(Files.exists(sites.resolve("x")));
	}

	@Test
	void tagPreviewShowsTheActiveNodeOfThatStyleOnly() throws Exception {
		call("SiteStyle.save", "Name=Top", "Code=top", "Path=include_style/", "IsUsing=Y");
		call("SiteStyle.save", "Name=Foot", "Code=foot", "Path=include_style/", "IsUsing=Y");
		node("2", "2020-01-01 00:00:00", "2099-01-01 00:00:00", "FOOT");
		node("1", "2020-01-01 00:00:00", "2021-01-01 00:00:00", "OLD");
		node("1", "2020-01-01 00:00:00", "2099-01-01 00:00:00", "<img src=\"${Prefix}a.jpg\"/>");
		// Only top's node that is still running is shown, with ${Prefix} replaced by the tag's
		// Prefix; the ended node and foot's node are left out.
		assertEquals("<img src=\"../../a.jpg\"/>\n", call("cms:style", "code=top", "Prefix=../../", "Preview=true"));
	}

	@Test
	void taskWritesActiveNodesAndBlanksTheRest() throws Exception {
		call("SiteStyle.save", "Name=Top", "Code=top", "Path=include_style/", "IsUsing=Y");
		call("SiteStyle.save", "Name=Foot", "Code=foot", "Path=include_style/", "IsUsing=Y");
		call("SiteStyle.save", "Name=Side", "Code=side", "Path=include_style/", "IsUsing=N");
		node("1", "2020-01-01 00:00:00", "2099-01-01 00:00:00", "top${Prefix}");
		node("2", "2020-01-01 00:00:00", "2021-01-01 00:00:00", "foot");
		node("3", "2020-01-01 00:00:00", "2099-01-01 00:00:00", "side");
		for (String code : new String[] { "top", "foot", "side" }) {
			call("cms:style", "code=" + code, "Prefix=../");
		}
		call("cms:style", "code=top", "Prefix=../../");
		Path dir = sites.resolve("1/include_style/");
		// The stale text checks that the task rewrites files it must blank.
		Files.writeString(dir.resolve("foot_1.html"), "stale");
		Files.writeString(dir.resolve("side_1.html"), "stale");
		call("task");
		// top_1 and top_2 each get their own Prefix; foot's only node has ended and side is not in
		// use, so both are blanked.
		assertEquals("top../|top../../||", file("top_1.html") + "|" + file("top_2.html") + "|" + file("foot_1.html") + "|" + file("side_1.html"));
		call("SiteStyle.save", "ID=1", "Name=Top", "Code=top", "Path=include_style/", "IsUsing=N");
		call("SiteStyle.save", "ID=2", "Name=Foot", "Code=foot", "Path=include_style/", "IsUsing=N");
		// Once a style is not in use, the task blanks its files.
		call("task");
		assertEquals("|", file("top_1.html") + "|" + file("top_2.html"));
	}
}
