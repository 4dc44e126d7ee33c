/*
 * Forwards feedback straight to the held handle and returns its Completable; the one-to-five
 * rating range is declared only by annotation.
 */
package com.meldalor.data.controller.impl

import androidx.annotation.IntRange
import com.meldalor.data.controller.contract.IFeedbackController
import com.meldalor.sdk.FeedbackHandle
import io.reactivex.Completable

class FeedbackController(private val handle: FeedbackHandle) : IFeedbackController {
    override fun sendFeedback(@IntRange(from = 1, to = 5) rating: Int, message: String, email: String?): Completable {
        return handle.sendFeedback(rating, message, email)
    }
}
