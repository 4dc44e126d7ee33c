/*
 * Models a photo field's validation outcome as either valid or invalid.
 */
package com.meldalor.process.commons.fon.ui.bindings.photoattachment.common

import com.solrerix.ui.core.common.vo.IStringVO

sealed class PhotoAttachmentViewValidationData {

    object IsValid : PhotoAttachmentViewValidationData()

    /**
     * The error text may be left null.
     */
    data class IsInvalid(val errorText: IStringVO? = null) : PhotoAttachmentViewValidationData()
}
