/*
 * Renders the items of a BetCarouselStateVO as Epoxy models, one widget type for each
 * CarouselItemVO variant, and passes user actions from those widgets to callbacks the owner sets.
 * Each acceptState call rebuilds the full model list from the given state, and resetState clears
 * it. The setters and the private handlers share the four listener fields. Item widgets are wired
 * to the handlers, which read the current field when an event fires, so setters may be called
 * before or after acceptState.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.meldalor.android.extension.ui.dip
import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.betting2.ui.vo.CarouselItemVO
import com.meldalor.betting2.ui.widget.internal.carousel.CarouselItemAddToCartWidget_
import com.meldalor.betting2.ui.widget.internal.carousel.CarouselItemBonusBetWidget_
import com.meldalor.betting2.ui.widget.internal.carousel.CarouselItemMakeDepositWidget_
import com.meldalor.betting2.ui.widget.internal.carousel.CarouselItemMonetaryBetWidget_
import com.meldalor.betting2.ui.widget.internal.carousel.CarouselItemShareCouponWidget_
import com.meldalor.betting2.ui.widget.internal.carousel.CarouselItemSystemTypePickerWidget_
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.core.widget.epoxy.CustomEpoxyRecyclerView

class BetCarouselWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Each callback starts as a no-op, so events that arrive before the owner registers a listener
     * are dropped instead of failing.
     */
    private var makeDepositListener: () -> Unit = {}
    private var couponShareListener: (Uri) -> Unit = {}
    private var itemListener: (CarouselItemPayload) -> Unit = {}
    private var systemTypeListener: (Int) -> Unit = {}

    init {
        // This runs once, at construction, so repeated state updates don't stack extra spacing
        // decorations.
        addItemDecoration(SimpleSpacingItemDecoration(0, dip(4)))
    }

    fun resetState() {
        clear()
    }

    fun acceptState(state: BetCarouselStateVO) {
        // Builds the whole model list from state.items in their given order, so an item left out
        // of the state is no longer shown after this call.
        withModels {
            state.items.forEach {
                when (it) {
                    is CarouselItemVO.MakeDeposit -> {
                        // Each branch keys its model with the item's id so Epoxy can match items
                        // across rebuilds. It also attaches the handler for that widget's action.
                        CarouselItemMakeDepositWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .onItemClickListener(this@BetCarouselWidget::onMakeDepositClicked)
                            .addTo(this)
                    }
                    is CarouselItemVO.AddToCart -> {
                        CarouselItemAddToCartWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .onItemClickListener(this@BetCarouselWidget::onItemClicked)
                            .onUnbind { model, view ->
                                view.resetState()
                            }
                            .addTo(this)
                    }
                    is CarouselItemVO.ShareCoupon -> {
                        CarouselItemShareCouponWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .onItemClickListener(this@BetCarouselWidget::onCouponShareClicked)
                            .addTo(this)
                    }
                    is CarouselItemVO.PickSystemType -> {
                        CarouselItemSystemTypePickerWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .onSystemTypePicked(this@BetCarouselWidget::onSystemTypePicked)
                            .addTo(this)
                    }
                    is CarouselItemVO.Stake.MonetaryBet -> {
                        CarouselItemMonetaryBetWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .onItemClickListener(this@BetCarouselWidget::onItemClicked)
                            .addTo(this)
                    }
                    is CarouselItemVO.Stake.BonusBet -> {
                        CarouselItemBonusBetWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .onItemClickListener(this@BetCarouselWidget::onItemClicked)
                            .addTo(this)
                    }
                }.ensureExhaustive()
            }
        }
    }

    /**
     * The AddToCart, MonetaryBet and BonusBet widgets all report through this one listener with
     * their CarouselItemPayload.
     */
    fun setOnItemClickListener(listener: (value: CarouselItemPayload) -> Unit) {
        itemListener = listener
    }

    fun setOnMakeDepositClickListener(listener: () -> Unit) {
        makeDepositListener = listener
    }

    fun setOnCouponShareClickListener(listener: (couponUri: Uri) -> Unit) {
        couponShareListener = listener
    }

    fun setOnSystemTypeClickListener(listener: (systemType: Int) -> Unit) {
        systemTypeListener = listener
    }

    /**
     * The widgets hold method references to these handlers, not the listener lambdas. Replacing a
     * listener field later therefore still reaches models that were already built.
     */
    private fun onItemClicked(value: CarouselItemPayload) {
        itemListener.invoke(value)
    }

    private fun onMakeDepositClicked() {
        makeDepositListener.invoke()
    }

    private fun onCouponShareClicked(couponUri: Uri) {
        couponShareListener.invoke(couponUri)
    }

    private fun onSystemTypePicked(systemType: Int) {
        systemTypeListener.invoke(systemType)
    }
}
