/*
 * Shows coupon items as a vertical Epoxy list, building one model per item in a CouponStateVO and
 * choosing the widget model by item kind. Item callbacks (select, remove, accept changes) go
 * through private forwarders to listeners that the host sets. init(clock) must run before
 * acceptState gets any Normal item, because the clock is read while those models are built.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.betting.commons.ui.vo.CouponStateVO
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.coupon.commons.ui.vo.CouponItemVO
import com.meldalor.coupon.impl.ui.widget.CouponItemErrorWidget_
import com.meldalor.coupon.impl.ui.widget.CouponItemLoadingWidget_
import com.meldalor.coupon.impl.ui.widget.CouponItemWidget_

class CouponWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {
    /**
     * Set only by init and read only for Normal items, so a state holding just Loading or Error
     * items renders without it.
     */
    private lateinit var clock: IClock

    init {
        addItemDecoration(SimpleSpacingItemDecoration(RecyclerView.VERTICAL, dip(8)))
        // A null itemAnimator turns off RecyclerView's default add, remove and change animations.
        itemAnimator = null
    }

    fun init(clock: IClock) {
        this.clock = clock
    }

    /**
     * Each call rebuilds the whole model list from the given state; Epoxy matches models between
     * builds by the compositeQuoteID string used as id.
     */
    fun acceptState(state: CouponStateVO) {
        withModels {
            state.items.forEach {
                // Only Normal items get the clock, selection and accept-changes callbacks; Loading
                // and Error items get just the removal callback.
                when (it) {
                    is CouponItemVO.Normal ->
                        CouponItemWidget_()
                            .id(it.compositeQuoteID.toString())
                            .clock(clock)
                            .acceptState(it)
                            .onItemSelectedListener(::onItemSelected)
                            .onItemRemovedListener(::onItemRemoved)
                            .onChangesAcceptedListener(::onChangesAccepted)
                            .addTo(this@withModels)

                    is CouponItemVO.Loading ->
                        CouponItemLoadingWidget_()
                            .id(it.compositeQuoteID.toString())
                            .onItemRemovedListener(::onItemRemoved)
                            .acceptState(it)
                            .addTo(this@withModels)

                    is CouponItemVO.Error ->
                        CouponItemErrorWidget_()
                            .id(it.compositeQuoteID.toString())
                            .onItemRemovedListener(::onItemRemoved)
                            .acceptState(it)
                            .addTo(this@withModels)
                }

            }
            // Recomputes item decorations after the new models are applied, so the 8dp spacing
            // matches the current positions.
            doOnNextBuild { invalidateItemDecorations() }
        }
    }

    /**
     * These default to no-ops, so events that arrive before a listener is set are dropped.
     */
    private var itemSelectedListener: (CompositeQuoteID) -> Unit = {}
    private var itemRemovedListener: (CompositeQuoteID) -> Unit = {}
    private var changesAcceptedListener: (CompositeQuoteID) -> Unit = {}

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
     * Passed as function references, these read the listener field when invoked, so a listener set
     * after acceptState still gets later events.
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
