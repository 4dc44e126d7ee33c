/*
 * Turns a post click, given as its id and route from the root, into a PostClicked event for the UI
 * event callback.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

internal class PostClickRouteCallback(
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit
) : (String, List<String>) -> Unit {

    override fun invoke(id: String, routeFromRoot: List<String>) {
        uiEventCallback.invoke(HelpCenterUiEvent.PostClicked(id, routeFromRoot))
    }
}
