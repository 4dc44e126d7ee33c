/*
 * Bundles optional text with only those files whose upload reached the Success state.
 */
package com.meldalor.chat.domain.data

data class ChatMessageRequest(
    val textMessage: String?,
    val files: List<FileUploadState.Success>
)
