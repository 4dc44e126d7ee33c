/*
 * Creates a chip for one filter item by inflating its layout against the container without
 * attaching it, then binding title, tag and click handling; the caller must add the returned chip
 * to a parent itself.
 */
package com.meldalor.core.ui.widget.internal

import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup

import com.meldalor.core.data.FilterItem
import com.google.android.material.chip.Chip

internal class FilterItemChipFactory<T : Parcelable>(
        private val context: Context,
        private val container: ViewGroup,
        private val checkChangedCallback: IFilterItemCheckChangedCallback<T>
) : IFilterItemChipFactory<T> {

    override fun createFilterItem(item: FilterItem<T>): Chip {
        val chip = FilterItemUtil.createItemWidget(context, container, item.layoutRes)
        FilterItemUtil.bindItemWidget(chip, item, checkChangedCallback)
        return chip
    }
}
