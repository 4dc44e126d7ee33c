/*
 * Unlike the other replies it does not extend BaseResponse, and the JSON result field is read
 * directly as a Boolean.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.google.gson.annotations.SerializedName

class HelpCenterIsFeedbackExistsResponse(
    @SerializedName("result") val feedbackExists: Boolean,
    val errorCode: Int = 0,
    val errorMessage: String? = null,
    val errorValue: String? = null,
)
