/*
 * Declares sending a rating, a message and an optional email as feedback, completing when the send
 * finishes.
 */
package com.meldalor.feature.feedback.api.domain.controller

import io.reactivex.Completable

interface IFeedbackController {

    fun sendFeedback(rating: Int, message: String, email: String?): Completable

}
