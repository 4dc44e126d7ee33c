package com.meldalor.feature.chat.api.domain.model

import com.meldalor.core.support.api.ui.preview.PreviewFileType

import java.io.File

/**
 * Chat attachment info
 *
 * @param file attached file
 * @param previewFileType preview type of the attached file
 */
data class ChatAttachmentInfo(
    val file: File,
    val previewFileType: PreviewFileType,
)
