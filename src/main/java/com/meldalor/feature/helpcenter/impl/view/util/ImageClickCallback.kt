/*
 * Forwards a clicked image URL to the UI event callback as an ImageClicked event.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

internal class ImageClickCallback(
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit
) : (String) -> Unit {

    override fun invoke(url: String) {
        uiEventCallback.invoke(HelpCenterUiEvent.ImageClicked(url))
    }
}
