/*
 * Read-only contract the feedback screen observes: a prefilled email, a one-shot send result, and
 * a send action with an optional email, plus footer behaviour.
 */
package com.meldalor.feature.feedback.impl.fon.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.feedback.commons.vo.FeedbackSendingResultVO
import com.meldalor.footer.api.ui.IFooterVMDelegate

interface IFeedbackViewModel : IViewModel, IFooterVMDelegate {

    val email: LiveData<String>

    val feedbackSendResult: LiveData<FeedbackSendingResultVO>

    fun sendFeedback(message: String, email: String?)

}
