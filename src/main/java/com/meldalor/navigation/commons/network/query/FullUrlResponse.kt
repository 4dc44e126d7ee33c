/*
 * Parses the full_url JSON field into a BaseResponse subclass for the lookup.
 */
package com.meldalor.navigation.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName

class FullUrlResponse(
    @SerializedName("full_url")
    val fullUrl: String
): BaseResponse()
