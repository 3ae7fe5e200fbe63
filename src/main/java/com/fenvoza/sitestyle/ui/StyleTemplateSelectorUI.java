/*
 * Feeds a selector list with the style templates from
 * DefaultStyleTemplateService.getStyleDataTable, bound unchanged to the data list action.
 */
package com.fenvoza.sitestyle.ui;

import com.fenvoza.framework.UIFacade;
import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.annotation.Priv;
import com.fenvoza.framework.ui.control.DataListAction;
import com.fenvoza.sitestyle.service.DefaultStyleTemplateService;

@Alias("styleTemplateSelector")
public class StyleTemplateSelectorUI extends UIFacade {
	@Priv
	public void bindList(DataListAction dla) {
		dla.bindData(DefaultStyleTemplateService.getStyleDataTable());
	}
}
