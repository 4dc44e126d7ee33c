/*
 * Immutable view object for one ticket attachment: its id, document name, preview file type and
 * client-origin flag.
 */
package com.meldalor.tickets.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.support.api.ui.preview.PreviewFileType

data class TicketAttachmentVO(
    val id: String,
    val documentName: String,
    val previewFileType: PreviewFileType,
    val isFromClient: Boolean
) : IViewObject
