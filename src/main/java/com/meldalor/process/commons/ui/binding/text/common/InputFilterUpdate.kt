/*
 * Pairs a list of Android input filters with the side that changed them.
 */
package com.meldalor.process.commons.ui.binding.text.common

import android.text.InputFilter

class InputFilterUpdate(
    val inputFilters: List<InputFilter>,
    val source: FieldUpdateSource
)
