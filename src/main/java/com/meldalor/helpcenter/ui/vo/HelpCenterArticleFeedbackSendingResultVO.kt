/*
 * Result of sending article feedback: success, or an error carrying a displayable message.
 */
package com.meldalor.helpcenter.ui.vo

import com.meldalor.core.vo.StringVO

sealed class HelpCenterArticleFeedbackSendingResultVO {
    object Success : HelpCenterArticleFeedbackSendingResultVO()

    class Error(val message: StringVO) : HelpCenterArticleFeedbackSendingResultVO()
}
