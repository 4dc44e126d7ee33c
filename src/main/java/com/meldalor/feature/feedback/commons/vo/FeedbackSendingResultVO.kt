/*
 * Outcome of a feedback send: either success or an error carrying a message.
 */
package com.meldalor.feature.feedback.commons.vo

import com.solrerix.ui.core.common.vo.IStringVO

sealed class FeedbackSendingResultVO {
    object Success : FeedbackSendingResultVO()
    class Error(val message: IStringVO) : FeedbackSendingResultVO()
}
