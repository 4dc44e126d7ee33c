/*
 * Tabs in display order; a null selectedTabId means the first tab is selected.
 */
package com.meldalor.core.commons.ui.widget.tabbar

data class TabbarVO(
    val items : List<TabbarItemVO>,
    val selectedTabId : String?
)
