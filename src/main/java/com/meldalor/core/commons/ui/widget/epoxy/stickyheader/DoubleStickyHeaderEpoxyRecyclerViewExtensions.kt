@file:JvmName("DoubleStickyHeaderEpoxyRecyclerViewKt")

package com.meldalor.core.commons.ui.widget.epoxy.stickyheader

import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Builds the models of a [DoubleStickyHeaderEpoxyRecyclerView]; throws if this RecyclerView is of
 * any other type.
 */
fun EpoxyRecyclerView.withModelsSupportingDoubleSticky(buildModels: DoubleStickyHeaderEpoxyController.() -> Unit) {
    // The smart cast calls the member function, which takes precedence over this extension, so
    // there is no recursion.
    if (this is DoubleStickyHeaderEpoxyRecyclerView) {
        withModelsSupportingDoubleSticky(buildModels)
    } else{
        // error throws IllegalStateException naming the actual class.
        error("Expected ${DoubleStickyHeaderEpoxyRecyclerView::class.java.canonicalName} but " +
                "was ${this::class.java.canonicalName}")
    }
}
