/*
 * Holds help-center settings parsed without BaseResponse. Two Boolean flags map from show-prefixed
 * JSON keys, and dictionary and relatedPosts may be null.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.feature.helpcenter.commons.network.dto.HelpCenterSettingsRelatedPostsDTO
import com.google.gson.annotations.SerializedName

class HelpCenterSettingsDataResponse(
    @SerializedName("showFeedback") val isShowFeedback: Boolean,
    @SerializedName("showViewPostsCount") val isShowViewPostsCount: Boolean,
    val postsSortOrder: Int,
    val dictionary: String?,
    val relatedPosts: HelpCenterSettingsRelatedPostsDTO?,
)
