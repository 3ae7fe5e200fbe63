/*
 * Registers the site style management menu privilege with six sub-privileges for adding, editing
 * and deleting styles and subjects, each shown with a localized label.
 */
package com.fenvoza.sitestyle;

import com.fenvoza.platform.privilege.AbstractMenuPriv;

public class SiteStyleMenuPriv extends AbstractMenuPriv
{
  public static final String MenuID = "SiteStyleManage";
  public static final String AddStyle = "SiteStyleManage.AddStyle";
  public static final String EditStyle = "SiteStyleManage.EditStyle";
  public static final String DeleteStyle = "SiteStyleManage.DeleteStyle";

  public static final String AddSubject = "SiteStyleManage.AddSubject";
  public static final String EditSubject = "SiteStyleManage.EditSubject";
  public static final String DeleteSubject = "SiteStyleManage.DeleteSubject";

  public SiteStyleMenuPriv()
  {
    super(MenuID, null);
    // Each item pairs an ID prefixed with the menu ID with an @{...} language key that is resolved
    // to its display label.
    addItem(AddStyle, "@{Sitestyle.AddStyle}");
    addItem(EditStyle, "@{Sitestyle.EditStyle}");
    addItem(DeleteStyle, "@{Sitestyle.DeleteStyle}");
    addItem(AddSubject, "@{Sitestyle.AddSubject}");
    addItem(EditSubject, "@{Sitestyle.EditSubject}");
    addItem(DeleteSubject, "@{Sitestyle.DeleteSubject}");
  }
}
