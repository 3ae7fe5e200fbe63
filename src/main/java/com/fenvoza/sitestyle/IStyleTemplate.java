package com.fenvoza.sitestyle;

import com.fenvoza.framework.extend.IExtendItem;

public abstract interface IStyleTemplate extends IExtendItem
{
  /**
   * Implementations return a path relative to the web context, not file contents.
   */
  public abstract String getLogoFile();

  /**
   * Returns the raw script text, not a path.
   */
  public abstract String getJSFile();

  public abstract String getCSSFile();
}
