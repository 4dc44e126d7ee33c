/*
 * Declares a recycler view that adds nothing of its own and passes each constructor argument
 * through to CustomEpoxyRecyclerView.
 */
package com.meldalor.event.ui.recycler

import android.content.Context
import android.util.AttributeSet

import com.meldalor.core.widget.epoxy.CustomEpoxyRecyclerView

class EventHeaderEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr)
