/*
 * Feedback contract: it sends a rating annotated to the range 1 to 5, a message and an optional
 * email, and finishes or fails as a Completable.
 */
package com.meldalor.ui.viewmodel.contract

import androidx.annotation.IntRange
import io.reactivex.Completable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IFeedbackViewModel : IViewModel {
    fun sendFeedback(@IntRange(from = 1, to = 5) rating: Int, message: String, email: String?): Completable
}
