/*
 * Immutable data for one feedback row; a null feedbackType means no rating has been given yet.
 */
package com.meldalor.feature.chat.impl.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.chat.api.domain.data.FeedbackType

data class ChatFeedbackVO(
  val id: String,
  val agentMessageId: String,
  val feedbackType: FeedbackType?,
) : IViewObject
