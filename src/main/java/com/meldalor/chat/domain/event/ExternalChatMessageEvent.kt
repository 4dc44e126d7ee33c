/*
 * Outgoing message events: open a given file, or report a failed attachment download with its
 * error.
 */
package com.meldalor.chat.domain.event

import com.meldalor.data.wrapper.ErrorData

import java.io.File

sealed class ExternalChatMessageEvent {
    data class OpenFile(val file: File) : ExternalChatMessageEvent()
    data class DownloadAttachmentError(val error: ErrorData) : ExternalChatMessageEvent()
}
