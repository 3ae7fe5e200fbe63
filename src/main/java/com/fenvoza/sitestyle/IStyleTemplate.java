/*
 * Extension item giving a style template's logo path, script and stylesheet.
 */
package com.fenvoza.sitestyle;

import com.fenvoza.framework.extend.IExtendItem;

public interface IStyleTemplate extends IExtendItem
{
  public String getLogoFile();

  public String getJSFile();

  public String getCSSFile();
}
