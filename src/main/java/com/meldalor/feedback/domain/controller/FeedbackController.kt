/*
 * Implements IFeedbackController by passing each send straight to the SDK FeedbackHandle and
 * returning its Completable unchanged.
 */
package com.meldalor.feedback.domain.controller

import com.meldalor.sdk.FeedbackHandle
import io.reactivex.Completable

class FeedbackController(private val handle: FeedbackHandle) : IFeedbackController {
    override fun sendFeedback(rating: Int, message: String, email: String?): Completable =
        handle.sendFeedback(rating, message, email)
}
