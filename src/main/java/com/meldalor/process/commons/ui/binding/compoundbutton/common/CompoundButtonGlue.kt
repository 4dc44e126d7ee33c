/*
 * Holds one emitted snapshot: the checked update, visibility and validation result, with isValid
 * taken from the validation result.
 */
package com.meldalor.process.commons.ui.binding.compoundbutton.common

data class CompoundButtonGlue(
    val buttonUpdate: CompoundButtonUpdate,
    val isVisible: Boolean,
    val validationData: CompoundButtonValidationData
) {
    val isValid: Boolean
        get() = validationData.isValid
}
