/*
 * One club gallery image, with a flag marking the main picture.
 */
package com.meldalor.feature.club.commons.network.dto

class GalleryDTO(
        val isMain: Boolean,
        val description: String,
        val image: String
)
