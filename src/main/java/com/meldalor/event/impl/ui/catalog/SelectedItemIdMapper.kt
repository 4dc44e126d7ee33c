/*
 * Joins the widget id and param with an underscore, so W and 5 give W_5.
 */
package com.meldalor.event.impl.ui.catalog

private class SelectedItemIdMapper(
    private val selectableWidgetId: String,
) : (String) -> String {

    override operator fun invoke(
        param: String,
    ): String {
        return selectableWidgetId + "_" + param
    }
}
