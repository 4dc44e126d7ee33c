/*
 * Carries the URLs and display options from a query response, read by Gson as a BaseResponse
 * subclass.
 */
package com.meldalor.event.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Each URL field and the error may be null; showOnStart maps onto a non-null Boolean.
 */
data class UrlResponse(
        val translationUrl: String?,
        val streamUrl: String?,
        val pageUrl: String?,
        val matchCenterUrls: List<String>?,
        val mcHeightByWidth: Double?,
        @SerializedName("showOnStart") val shouldShowOnStart: Boolean,
        val error: JsonElement?
) : BaseResponse()
