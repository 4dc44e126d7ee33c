/*
 * Holds a spinner's value, visibility, mandatory flag and validation, and treats any non-mandatory
 * spinner as valid.
 */
package com.meldalor.process.commons.ui.binding.spinner.common

data class SpinnerGlue<I>(
    val value: SpinnerUpdate<I>,
    val isVisible: Boolean,
    val isMandatory: Boolean,
    val validationData: SpinnerValidationData
) {

    val isValid: Boolean
        get() = !isMandatory || validationData is SpinnerValidationData.IsValid

}
