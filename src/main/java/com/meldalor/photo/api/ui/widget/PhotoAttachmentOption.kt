/*
 * Attachment choices with display text and a distinct single-bit value each, 0x01 and 0x02.
 */
package com.meldalor.photo.api.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.photo.api.R

enum class PhotoAttachmentOption(val optionText: IStringVO, val value: Int) {
    CAMERA(IStringVO.Resource(R.string.attachment_camera), 0x01),
    PDF(IStringVO.Resource(R.string.attachment_pdf), value = 0x02)
}
