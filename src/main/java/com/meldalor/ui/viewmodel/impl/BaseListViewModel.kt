/*
 * Lets subclasses drive RecyclerView diffing by comparing items instead of positions. DiffCallback
 * holds an old and a new list, looks up the two items at the positions DiffUtil passes, and
 * forwards them to the view model's three abstract comparators.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.recyclerview.widget.DiffUtil
import com.meldalor.data.util.RxEnvironment

abstract class BaseListViewModel<I, CP>(rx: RxEnvironment) : BaseViewModel(rx) {

    /**
     * Return null to let DiffCallback fall back to DiffUtil's default payload for changed
     * contents.
     */
    protected abstract fun getChangePayload(oldItem: I, newItem: I): CP?

    protected abstract fun areItemsTheSame(oldItem: I, newItem: I): Boolean

    protected abstract fun areContentsTheSame(oldItem: I, newItem: I): Boolean

    protected inner class DiffCallback(private val oldItems: List<I>,
                                       private val newItems: List<I>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            // The call is qualified so it reaches the view model's item comparator, not this
            // callback's own method of the same name that takes positions.
            return this@BaseListViewModel.areItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return this@BaseListViewModel.areContentsTheSame(oldItem, newItem)
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return this@BaseListViewModel.getChangePayload(oldItem, newItem)
                ?: super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }
}
