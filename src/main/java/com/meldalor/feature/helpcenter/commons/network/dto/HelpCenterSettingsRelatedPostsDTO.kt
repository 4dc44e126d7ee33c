/*
 * Holds the related-post settings; isShowRelatedPosts reads the JSON key showRelatedPosts.
 */
package com.meldalor.feature.helpcenter.commons.network.dto

import com.google.gson.annotations.SerializedName

class HelpCenterSettingsRelatedPostsDTO(
    val caption: String,
    @SerializedName("showRelatedPosts") val isShowRelatedPosts: Boolean,
    val maxCount: Int,
)
