/*
 * Forwards a clicked link string to the UI event callback as a LinkClicked event.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

internal class LinkClickCallback(
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit
) : (String) -> Unit {

    override fun invoke(link: String) {
        uiEventCallback.invoke(HelpCenterUiEvent.LinkClicked(link))
    }
}
