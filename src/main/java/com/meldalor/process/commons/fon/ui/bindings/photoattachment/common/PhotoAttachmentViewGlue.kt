/*
 * Bundles a photo field's display data, visibility, mandatory flag and validation result into one
 * value.
 */
package com.meldalor.process.commons.fon.ui.bindings.photoattachment.common

data class PhotoAttachmentViewGlue(
    val fieldInfo: PhotoAttachmentViewInfo,
    val isVisible: Boolean,
    val isMandatory: Boolean,
    val validationData: PhotoAttachmentViewValidationData
) {

    /**
     * A field that is not mandatory counts as valid whatever its validation data holds.
     */
    val isValid: Boolean
        get() = !isMandatory || validationData is PhotoAttachmentViewValidationData.IsValid
}
