/*
 * Turns a post click, given as its id and a list of strings, into a PostClicked event for the UI
 * event callback.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

internal class PostClickAliasCallback(
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit
) : (String, List<String>) -> Unit {

    override fun invoke(id: String, alias: List<String>) {
        uiEventCallback.invoke(HelpCenterUiEvent.PostClicked(id, alias))
    }
}
