/*
 * Builds a chip for one filter item; FilterItemUpdatesCallback calls it for each inserted
 * position.
 */
package com.meldalor.core.ui.widget.internal

import android.os.Parcelable

import com.meldalor.core.data.FilterItem
import com.google.android.material.chip.Chip

internal interface IFilterItemChipFactory<T : Parcelable> {
    fun createFilterItem(item: FilterItem<T>): Chip
}
