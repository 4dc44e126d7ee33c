/*
 * Callback receiving an agent message id and the chosen feedback type.
 */
package com.meldalor.feature.chat.impl.ui.callback

import com.meldalor.feature.chat.api.domain.data.FeedbackType

fun interface IFeedbackOnButtonClickListener {
    fun onButtonClick(agentMessageId: String, feedbackType: FeedbackType)
}
