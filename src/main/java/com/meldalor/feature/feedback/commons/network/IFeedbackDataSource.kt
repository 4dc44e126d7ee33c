/*
 * Contract for sending a rating, a message and an optional email.
 */
package com.meldalor.feature.feedback.commons.network

import io.reactivex.Completable

interface IFeedbackDataSource {
    fun sendFeedback(rating: Int, message: String, email: String?): Completable
}
