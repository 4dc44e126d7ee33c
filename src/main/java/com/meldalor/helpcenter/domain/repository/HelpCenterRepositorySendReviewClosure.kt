/*
 * Maps a send-review response to a Resource. An error code of zero yields Success carrying the
 * response's success flag. Any other code yields Error with the code, value and message.
 */
package com.meldalor.helpcenter.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.helpcenter.response.review.HelpCenterSendReviewResponse
import io.reactivex.functions.Function

internal object HelpCenterRepositorySendReviewClosure : Function<HelpCenterSendReviewResponse, Resource<Boolean>> {
    override fun apply(response: HelpCenterSendReviewResponse): Resource<Boolean> {
        return if (response.errorCode == 0) {
            Resource.Success(response.isSuccess, Resource.Source.ACTIVE)
        } else {
            Resource.Error(response.errorCode, response.errorValue, response.errorMessage)
        }
    }
}
