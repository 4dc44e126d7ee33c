/*
 * A closed set of validation outcomes, which lets isValid's when-expression cover both cases
 * without an else branch.
 */
package com.meldalor.process.core.ui.binding.photoattachment.common

import com.meldalor.core.vo.StringVO

sealed class PhotoAttachmentViewValidationData {
    object IsValid : PhotoAttachmentViewValidationData()

    data class IsInvalid(val errorText: StringVO = StringVO.Plain("")) :
        PhotoAttachmentViewValidationData()
}
