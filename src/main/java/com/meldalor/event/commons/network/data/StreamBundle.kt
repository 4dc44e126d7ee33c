/*
 * Shared shape of the audio and video bundles: a URI and a start flag.
 */
package com.meldalor.event.commons.network.data

import android.net.Uri

/**
 * Info about TV
 */
interface StreamBundle {
    val uri: Uri
    val shouldShowOnStart: Boolean
}
