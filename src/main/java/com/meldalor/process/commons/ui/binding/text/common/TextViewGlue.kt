/*
 * Combines a text field's state, visibility, mandatory flag and validation result into one
 * immutable value with a derived validity.
 */
package com.meldalor.process.commons.ui.binding.text.common

data class TextViewGlue(
    val fieldInfo: TextViewInfo,
    val isVisible: Boolean,
    val isMandatory: Boolean,
    val validationData: TextViewValidationData
) {
    val isValid: Boolean
        get() = when {
            // An optional field counts as valid even when its validation data is IsInvalid.
            !isMandatory -> true
            validationData is TextViewValidationData.IsValid -> true
            else -> false
        }
}
