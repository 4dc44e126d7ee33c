/*
 * Builds one Chip per ChipItem: it inflates the item's layoutRes against the container without
 * attaching it, then binds the title, payload tag, optional icon and a click listener that reports
 * to the shared callback.
 */
package com.meldalor.core.commons.ui.widget.chip.internal

import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup
import com.meldalor.core.commons.data.chip.ChipItem
import com.google.android.material.chip.Chip

class ChipFactory<T : Parcelable>(
    private val context: Context,
    private val container: ViewGroup,
    private val checkChangedCallback: IChipItemCheckChangedCallback<T>
) : IChipFactory<T> {
    override fun createFilterItem(item: ChipItem<T>): Chip {
        val chip = ChipItemUtil.createItemWidget(context, container, item.layoutRes)
        ChipItemUtil.bindItemWidget(chip, item, checkChangedCallback)

        return chip
    }
}
