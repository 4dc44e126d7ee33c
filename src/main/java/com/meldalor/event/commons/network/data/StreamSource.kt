package com.meldalor.event.commons.network.data

import android.net.Uri

/**
 * [uri] can both be video or audio
 */
data class StreamSource(val type: StreamType, val uri: Uri, val isFullScreenBlocked: Boolean)
