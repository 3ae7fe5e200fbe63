/*
 * At plugin start on an installed system, gives every site an upload/_SiteStyle/ folder and copies
 * the bundled template images from sitestyle/template into it. A file already at the target is
 * left alone, so a restart does not overwrite images a site has replaced.
 */
package com.fenvoza.sitestyle;

import com.fenvoza.contentcore.util.SiteUtil;
import com.fenvoza.framework.Config;
import com.fenvoza.framework.extend.plugin.AbstractPlugin;
import com.fenvoza.framework.extend.plugin.PluginException;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.framework.ui.resource.UIResourceFile;
import com.fenvoza.framework.utility.FileUtil;
import com.fenvoza.schema.ZCSite;

import java.io.File;

public class SiteStylePlugin extends AbstractPlugin
{
  public static String ID = "com.fenvoza.sitestyle";

  public void start()
    throws PluginException
  {
    // Before installation no site list is available, so nothing is done.
    if (Config.isInstalled())
    {
      DAOSet<ZCSite> sites = SiteUtil.getSites();
      for (ZCSite site : sites)
      {
        String siteRoot = SiteUtil.getSiteRoot(site.getID());
        String path = siteRoot + "upload/_SiteStyle/";
        File file = new File(path);
        if (!file.exists()) {
          FileUtil.mkdir(path);
        }
        // The template folder is listed again for each site; only the target path differs.
        UIResourceFile uiFiles = new UIResourceFile(Config.getContextRealPath() + "sitestyle/template");
        for (UIResourceFile uiFile : uiFiles.listFiles()) {
          // Keeps non-directory entries whose lowercased extension is found inside the
          // pipe-separated image list and that are not yet at the target.
          if (!uiFile.isDirectory() && "jpg|jpeg|bmp|png|gif".indexOf(FileUtil.getExtension(uiFile.getName()).toLowerCase()) >= 0 && 
            !FileUtil.exists(path + uiFile.getName()))
          {
            FileUtil.writeByte(path + uiFile.getName(), uiFile.readByte());
          }
        }
      }
    }
  }

  public void stop()
    throws PluginException
  {
  }
}
