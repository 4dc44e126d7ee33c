/*
 * An Epoxy RecyclerView of coupon item rows that forwards each row's select, remove and
 * accept-changes events to listeners set by the caller, keyed by CompositeQuoteID. init(clock)
 * must run before acceptState, because every row model is given the lateinit clock. Each
 * acceptState call rebuilds the whole model list from the given state.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.meldalor.android.extension.ui.dip
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.core.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.coupon.ui.widget.CouponItemWidget_
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.dto.CompositeQuoteID

class CouponWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Listeners default to no-ops, so events that arrive before a setter is called are dropped.
     */
    private var itemSelectedListener: (CompositeQuoteID) -> Unit = {}
    private var itemRemovedListener: (CompositeQuoteID) -> Unit = {}
    private var changesAcceptedListener: (CompositeQuoteID) -> Unit = {}

    /**
     * Reading this before init(clock) throws UninitializedPropertyAccessException.
     */
    private lateinit var clock: IClock

    init {
        addItemDecoration(SimpleSpacingItemDecoration(1, dip(8)))
        // With the item animator set to null, row inserts, removals and changes apply without
        // animation.
        itemAnimator = null
    }

    fun init(clock: IClock) {
        this.clock = clock
    }

    fun acceptState(state: CouponStateVO) {
        // Ids come from compositeQuoteID.toString(), so Epoxy can match rows across rebuilds; two
        // items with equal ids would collide.
        withModels {
            state.items.forEach { item ->
                CouponItemWidget_()
                    .id(item.compositeQuoteID.toString())
                    .clock(clock)
                    .acceptState(item)
                    .onItemSelectedListener(this@CouponWidget::onItemSelected)
                    .onItemRemovedListener(this@CouponWidget::onItemRemoved)
                    .onChangesAcceptedListener(this@CouponWidget::onChangesAccepted)
                    .addTo(this)
            }

            // The decorations are invalidated once the new models are applied, so spacing offsets
            // are recomputed for rows that moved.
            doOnNextBuild {
                invalidateItemDecorations()
            }
        }
    }

    fun setOnItemSelectedListener(listener: (CompositeQuoteID) -> Unit) {
        itemSelectedListener = listener
    }

    fun setOnItemRemovedListener(listener: (CompositeQuoteID) -> Unit) {
        itemRemovedListener = listener
    }

    fun setOnChangesAcceptedListener(listener: (CompositeQuoteID) -> Unit) {
        changesAcceptedListener = listener
    }

    /**
     * These private relays let each row model hold a fixed method reference, while the listener
     * field can still be swapped later; the current listener is read when the event fires.
     */
    private fun onItemSelected(id: CompositeQuoteID) {
        itemSelectedListener(id)
    }

    private fun onItemRemoved(id: CompositeQuoteID) {
        itemRemovedListener(id)
    }

    private fun onChangesAccepted(id: CompositeQuoteID) {
        changesAcceptedListener(id)
    }
}
