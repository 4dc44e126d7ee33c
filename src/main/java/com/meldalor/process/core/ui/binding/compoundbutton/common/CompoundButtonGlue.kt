/*
 * Immutable snapshot of a compound button's checked, visible and validation state, with validity
 * read straight through.
 */
package com.meldalor.process.core.ui.binding.compoundbutton.common

data class CompoundButtonGlue(
    val isChecked: Boolean,
    val isVisible: Boolean,
    val validationData: CompoundButtonValidationData
) {
    val isValid: Boolean
        get() = validationData.isValid
}
