package com.fenvoza.sitestyle;

import com.fenvoza.platform.privilege.AbstractMenuPriv;

public class SiteStyleMenuPriv extends AbstractMenuPriv
{
  /**
   * Item IDs below are this menu ID plus a dot and the action name.
   */
  public static final String MenuID = "SiteStyleManage";
  public static final String AddStyle = "SiteStyleManage.AddStyle";
  public static final String EditStyle = "SiteStyleManage.EditStyle";
  public static final String DeleteStyle = "SiteStyleManage.DeleteStyle";

  public static final String AddSubject = "SiteStyleManage.AddSubject";
  public static final String EditSubject = "SiteStyleManage.EditSubject";
  public static final String DeleteSubject = "SiteStyleManage.DeleteSubject";

  /**
   * The strings passed to addItem repeat the constants above and must be changed together with
   * them.
   */
  public SiteStyleMenuPriv()
  {
    // No parent menu is given.
    super("SiteStyleManage", null);
    addItem("SiteStyleManage.AddStyle", "@{Sitestyle.AddStyle}");
    addItem("SiteStyleManage.EditStyle", "@{Sitestyle.EditStyle}");
    addItem("SiteStyleManage.DeleteStyle", "@{Sitestyle.DeleteStyle}");
    addItem("SiteStyleManage.AddSubject", "@{Sitestyle.AddSubject}");
    addItem("SiteStyleManage.EditSubject", "@{Sitestyle.EditSubject}");
    addItem("SiteStyleManage.DeleteSubject", "@{Sitestyle.DeleteSubject}");
  }
}
