/*
 * Shows a horizontal, Epoxy-backed row of play-off filter chips and dividers. Epoxy first calls
 * the annotated setters, storing the view object and the filter click listener. It then calls
 * afterPropsSet, which rebuilds the models from viewObject.items and passes the stored listener to
 * every filter chip. setViewObject must therefore run before afterPropsSet, or reading the
 * lateinit field throws. Items that are neither filter items nor dividers get no model and are
 * skipped.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_

class WorldCupPlayOffFiltersWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyle) {

    private lateinit var viewObject: WorldCupPlayOffFiltersVO
    private var onFilterClickListener: ((WorldCupOverviewFilterItemVO) -> Unit)? = null

    init {
        LinearLayoutManager(context).apply { orientation = HORIZONTAL }
            .also(::setLayoutManager)

        // Full parent width with a fixed height of 44 dip, converted to pixels by dip.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(44))
    }

    @ModelProp
    fun setViewObject(viewObject: WorldCupPlayOffFiltersVO) {
        this.viewObject = viewObject
    }

    @CallbackProp
    fun onRecyclerViewInitialized(callback: ((CustomEpoxyRecyclerView) -> Unit)?) {
        // The callback is not stored: it runs at once with this widget each time the prop is
        // bound.
        callback?.invoke(this)
    }

    @CallbackProp
    fun setOnFilterClickListener(listener: ((WorldCupOverviewFilterItemVO) -> Unit)?) {
        onFilterClickListener = listener
    }

    @AfterPropsSet
    fun afterPropsSet() = withModels {
        // Each item's id becomes its Epoxy model id, so ids should be distinct across the list.
        viewObject.items.forEach { item ->
            when (item) {
                is WorldCupOverviewFilterItemVO -> {
                    // Receives the listener held at build time, so a listener set later takes
                    // effect only after models are rebuilt.
                    WorldCupPlayOffFilterItemWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onItemClickListener(onFilterClickListener)
                        .addTo(this)
                }
                is DividerVO -> {
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(this)
                }
            }
        }
    }
}
