package com.meldalor.feature.club.commons.network.dto

/**
 * One gallery picture of a club; isMain marks which picture to feature.
 */
internal class GalleryDTO(
        val isMain: Boolean,
        val description: String,
        val image: String
)
