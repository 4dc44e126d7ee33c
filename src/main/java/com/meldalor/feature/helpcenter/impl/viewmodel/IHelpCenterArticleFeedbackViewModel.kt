/*
 * Contract for article feedback: sendFeedback takes a message, while the send result and whether
 * feedback was sent are exposed as LiveData.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterArticleFeedbackSendingResultVO

internal interface IHelpCenterArticleFeedbackViewModel : IViewModel {
    fun sendFeedback(message: String)
    val feedbackSendResult: LiveData<HelpCenterArticleFeedbackSendingResultVO>
    val isFeedbackSent: LiveData<Boolean>
}
