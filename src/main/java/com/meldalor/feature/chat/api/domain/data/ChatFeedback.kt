/*
 * Pairs an agent message id with the feedback given for it.
 */
package com.meldalor.feature.chat.api.domain.data

data class ChatFeedback(
    val agentMessageId: String,
    val feedbackType: FeedbackType,
)
