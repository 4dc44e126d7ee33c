/*
 * Builds the Chip view for a ChipItem; ChipItemUpdatesCallback calls it for each inserted
 * position.
 */
package com.meldalor.core.commons.ui.widget.chip.internal

import android.os.Parcelable
import com.meldalor.core.commons.data.chip.ChipItem
import com.google.android.material.chip.Chip

interface IChipFactory<T : Parcelable> {
    fun createFilterItem(item: ChipItem<T>): Chip
}
