/*
 * Models an attachment's download state: loading, not yet fetched but carrying its id and url, or
 * downloaded with a local file and preview type.
 */
package com.meldalor.chat.domain.model

import com.meldalor.utils.preview.PreviewFileType
import java.io.File

sealed class ChatAttachmentMessageItem {
    data class Loading(val fileName: String?) : ChatAttachmentMessageItem()
    data class NotLoaded(val id: String, val url: String, val fileName: String?) : ChatAttachmentMessageItem()
    data class Downloaded(
        val fileName: String,
        val fileType: PreviewFileType,
        val file: File
    ) : ChatAttachmentMessageItem()
}
