/*
 * Wraps the fragment's handleUiEvent as a function value, so each UI event passed in is forwarded
 * to it unchanged.
 */
package com.meldalor.feature.helpcenter.impl.view

import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

private class PopulateContentUiEventHandler(private val fragment: HelpCenterFragment) :
    (HelpCenterUiEvent) -> Unit {
    override fun invoke(uiEvent: HelpCenterUiEvent) = fragment.handleUiEvent(uiEvent)
}
