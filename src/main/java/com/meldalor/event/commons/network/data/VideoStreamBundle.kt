/*
 * Video bundle whose uri always comes from the wrapped StreamSource.
 */
package com.meldalor.event.commons.network.data

import android.net.Uri

data class VideoStreamBundle(
        val source: StreamSource,
        override val shouldShowOnStart: Boolean
) : StreamBundle {
    override val uri: Uri
        get() = source.uri
}
