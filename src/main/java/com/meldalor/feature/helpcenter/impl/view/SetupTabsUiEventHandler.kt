/*
 * Forwards each UI event to the fragment's handleUiEvent, with the same effect as
 * PopulateContentUiEventHandler.
 */
package com.meldalor.feature.helpcenter.impl.view

import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

private class SetupTabsUiEventHandler(private val fragment: HelpCenterFragment) :
    (HelpCenterUiEvent) -> Unit {
    override fun invoke(uiEvent: HelpCenterUiEvent) {
        fragment.handleUiEvent(uiEvent)
    }
}
