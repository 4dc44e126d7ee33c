package com.meldalor.ui.viewmodel.contract

import androidx.annotation.IntRange
import io.reactivex.Completable

interface IFeedbackViewModel : IViewModel {
    /**
     * Rating must lie from 1 to 5; email is optional and may be null.
     */
    fun sendFeedback(@IntRange(from = 1, to = 5) rating: Int, message: String, email: String?): Completable
}
