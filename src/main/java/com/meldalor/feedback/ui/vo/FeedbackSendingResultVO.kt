/*
 * Outcome of a feedback send: the singleton Success, or Error with a displayable message.
 */
package com.meldalor.feedback.ui.vo

import com.meldalor.core.vo.StringVO

sealed class FeedbackSendingResultVO {
    object Success : FeedbackSendingResultVO()
    class Error(val message: StringVO) : FeedbackSendingResultVO()
}
