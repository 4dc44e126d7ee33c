/*
 * An EpoxyRecyclerView that applies a restoration policy to each adapter it receives and turns off
 * view-pool sharing across contexts.
 */
package com.meldalor.core.commons.ui.widget.epoxy

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

open class CustomEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    override fun setAdapter(adapter: Adapter<*>?) {
        // PREVENT_WHEN_EMPTY delays restoring the saved scroll state until the adapter has items;
        // a null adapter is passed through unchanged.
        adapter?.stateRestorationPolicy = Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        super.setAdapter(adapter)
    }

    // The view pool is not shared between contexts
    override fun shouldShareViewPoolAcrossContext(): Boolean {
        return false
    }

}
