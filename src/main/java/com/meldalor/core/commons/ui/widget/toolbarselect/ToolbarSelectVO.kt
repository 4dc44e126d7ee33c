/*
 * Immutable state for the tab row: the tabs and the selected id.
 */
package com.meldalor.core.commons.ui.widget.toolbarselect

data class ToolbarSelectVO(
    val items: List<ToolbarSelectItemVO>,
    val selectedItemId: String
)
