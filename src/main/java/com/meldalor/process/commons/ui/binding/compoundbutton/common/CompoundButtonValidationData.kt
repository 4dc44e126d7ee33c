/*
 * Wraps the single validity flag that the validate function returns.
 */
package com.meldalor.process.commons.ui.binding.compoundbutton.common

data class CompoundButtonValidationData(
    val isValid: Boolean
)
