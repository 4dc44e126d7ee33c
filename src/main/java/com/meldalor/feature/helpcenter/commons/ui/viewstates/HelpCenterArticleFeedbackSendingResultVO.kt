/*
 * Result of sending article feedback: a success singleton with no data, or an error that carries a
 * message to display.
 */
package com.meldalor.feature.helpcenter.commons.ui.viewstates

import com.solrerix.ui.core.common.vo.IStringVO

sealed class HelpCenterArticleFeedbackSendingResultVO {
    object Success : HelpCenterArticleFeedbackSendingResultVO()
    class Error(val message: IStringVO) : HelpCenterArticleFeedbackSendingResultVO()
}
