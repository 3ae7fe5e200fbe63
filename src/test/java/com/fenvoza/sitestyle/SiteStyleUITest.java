/*
 * Drives the site style and style node UI calls through the host and checks their printed
 * Name=Value lines and grids. It covers saving, duplicate codes, per-site listing, deleting with
 * nodes, node checks, the template selector and the privilege items.
 */
package com.fenvoza.sitestyle;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SiteStyleUITest extends HostTest {
	static final String TIMES = "StartTime=2026-01-01 00:00:00";

	@Test
	void siteStyleDialogSaveAndDuplicateCode() throws Exception {
		// A new style (ID=0) gets only the default path and the in-use flag.
		assertEquals("Path=include_style/\nIsUsing=Y\n", call("SiteStyle.initDialog", "ID=0"));
		assertTrue(call("SiteStyle.save", "Name=Top", "Code=top", "Path=include_style/", "IsUsing=Y").startsWith("Status=1"));
		// The same code on the same site is refused, even with another name and path.
		assertTrue(call("SiteStyle.save", "Name=Top2", "Code=top", "Path=x/").contains("Message=别名已存在！"));
		// Saving ID 1 with its own code succeeds, so the duplicate check leaves out the row being
		// edited.
		assertTrue(call("SiteStyle.save", "ID=1", "Name=Top3", "Code=top", "Path=include_style/", "IsUsing=Y").startsWith("Status=1"));
		String dialog = call("SiteStyle.initDialog", "ID=1");
		assertTrue(dialog.contains("Name=Top3\n") && dialog.contains("SiteID=1\n") && dialog.contains("AddUser=admin\n"), dialog);
		// StatusName is the Enable code name of the Y flag, printed last.
		assertTrue(dialog.endsWith("StatusName=启用\n"), dialog);
	}

	@Test
	void siteStyleGridShowsTheCurrentSiteNewestFirst() throws Exception {
		call("SiteStyle.save", "Name=Top", "Code=top");
		// Gives the two styles different add times, so the newest-first order is fixed.
		Thread.sleep(10);
		call("SiteStyle.save", "Name=Foot", "Code=foot");
		// Each call boots the host again, so the next save goes to site 2, where the code top may
		// be reused.
		System.setProperty("host.site", "2");
		call("SiteStyle.save", "Name=Other", "Code=top");
		System.setProperty("host.site", "1");
		// Only site 1's two styles are listed: Foot (ID 2, saved later) comes before Top.
		assertEquals("Total=2\nID\tCode\tName\n2\tfoot\tFoot\n1\ttop\tTop\n", call("SiteStyle.getSiteStyleDataGrid"));
		assertTrue(call("SiteStyle.getSiteStyleDataGrid", "SearchContent=fo").startsWith("Total=1\nID\tCode\tName\n2\t"));
	}

	@Test
	void siteStyleDelRemovesStylesWithTheirNodes() throws Exception {
		call("SiteStyle.save", "Name=Top", "Code=top");
		call("SiteStyle.save", "Name=Foot", "Code=foot");
		call("StyleNode.save", "SiteStyleID=1", "Name=a", TIMES, "EndTime=2030-01-01 00:00:00");
		call("StyleNode.save", "SiteStyleID=2", "Name=b", TIMES, "EndTime=2030-01-01 00:00:00");
		assertEquals("Status=0\nMessage=选择参数错误\n", call("SiteStyle.del", "IDs=1;drop"));
		assertEquals("Status=1\nMessage=删除成功\n", call("SiteStyle.del", "IDs=1"));
		assertTrue(call("SiteStyle.getSiteStyleDataGrid").startsWith("Total=1\nID\tCode\tName\n2\t"));
		// Node b belongs to style 2 and survives; node a (ID 1) went with style 1.
		assertTrue(call("StyleNode.getStyleNodeGrid", "ID=2").startsWith("Total=1"));
		assertFalse(call("StyleNode.initDialog", "ID=1").contains("Name="));
		assertTrue(call("StyleNode.initDialog", "ID=2").contains("Name=b\n"));
	}

	@Test
	void styleNodeSaveGridDialogAndDel() throws Exception {
		call("SiteStyle.save", "Name=Top", "Code=top");
		call("SiteStyle.save", "Name=Foot", "Code=foot");
		assertTrue(call("StyleNode.save", "SiteStyleID=0", "Name=a", TIMES, "EndTime=2030-01-01 00:00:00").contains("参数不正确"));
		assertTrue(call("StyleNode.save", "SiteStyleID=1", "Name=a", TIMES, "EndTime=2030-01-01").contains("参数不正确"));
		call("StyleNode.save", "SiteStyleID=1", "Name=a", TIMES, "EndTime=2030-01-01 00:00:00");
		call("StyleNode.save", "SiteStyleID=1", "Name=b", TIMES, "EndTime=2030-01-01 00:00:00");
		// Node 2 is renamed and its end time changed, but the dialog below still shows
		// SiteStyleID=1, so an update keeps the node's style.
		assertTrue(call("StyleNode.save", "ID=2", "SiteStyleID=2", "Name=c", TIMES, "EndTime=2031-01-01 00:00:00").startsWith("Status=1"));
		assertTrue(call("StyleNode.getStyleNodeGrid", "ID=1").startsWith("Total=2"));
		assertTrue(call("StyleNode.getStyleNodeGrid", "ID=1", "SearchContent=c").startsWith("Total=1"));
		// An unknown style gives no rows and hence no column names, leaving the header line empty.
		assertEquals("Total=0\n\n", call("StyleNode.getStyleNodeGrid", "ID=9"));
		String dialog = call("StyleNode.initDialog", "ID=2");
		assertTrue(dialog.contains("EndTime=2031-01-01 00:00:00\n") && dialog.contains("SiteStyleID=1\n"), dialog);
		// Prefix is the site's preview address: the file URI of the sites folder followed by the
		// site ID.
		assertTrue(dialog.endsWith("Prefix=" + sites.toFile().toURI() + "1/\n"), dialog);
		call("StyleNode.del", "IDs=1,2");
		assertTrue(call("StyleNode.getStyleNodeGrid", "ID=1").startsWith("Total=0"));
	}

	@Test
	void templateSelectorListsTheFourTemplates() throws Exception {
		String[] rows = call("styleTemplateSelector.bindList").split("\n");
		assertEquals(5, rows.length);
		assertEquals("ID\tName\tLogoFile\tTemplate", rows[0]);
		assertTrue(rows[1].startsWith("NewYearsDay\t元旦\tsitestyle/template/ydlogo.jpg\t<script>\\ndocument.write("), rows[1]);
		assertTrue(rows[4].startsWith("MidautumnFestival\t中秋节\t") && rows[4].contains("</script>\\n<style>\\n.sitestyle-logo{"));
	}

	@Test
	void privsNameTheSixItems() throws Exception {
		String[] items = call("privs").split("\n");
		assertEquals(6, items.length);
		assertEquals("SiteStyleManage.AddStyle\t新建风格", items[0]);
		assertEquals("SiteStyleManage.DeleteSubject\t删除风格节点", items[5]);
	}
}
