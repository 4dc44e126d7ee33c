/*
 * Pairs a dialog status with optional text, defaulting to Unknown and no text.
 */
package com.meldalor.chat.domain.data

data class ChatDialogState(
    val type: ChatDialogStatusType = ChatDialogStatusType.Unknown,
    val text: String? = null
)
