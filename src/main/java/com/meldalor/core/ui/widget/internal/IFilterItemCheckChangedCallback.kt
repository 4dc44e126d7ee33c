/*
 * Receives a chip click with its checked state and item payload.
 */
package com.meldalor.core.ui.widget.internal

import com.google.android.material.chip.Chip

interface IFilterItemCheckChangedCallback<T> {
    fun onFilterItemCheckChanged(chip: Chip, isChecked: Boolean, payload: T)
}
