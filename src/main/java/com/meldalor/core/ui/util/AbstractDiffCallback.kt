package com.meldalor.core.ui.util

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback over two lists of items: subclasses tell whether two items are the same entry
 * (and may give a change payload); contents are the same when the items are equal.
 */
abstract class AbstractDiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>
) : DiffUtil.Callback() {

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    open fun getChangePayload(oldItem: T, newItem: T): Any? = null

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
        getChangePayload(oldItems[oldItemPosition], newItems[newItemPosition])
}
