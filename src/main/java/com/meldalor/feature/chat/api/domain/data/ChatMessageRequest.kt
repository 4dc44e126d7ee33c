/*
 * Outgoing payload of optional text and feedback, plus successfully uploaded files typed by T.
 */
package com.meldalor.feature.chat.api.domain.data

import com.meldalor.core.support.api.domain.FileUploadState

data class ChatMessageRequest<T>(
    val textMessage: String?,
    val files: List<FileUploadState.Success<T>>,
    val chatFeedback: ChatFeedback?
)
