/*
 * Dialog status with optional text, defaulting to Unknown with no text.
 */
package com.meldalor.feature.chat.api.domain.data

data class ChatDialogState(
    val type: ChatDialogStatusType = ChatDialogStatusType.Unknown,
    val text: String? = null
)
