/*
 * Immutable view data for one chat attachment; the widget reads status for overlays,
 * previewFileType for image sizing and file for its click callbacks.
 */
package com.meldalor.chat.ui.widget.attachment

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.utils.preview.PreviewFileType

import java.io.File

data class ChatAttachmentVO(
    val id: String,
    val image: ImageVO,
    val previewFileType: PreviewFileType,
    val status: ChatAttachmentStatus,
    val file: File
) : IViewObject
