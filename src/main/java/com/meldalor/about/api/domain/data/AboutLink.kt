package com.meldalor.about.api.domain.data

/**
 * Immutable link entry holding a caption, a URL and a numeric sortOrder.
 */
data class AboutLink(
    val caption: String,
    val url: String,
    val sortOrder: Double,
)
