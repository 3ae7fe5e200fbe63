/*
 * New Year's Day style template, giving its ID, a localized name key, a logo path relative to the
 * application context, and script and stylesheet text read from sitestyle/template on every call.
 */
package com.fenvoza.sitestyle.item;

import com.fenvoza.framework.Config;
import com.fenvoza.framework.ui.resource.UIResourceFile;
import com.fenvoza.sitestyle.IStyleTemplate;

public class NewYearsDayTemplate
  implements IStyleTemplate
{
  public static String ID = "NewYearsDay";
  public static String Name = "@{sitestyle.template.NewYearsDay}";

  public String getExtendItemID()
  {
    return ID;
  }

  public String getExtendItemName()
  {
    return Name;
  }

  public String getLogoFile()
  {
    return "sitestyle/template/ydlogo.jpg";
  }

  public String getJSFile()
  {
    // Reads the file again each time rather than caching its text.
    return new UIResourceFile(Config.getContextRealPath() + "sitestyle/template/yd.js").readText();
  }

  public String getCSSFile()
  {
    return new UIResourceFile(Config.getContextRealPath() + "sitestyle/template/yd.css").readText();
  }
}
