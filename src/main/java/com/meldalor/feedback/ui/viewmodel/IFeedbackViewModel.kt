/*
 * Contract for the feedback screen: read-only LiveData for the pre-filled email and for send
 * outcomes, plus the action that sends feedback.
 */
package com.meldalor.feedback.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.feedback.ui.vo.FeedbackSendingResultVO

interface IFeedbackViewModel : IViewModel {
    val email: LiveData<String>
    val feedbackSendResult: LiveData<FeedbackSendingResultVO>
    fun sendFeedback(message: String, email: String?)
}
