/*
 * Forwards the URL of a clicked video thumbnail to the UI event callback as a
 * VideoThumbnailClicked event.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

internal class VideoThumbnailCallback(
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit
) : (String) -> Unit {

    override fun invoke(url: String) {
        uiEventCallback.invoke(HelpCenterUiEvent.VideoThumbnailClicked(url))
    }
}
