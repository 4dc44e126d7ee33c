/*
 * Applies list diff results to the container's children, one chip per filter item, so a child's
 * index matches its list position. getItems must already return the new list when onInserted runs,
 * since the chips are built from it.
 */
package com.meldalor.core.ui.widget.internal

import android.os.Parcelable
import android.view.ViewGroup

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.transition.TransitionManager

import com.meldalor.core.data.FilterItem

internal abstract class FilterItemUpdatesCallback<T : Parcelable>(
        private val container: ViewGroup,
        private val chipFactory: IFilterItemChipFactory<T>
) : ListUpdateCallback {

    abstract fun getItems(): List<FilterItem<T>>

    override fun onInserted(position: Int, count: Int) {
        if (container.childCount > 0) {
            // No animation on the first fill of an empty container.
            TransitionManager.beginDelayedTransition(container)
        }
        for (i in position until (position + count)) {
            val payload = getItems()[i]
            val newItem = chipFactory.createFilterItem(payload)
            // Adding at i shifts later chips the way the list shifted; for example, inserting 2
            // items at position 1 puts the new chips at indexes 1 and 2.
            container.addView(newItem, i)
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        container.removeViews(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        TransitionManager.beginDelayedTransition(container)
        val child = container.getChildAt(fromPosition)
        container.removeView(child)
        container.addView(child, toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
    }
}
