/*
 * Inflates chip layouts and binds filter item data onto a chip.
 */
package com.meldalor.core.ui.widget.internal

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.meldalor.core.data.FilterItem
import com.google.android.material.chip.Chip

object FilterItemUtil {

    fun createItemWidget(context: Context, parent: ViewGroup, @LayoutRes layoutId: Int): Chip {
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false) as Chip
        // Each chip gets a freshly generated id, so several chips inflated from one layout don't
        // share an id.
        view.id = View.generateViewId()
        return view
    }

    fun <T : Parcelable> bindItemWidget(
            chip: Chip,
            filterItem: FilterItem<T>,
            checkChangedCallback: IFilterItemCheckChangedCallback<T>
    ) {
        chip.text = filterItem.title
        chip.tag = filterItem.payload
        // Reports the chip's checked state as read when the listener runs, along with the payload
        // of the item bound here.
        chip.setOnClickListener { checkChangedCallback.onFilterItemCheckChanged(chip, chip.isChecked, filterItem.payload) }
    }
}
