/*
 * Represents a chat attachment as one of three states, so any exhaustive when over it must handle
 * loading, remote-only and downloaded cases.
 */
package com.meldalor.core.support.api.domain

import com.meldalor.core.support.api.ui.preview.PreviewFileType
import java.io.File

sealed class ChatAttachmentMessageItem {
    data class Loading(val fileName: String?) : ChatAttachmentMessageItem()
    data class NotLoaded(
        val id: String,
        val url: String,
        val fileName: String?,
        val deliveryStatus: ChatAttachmentMessageItemDeliveryStatus
    ) : ChatAttachmentMessageItem()

    /**
     * Unlike NotLoaded, fileName here is non-null, and a local File is held.
     */
    data class Downloaded(
        val id: String,
        val fileName: String,
        val fileType: PreviewFileType,
        val file: File,
        val deliveryStatus: ChatAttachmentMessageItemDeliveryStatus
    ) : ChatAttachmentMessageItem()
}
