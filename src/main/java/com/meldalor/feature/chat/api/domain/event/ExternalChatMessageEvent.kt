/*
 * Sealed set of two message events: a download error with its ErrorData, or a File to open.
 */
package com.meldalor.feature.chat.api.domain.event

import com.meldalor.core.commons.data.ErrorData
import java.io.File

sealed class ExternalChatMessageEvent {

    data class DownloadAttachmentError(val error: ErrorData) : ExternalChatMessageEvent()

    data class OpenFile(val file: File) : ExternalChatMessageEvent()

}
