/*
 * Serializable pair of a URL and an optional string resource id for its title.
 */
package com.meldalor.data.dto

import androidx.annotation.StringRes

import java.io.Serializable

data class UrlPayloadDTO(
    val url: String,
    @StringRes val titleResId: Int?
) : Serializable
