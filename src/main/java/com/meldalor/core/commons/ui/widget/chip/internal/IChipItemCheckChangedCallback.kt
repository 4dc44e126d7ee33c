/*
 * Notified on a chip click with the chip's current checked state and its payload.
 */
package com.meldalor.core.commons.ui.widget.chip.internal

import com.google.android.material.chip.Chip

interface IChipItemCheckChangedCallback<T> {
    fun onChipItemCheckChanged(chip: Chip, isChecked: Boolean, payload: T?)
}
