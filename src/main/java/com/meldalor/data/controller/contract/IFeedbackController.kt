/*
 * Contract for sending feedback with a rating, a message and an optional email, completing as an
 * Rx Completable.
 */
package com.meldalor.data.controller.contract

import androidx.annotation.IntRange

import io.reactivex.Completable

interface IFeedbackController {

    fun sendFeedback(@IntRange(from = 1, to = 5) rating: Int, message: String, email: String?): Completable
}
