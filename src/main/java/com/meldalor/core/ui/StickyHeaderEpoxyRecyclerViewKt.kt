/*
 * Lets code holding a plain EpoxyRecyclerView build sticky-capable models, throwing
 * IllegalStateException unless it is the sticky-header subclass.
 */
@file:JvmName("StickyHeaderEpoxyRecyclerViewKt")

package com.meldalor.core.ui

import com.airbnb.epoxy.EpoxyRecyclerView

fun EpoxyRecyclerView.withModelsSupportingSticky(buildModels: StickyHeaderEpoxyController.() -> Unit) {
    check(this is StickyHeaderEpoxyRecyclerView) { "Expected ${StickyHeaderEpoxyRecyclerView::class.java.canonicalName} but was ${javaClass.canonicalName}" }
    withModelsSupportingSticky(buildModels)
}
