/*
 * Pairs a checked value with whether the backend or the frontend set it.
 */
package com.meldalor.process.commons.ui.binding.compoundbutton.common

import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource

data class CompoundButtonUpdate(
    val isChecked: Boolean,
    val source: FieldUpdateSource
)
