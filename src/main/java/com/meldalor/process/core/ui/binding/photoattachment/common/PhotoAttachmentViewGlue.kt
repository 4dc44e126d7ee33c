/*
 * Bundles a photo attachment field's display state and derives its validity from it.
 */
package com.meldalor.process.core.ui.binding.photoattachment.common

data class PhotoAttachmentViewGlue(
    val fieldInfo: PhotoAttachmentViewInfo,
    val isVisible: Boolean,
    val isMandatory: Boolean,
    val validationData: PhotoAttachmentViewValidationData
) {
    /**
     * IsInvalid still counts as valid unless the field is mandatory, so IsInvalid with isMandatory
     * false yields true.
     */
    val isValid: Boolean
        get() = when (validationData) {
            PhotoAttachmentViewValidationData.IsValid -> true
            is PhotoAttachmentViewValidationData.IsInvalid -> !isMandatory
        }
}
