/*
 * Pairs an audio stream URI with the show-on-start flag.
 */
package com.meldalor.event.commons.network.data

import android.net.Uri

data class AudioStreamBundle(
        override val uri: Uri,
        override val shouldShowOnStart: Boolean
) : StreamBundle
