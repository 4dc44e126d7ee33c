/*
 * Wraps a HashSet so that changes to its contents trigger caller-supplied callbacks.
 * Single-element add and remove report a one-item list, bulk add and remove report the argument
 * collection, and clear reports only the set itself. The secondary constructor routes all three
 * events to one callback that ignores which items changed.
 */
package com.meldalor.utils.collection

class NotifyingHashSet<I>(
    private val onItemsAdded  : (NotifyingHashSet<I>, Collection<I>) -> Unit,
    private val onItemsRemoved: (NotifyingHashSet<I>, Collection<I>) -> Unit,
    private val onCleared     : (NotifyingHashSet<I>)                -> Unit
) : HashSet<I>() {
    constructor(onItemsChanged: (NotifyingHashSet<I>) -> Unit) : this({ h, _ -> onItemsChanged(h) }, { h, _ -> onItemsChanged(h) }, onItemsChanged)

    /**
     * Set while addAll runs, so that the per-element add calls HashSet.addAll may make do not each
     * fire onItemsAdded.
     */
    private var addingAll = false

    override fun add(element: I) = super.add(element).also {
        if (it && !addingAll) {
            onItemsAdded(this, listOf(element))
        }
    }

    /**
     * Fires onItemsAdded once with the whole argument when at least one element was new, so
     * already-present elements are included too.
     */
    override fun addAll(elements: Collection<I>) = try {
        addingAll = true
        super.addAll(elements)
    } finally {
        addingAll = false
    }.also {
        if (it) {
            onItemsAdded(this, elements)
        }
    }

    override fun remove(element: I) = super.remove(element).also {
        if (it) {
            onItemsRemoved(this, listOf(element))
        }
    }

    override fun removeAll(elements: Collection<I>) = super.removeAll(elements).also {
        if (it) {
            onItemsRemoved(this, elements)
        }
    }

    /**
     * onCleared fires even when the set was already empty.
     */
    override fun clear() {
        super.clear()
        onCleared(this)
    }

}
