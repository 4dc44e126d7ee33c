@file:JvmName("StickyHeaderEpoxyRecyclerViewKt")

package com.meldalor.core.commons.ui.widget.epoxy.stickyheader

import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Builds the models of a [StickyHeaderEpoxyRecyclerView]; throws if this RecyclerView is of any
 * other type.
 */
fun EpoxyRecyclerView.withModelsSupportingSticky(buildModels: StickyHeaderEpoxyController.() -> Unit) {
    if (this is StickyHeaderEpoxyRecyclerView) {
        // The smart cast calls the member function, which takes precedence over this extension, so
        // there is no recursion.
        withModelsSupportingSticky(buildModels)
    } else{
        // error throws IllegalStateException naming the actual class.
        error("Expected ${StickyHeaderEpoxyRecyclerView::class.java.canonicalName} but " +
                "was ${this::class.java.canonicalName}")
    }
}
