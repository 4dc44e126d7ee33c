/*
 * Describes one chat attachment as a view object, holding its image, preview file type, load
 * status and the local file it refers to.
 */
package com.meldalor.core.support.api.ui.vo.attachment

import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.support.api.ui.preview.PreviewFileType
import java.io.File

/**
 * hasError defaults to false and is set apart from status, so an ERROR status does not set it.
 */
data class ChatAttachmentVO(
    val id: String,
    val image: IImageVO,
    val previewFileType: PreviewFileType,
    val status: ChatAttachmentStatus,
    val file: File,
    val hasError: Boolean = false,
) : IViewObject
