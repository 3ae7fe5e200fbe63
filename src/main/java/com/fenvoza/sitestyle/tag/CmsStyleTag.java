/*
 * Renders a site style block into a page template through a cms:style tag with a required code
 * attribute. onTagStart looks up the style by that code and the Site.ID from the template context,
 * then branches. In preview it writes the HTML of the currently valid style node straight into the
 * output. Otherwise it makes sure an include file for the page's depth exists under the site root
 * and writes a server-side include directive pointing at it, with isWithin keeping the paths it
 * touches inside the site root.
 */
package com.fenvoza.sitestyle.tag;

import com.fenvoza.contentcore.util.SiteUtil;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.framework.template.TagAttr;
import com.fenvoza.framework.template.exception.TemplateRuntimeException;
import com.fenvoza.framework.utility.FileUtil;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.schema.ZCSiteStyle;
import com.fenvoza.schema.ZCStyleNode;
import com.fenvoza.sitestyle.SiteStylePlugin;
import com.fenvoza.staticize.tag.SimpleTag;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CmsStyleTag extends SimpleTag {
	private String code;

	public List<TagAttr> getTagAttrs() {
		List<TagAttr> result = new ArrayList<TagAttr>();

		result.add(new TagAttr("code", true, 1, "@{Sitestyle.CmsStyleTag.styleIDUsage}"));
		return result;
	}

	/**
	 * Fails with a template error when code is empty or no style matches it for the current site;
	 * when several match, the first one is used.
	 */
	public int onTagStart() throws TemplateRuntimeException {
		String code = attributes.getString("code");
		if (StringUtil.isEmpty(code)) {
			throw new TemplateRuntimeException("code Can't Empty",this);
		}
		ZCSiteStyle style = new ZCSiteStyle();
		style.setCode(code);
		style.setSiteID(context.eval("Site.ID"));
		DAOSet<ZCSiteStyle> ds = style.query();
		if (ds.size() == 0) {
			throw new TemplateRuntimeException(Lang.get("Block.BlockNotFound"),this);
		}
		style = ds.get(0);
		String prefix = context.eval("Prefix");

		// directory depth of the current page, used to name the include file per level
		int level = StringUtil.count(prefix, "../");

		if (context.isPreview()) {
			// preview: output the content of the node valid at this moment
			Date time = new Date();
			ZCStyleNode node = new ZCStyleNode();
			node.setSiteStyleID(style.getID());
			DAOSet<ZCStyleNode> dss = node.query(new Q("where starttime <= ? and endtime > ?", time, time));
			if (dss.size() > 0) {
				node = dss.get(0);
				String html = node.getContent();
				// Every ${Prefix} in the stored content is replaced by this page's relative
				// prefix.
				html = StringUtil.replaceEx(html, "${Prefix}", prefix);
				pageContext.getOut().write(html);
			}
		} else {
			// publish: make sure the include file exists and output an SSI include
			String root = SiteUtil.getSiteRoot(style.getSiteID());
			String styleFolder = root + style.getPath();
			// One file per depth; for example path include_style/, code header and prefix ../ give
			// include_style/header_1.html.
			String stylePath = style.getPath() + code + "_" + level + ".html";
			String path = root + stylePath;
			// Rejects style paths that resolve outside the site root, such as one climbing out
			// with ../, before any directory or file is created.
			if (!isWithin(root, styleFolder) || !isWithin(root, path)) {
				throw new TemplateRuntimeException("Invalid style path: " + stylePath, this);
			}
			FileUtil.mkdir(styleFolder);
			// An empty file is written only when none exists, so content already there is left
			// alone.
			if (!FileUtil.exists(path)) {
				FileUtil.writeText(path, "");
			}
			// A leading slash gets a dot so the include stays relative; /inc/a_0.html becomes
			// ./inc/a_0.html.
			if (stylePath.startsWith("/")) {
				stylePath = "." + stylePath;
			}
			pageContext.getOut().write("<!--#include virtual=\"" + stylePath + "\"-->");
		}
		return 0;
	}

	/**
	 * Compares canonical paths, so .. segments are resolved first; the added separator stops a
	 * sibling such as /site10 passing for base /site1, and an IOException counts as outside.
	 */
	private static boolean isWithin(String base, String path) {
		try {
			String basePath = new File(base).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return target.equals(basePath) || target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	public String getPrefix() {
		return "cms";
	}

	public String getTagName() {
		return "style";
	}

	public String getDescription() {
		return "@{Sitestyle.CmsStyleTagDesc}";
	}

	public String getExtendItemName() {
		return "@{Sitestyle.CmsStyleTagName}";
	}

	public String getPluginID() {
		return SiteStylePlugin.ID;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
