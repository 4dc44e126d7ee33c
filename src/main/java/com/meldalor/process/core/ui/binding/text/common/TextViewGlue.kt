/*
 * Bundles a text field's state, visibility, mandatory flag and validation result into one
 * immutable value.
 */
package com.meldalor.process.core.ui.binding.text.common

data class TextViewGlue(
    val fieldInfo: TextViewInfo,
    val isVisible: Boolean,
    val isMandatory: Boolean,
    val validationData: TextViewValidationData
) {

    val isValid: Boolean
        get() = when {
            // Optional fields are valid regardless of their validation data.
            !isMandatory -> true

            validationData is TextViewValidationData.IsValid -> true

            else -> false
        }

}
