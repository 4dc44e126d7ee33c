package com.meldalor.process.commons.ui.binding.spinner.common

import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource

/**
 * Update model for [Spinner]
 *
 * [option] get selected option
 */
data class SpinnerUpdate<I>(
    val option: I,
    val source: FieldUpdateSource
)
