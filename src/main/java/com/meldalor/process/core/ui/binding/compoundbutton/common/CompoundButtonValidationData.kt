/*
 * Carries the single validity flag that CompoundButtonGlue.isValid reads through.
 */
package com.meldalor.process.core.ui.binding.compoundbutton.common

data class CompoundButtonValidationData(
    val isValid: Boolean
)
