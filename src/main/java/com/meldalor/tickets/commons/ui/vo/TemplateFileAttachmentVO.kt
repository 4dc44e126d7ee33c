/*
 * Immutable view object with attachment items, scroll flag, current count, optional maximum and
 * per-attachment info states.
 */
package com.meldalor.tickets.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

data class TemplateFileAttachmentVO(
    val items: List<IViewObject>,
    val scrollToEnd: Boolean,
    val currentAttachmentsCount: Int,
    val maxAttachmentsCount: Int?,
    val attachmentsInfo: List<AttachmentInfoState>
) : IViewObject
