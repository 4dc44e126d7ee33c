/*
 * Recycler view that accepts only the custom sticky-header linear layout manager and drives one
 * lazily created sticky-header controller. Init installs that manager, and later model builds just
 * swap the callback and request a rebuild.
 */
package com.meldalor.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView

open class StickyHeaderEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    private var controller: StickyHeaderEpoxyController? = null

    init {
        layoutManager = CustomStickyHeaderLinearLayoutManager(context = context)
    }

    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        // Null or any other manager type throws IllegalArgumentException.
        require(layout is CustomStickyHeaderLinearLayoutManager) { "Only ${CustomStickyHeaderLinearLayoutManager::class.java.canonicalName} is applicable to this RecyclerView" }
        super.setLayoutManager(layout)
    }

    override fun shouldShareViewPoolAcrossContext() = false

    fun withModelsSupportingSticky(buildModels: StickyHeaderEpoxyController.() -> Unit) {
        // Created and attached on the first call only; later calls reuse it, so just the callback
        // changes.
        val controller = controller ?: run { StickyHeaderEpoxyController().also { controller = it; setController(it) } }
        controller.callback = buildModels
        controller.requestModelBuild()
    }

    override fun getLayoutManager(): CustomStickyHeaderLinearLayoutManager? {
        val layoutManager = super.getLayoutManager()
        // Narrows the return type; any other manager yields null instead of throwing.
        return if (layoutManager is CustomStickyHeaderLinearLayoutManager) layoutManager else null
    }
}
