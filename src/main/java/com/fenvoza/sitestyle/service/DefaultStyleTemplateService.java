/*
 * Turns every registered style template into a table with one row per template: its ID, its name
 * resolved through Lang, its logo path, and a Template column holding its script in a script tag
 * followed by its stylesheet in a style tag.
 */
package com.fenvoza.sitestyle.service;

import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.extend.AbstractExtendService;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.sitestyle.IStyleTemplate;

public class DefaultStyleTemplateService extends AbstractExtendService<IStyleTemplate>
{
  public static DefaultStyleTemplateService getInstance()
  {
    // Returns the service instance registered for this class.
    return (DefaultStyleTemplateService)findInstance(DefaultStyleTemplateService.class);
  }

  public static DataTable getStyleDataTable()
  {
    DataTable dt = new DataTable();
    dt.insertColumns(new String[] { "ID", "Name", "LogoFile", "Template" });
    // Each template's script and stylesheet are read again every time the table is built.
    for (IStyleTemplate st : getInstance().getAll())
    {
      StringBuilder sb = new StringBuilder();
      sb.append("<script>\n").append(st.getJSFile()).append("\n</script>");
      sb.append("\n");
      sb.append("<style>\n").append(st.getCSSFile()).append("\n</style>");
      dt.insertRow(new Object[] { st.getExtendItemID(), Lang.get(st.getExtendItemName()), st.getLogoFile(), sb.toString() });
    }
    return dt;
  }
}
