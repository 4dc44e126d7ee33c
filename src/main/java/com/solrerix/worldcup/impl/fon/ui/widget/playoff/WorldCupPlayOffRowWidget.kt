/*
 * Shows one play-off row as a horizontal Epoxy list of column and divider models. setClock and
 * setViewObject both fill lateinit fields that afterPropsSet reads, so both must be called before
 * it. The event listener is handed to each column model as the value it has when afterPropsSet
 * runs.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrerix.worldcup.impl.fon.R
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_

class WorldCupPlayOffRowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context).apply {
            orientation = HORIZONTAL
        }
        // Column views are never kept in the recycled pool
        setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
            // The pool is new for each row, and a limit of zero for this view type means no column
            // view is held for reuse.
            setMaxRecycledViews(R.layout.v_world_cup_play_off_column, 0)
        })
    }

    private lateinit var clock: IClock
    private lateinit var viewObject: WorldCupPlayOffRowVO

    private var onEventClickListener: ((event: WorldCupPlayOffEventVO) -> Unit)? = null

    /**
     * Needed before afterPropsSet, which reads this lateinit field for every column.
     */
    fun setClock(clock: IClock) {
        this.clock = clock
    }

    fun setViewObject(viewObject: WorldCupPlayOffRowVO) {
        this.viewObject = viewObject
    }

    /**
     * Calls the callback at once with this row's recycler view, and does nothing when the callback
     * is null.
     */
    fun onRecyclerViewInitialized(callback: ((CustomEpoxyRecyclerView) -> Unit)?) {
        callback?.invoke(this)
    }

    /**
     * Column models get this reference when they are built, so a new listener reaches them only
     * after afterPropsSet runs again.
     */
    fun setOnEventClickListener(listener: ((event: WorldCupPlayOffEventVO) -> Unit)?) {
        onEventClickListener = listener
    }

    /**
     * Items that are neither columns nor dividers add no model.
     */
    fun afterPropsSet() {
        withModels {
            viewObject.items.forEach { item ->
                when (item) {
                    is WorldCupPlayOffColumnVO -> WorldCupPlayOffColumnWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .clock(clock)
                        .onEventClickListener(onEventClickListener)
                        .addTo(this)
                    is DividerVO -> DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(this)
                }
            }
        }
    }

}
