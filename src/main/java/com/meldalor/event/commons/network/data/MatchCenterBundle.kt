/*
 * TV URIs, height-by-width aspect ratio and start flag; a null URI list reads as empty.
 */
package com.meldalor.event.commons.network.data

import android.net.Uri

/**
 * Fields related with TV
 */
class MatchCenterBundle(
        private val _uris: List<Uri>?,
        val aspectRatioHeightByWidth: Double,
        val shouldShowOnStart: Boolean
) {
    val uris
        get() = _uris ?: emptyList()
}
