/*
 * Contract for submitting a rating, a message and an optional email as a Completable.
 */
package com.meldalor.feedback.domain.controller

import io.reactivex.Completable

interface IFeedbackController {
    fun sendFeedback(rating: Int, message: String, email: String?): Completable
}
