/*
 * Contract for an article feedback screen: sendFeedback takes the message text, and its progress
 * and outcome are observed through two LiveData values.
 */
package com.meldalor.helpcenter.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.helpcenter.ui.vo.HelpCenterArticleFeedbackSendingResultVO

interface IHelpCenterArticleFeedbackViewModel : IViewModel {
    val isFeedbackSent: LiveData<Boolean>
    val feedbackSendResult: LiveData<HelpCenterArticleFeedbackSendingResultVO>
    fun sendFeedback(message: String)
}
