/*
 * Pairs a chosen spinner option with the source that produced the change.
 */
package com.meldalor.process.core.ui.binding.spinner.common

import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource

data class SpinnerUpdate<I>(
    val option: I,
    val source: FieldUpdateSource,
)
