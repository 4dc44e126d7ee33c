/*
 * Turns a category click, given as its id and route from the root, into a CategoryClicked event
 * for the UI event callback.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

internal class CategoryClickCallback(
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit
) : (String, List<String>) -> Unit {

    override fun invoke(id: String, routeFromRoot: List<String>) {
        uiEventCallback.invoke(HelpCenterUiEvent.CategoryClicked(id, routeFromRoot))
    }
}
