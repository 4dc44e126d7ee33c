package com.meldalor.core.commons.ui.widget.chip.internal

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import com.meldalor.core.commons.data.chip.ChipItem
import com.google.android.material.chip.Chip

object ChipItemUtil {
    /**
     * @param context - context for creating widget
     * @param parent - parent view for inflating
     * @param layoutId - layout id from ChipItem.layoutRes
     */
    fun createItemWidget(context: Context, parent: ViewGroup, @LayoutRes layoutId: Int): Chip {
        // Passing false keeps the view detached; attaching is left to the caller.
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)

        // The layout's root must be a Chip, otherwise this cast throws.
        return (view as Chip).apply {
            // A generated id lets a ChipGroup track checked state for each chip separately.
            id = View.generateViewId()
        }
    }

    /**
     * Binds ChipItem data to exist Chips layout
     *
     * @param chip - Chip layout
     * @param chipItem - ChipItem data layout
     * @param checkChangedCallback - callback on check this chip by click
     */
    fun <T : Parcelable> bindItemWidget(
        chip: Chip,
        chipItem: ChipItem<T>,
        checkChangedCallback: IChipItemCheckChangedCallback<T>
    ) {
        chip.apply {
            // set name of chip
            chip.text = chipItem.title.get(context)
            // attach payload of chip
            chip.tag = chipItem.payload

            // With no icon resource, whatever icon the layout defines is kept.
            chipItem.iconRes?.let {
                chipIcon = ResourcesCompat.getDrawable(chip.context.resources, it, null)
            }

            setOnClickListener {
                // isChecked is read in the click listener, after the Chip has already toggled, so
                // the callback gets the new state.
                checkChangedCallback.onChipItemCheckChanged(
                    chip,
                    chip.isChecked,
                    chipItem.payload
                )
            }
        }
    }
}
