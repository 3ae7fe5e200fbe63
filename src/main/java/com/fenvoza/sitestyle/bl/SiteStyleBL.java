/*
 * Pushes scheduled style content into site files. process() takes the styles marked in use and
 * finds their nodes whose time window contains now. It writes each node's content into that
 * style's files named <code>_<depth>.xxxx, with ${Prefix} replaced by one "../" per depth level.
 * Styles with no active node have those files emptied; if no node is active at all, every style is
 * cleaned.
 */
package com.fenvoza.sitestyle.bl;

import com.fenvoza.contentcore.util.SiteUtil;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.framework.utility.FileUtil;
import com.fenvoza.schema.ZCSiteStyle;
import com.fenvoza.schema.ZCStyleNode;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public class SiteStyleBL
{
  public static void process()
  {
    ZCSiteStyle dao = new ZCSiteStyle();
    DAOSet<ZCSiteStyle> sset = dao.query(new Q("where isUsing ='Y'"));
    List<Long> ids = new ArrayList<>();
    // Maps style ID to style so each active node can find its owning style.
    Hashtable<Long, ZCSiteStyle> stylesByID = new Hashtable<>();
    for (ZCSiteStyle siteStyle : sset)
    {
      ids.add(siteStyle.getID());
      stylesByID.put(siteStyle.getID(), siteStyle);
    }
    Date now = new Date();
    // A node is active when starttime <= now < endtime and its style is in use.
    DAOSet<ZCStyleNode> set = new ZCStyleNode().query(new Q().where().le("starttime", now).and().gt("endtime", now).and().in("siteStyleID", ids));
    if (set != null && set.size() > 0)
    {
      for (ZCStyleNode styleNode : set) {
        // If several active nodes share one style, each writes in turn and the last one's content
        // stays.
        update(stylesByID.get(styleNode.getSiteStyleID()), styleNode);
      }
      // Cleans every style, in use or not, whose ID is not among the active nodes' SiteStyleID
      // values.
      sset = dao.query(new Q().where().not().in("id", set.toDataTable().getColumnValues("SiteStyleID")));
      for (ZCSiteStyle siteStyle : sset) {
        clean(siteStyle);
      }
    }
    else
    {
      sset = dao.query();
      for (ZCSiteStyle siteStyle : sset) {
        clean(siteStyle);
      }
    }
  }

  private static void clean(ZCSiteStyle style)
  {
    String siteRoot = SiteUtil.getSiteRoot(style.getSiteID());
    
    File path = new File(siteRoot + style.getPath());
    if (path.exists()) {
      for (File file : path.listFiles()) {
        // Only files starting with "<code>_" are touched, and they are emptied rather than
        // deleted.
        if (file.isFile() && file.getName().startsWith(style.getCode() + "_")) {
          FileUtil.writeText(siteRoot + style.getPath() + file.getName(), "");
        }
      }
    }
  }

  private static void update(ZCSiteStyle style, ZCStyleNode styleNode)
  {
    String siteRoot = SiteUtil.getSiteRoot(style.getSiteID());
    String content = styleNode.getContent();
    
    File path = new File(siteRoot + style.getPath());
    if (path.exists()) {
      for (File file : path.listFiles()) {
        if (file.isFile() && file.getName().startsWith(style.getCode() + "_"))
        {
          // the part between "<code>_" and the five-character extension is the directory depth
          String level = file.getName().substring(style.getCode().length() + 1);
          level = level.substring(0, level.length() - 5);
          // For code "top" and file "top_2.html", the middle part is "2", so ${Prefix} becomes
          // "../../"; a non-numeric middle part makes parseInt throw.
          int ilevel = Integer.parseInt(level);
          level = "";
          for (int j = 0; j < ilevel; j++) {
            level = level + "../";
          }
          String fileContent = content.replace("${Prefix}", level);
          FileUtil.writeText(siteRoot + style.getPath() + file.getName(), fileContent);
        }
      }
    }
  }
}
