/*
 * The two ratings a text message can carry as its feedbackType.
 */
package com.meldalor.feature.chat.api.domain.data

enum class FeedbackType {
    LIKE, DISLIKE
}
