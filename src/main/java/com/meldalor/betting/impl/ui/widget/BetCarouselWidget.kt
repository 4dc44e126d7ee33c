/*
 * Renders a list of carousel items as Epoxy models. Each CarouselItemVO subtype maps to its own
 * item widget, and each widget's clicks are forwarded to a listener that the host supplies. The
 * host registers listeners through the setters and pushes new content with acceptState, while
 * resetState drops the current models. Listeners live in fields that default to no-op lambdas, so
 * a click before a setter runs does nothing. Clicks go through private forwarders that read those
 * fields at click time, so swapping a listener takes effect without rebuilding models.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.commons.ui.vo.BetCarouselStateVO
import com.meldalor.betting.commons.ui.vo.CarouselItemVO
import com.meldalor.betting.impl.ui.widget.internal.carousel.CarouselItemAddToCartWidget_
import com.meldalor.betting.impl.ui.widget.internal.carousel.CarouselItemBonusUnsupportedBetWidget_
import com.meldalor.betting.impl.ui.widget.internal.carousel.CarouselItemFreeBetWidget_
import com.meldalor.betting.impl.ui.widget.internal.carousel.CarouselItemMakeDepositWidget_
import com.meldalor.betting.impl.ui.widget.internal.carousel.CarouselItemMonetaryBetWidget_
import com.meldalor.betting.impl.ui.widget.internal.carousel.CarouselItemRiskFreeBetWidget_
import com.meldalor.betting.impl.ui.widget.internal.carousel.CarouselItemSetupFavouriteStakesWidget_
import com.meldalor.betting.impl.ui.widget.internal.carousel.CarouselItemShareCouponWidget_
import com.meldalor.betting.impl.ui.widget.internal.carousel.CarouselItemSystemTypePickerWidget_
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration

internal class BetCarouselWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Shared by the add-to-cart item, the monetary bet item and all three bonus-bet items, which
     * all report a CarouselItemPayload.
     */
    private var itemListener: (CarouselItemPayload) -> Unit = {}
    private var makeDepositListener: () -> Unit = {}
    private var setupFavouriteStakesListener: () -> Unit = {}
    private var couponShareListener: (Uri) -> Unit = {}
    private var systemTypeListener: (Int) -> Unit = {}

    init {
        // Added once at construction rather than in acceptState, so rebuilding models never stacks
        // extra decorations; dip(4) converts 4 dp to pixels for the current screen density.
        addItemDecoration(SimpleSpacingItemDecoration(0, dip(4)))
    }

    fun resetState() {
        // Drops the current models, so nothing is shown until acceptState is called again.
        clear()
    }

    /**
     * Every item in state.items becomes one model keyed by item.id, in list order, so ids must be
     * unique within a list and stable between states for diffing to reuse views. An empty list
     * yields no models. Because the when is a statement, an item of any subtype not matched below
     * is skipped without an error.
     */
    fun acceptState(state: BetCarouselStateVO) = withModels {
        state.items.forEach { item ->
            when (item) {
                is CarouselItemVO.MakeDeposit -> {
                    CarouselItemMakeDepositWidget_()
                            .id(item.id)
                            .acceptState(item)
                            .onItemClickListener { this@BetCarouselWidget.onMakeDepositClicked() }
                            .addTo(this)
                }
                is CarouselItemVO.AddToCart -> {
                    // AddToCart is the only item whose widget is reset on unbind, so state left on
                    // its view is cleared before the view is recycled for another item.
                    CarouselItemAddToCartWidget_()
                            .id(item.id)
                            .acceptState(item)
                            .onItemClickListener { this@BetCarouselWidget.onItemClicked(it) }
                            .onUnbind { _, widget -> widget.resetState() }
                            .addTo(this)
                }
                is CarouselItemVO.ShareCoupon -> {
                    CarouselItemShareCouponWidget_()
                            .id(item.id)
                            .acceptState(item)
                            .onItemClickListener { this@BetCarouselWidget.onCouponShareClicked(it) }
                            .addTo(this)
                }
                is CarouselItemVO.PickSystemType -> {
                    // Forwards the picked system type as an Int to systemTypeListener.
                    CarouselItemSystemTypePickerWidget_()
                            .id(item.id)
                            .acceptState(item)
                            .onSystemTypePicked { this@BetCarouselWidget.onSystemTypePicked(it) }
                            .addTo(this)
                }
                is CarouselItemVO.Stake.MonetaryBet -> {
                    CarouselItemMonetaryBetWidget_()
                            .id(item.id)
                            .acceptState(item)
                            .onItemClickListener { this@BetCarouselWidget.onItemClicked(it) }
                            .addTo(this)
                }
                is CarouselItemVO.Stake.BonusBet.UnsupportedBet -> {
                    // The three bonus-bet widgets take their item through viewObject, while the
                    // other widgets use acceptState.
                    CarouselItemBonusUnsupportedBetWidget_()
                            .id(item.id)
                            .viewObject(item)
                            .onItemClickListener { this@BetCarouselWidget.onItemClicked(it) }
                            .addTo(this)
                }
                is CarouselItemVO.Stake.BonusBet.FreeBet -> {
                    CarouselItemFreeBetWidget_()
                            .id(item.id)
                            .viewObject(item)
                            .onItemClickListener { this@BetCarouselWidget.onItemClicked(it) }
                            .addTo(this)
                }
                is CarouselItemVO.Stake.BonusBet.RiskFreeBet -> {
                    CarouselItemRiskFreeBetWidget_()
                            .id(item.id)
                            .viewObject(item)
                            .onItemClickListener { this@BetCarouselWidget.onItemClicked(it) }
                            .addTo(this)
                }
                is CarouselItemVO.SetupFavouriteStakes -> {
                    CarouselItemSetupFavouriteStakesWidget_()
                            .id(item.id)
                            .acceptState(item)
                            .onItemClickListener { this@BetCarouselWidget.onSetupFavouriteStakesClicked() }
                            .addTo(this)
                }
            }
        }
        // Runs invalidateItemDecorations after the model build, so the spacing is recomputed for
        // the new set and order of items.
        doOnNextBuild { invalidateItemDecorations() }
    }

    /**
     * Each setter replaces the stored lambda, so only the most recently set listener is called.
     */
    fun setOnItemClickListener(listener: (CarouselItemPayload) -> Unit) {
        itemListener = listener
    }

    fun setOnMakeDepositClickListener(listener: () -> Unit) {
        makeDepositListener = listener
    }

    fun setOnSetupFavouriteStakesListener(listener: () -> Unit) {
        setupFavouriteStakesListener = listener
    }

    fun setOnCouponShareClickListener(listener: (Uri) -> Unit) {
        couponShareListener = listener
    }

    fun setOnSystemTypeClickListener(listener: (Int) -> Unit) {
        systemTypeListener = listener
    }

    /**
     * Reads itemListener when the click happens, so a listener set after the models were built is
     * still the one that gets called.
     */
    private fun onItemClicked(value: CarouselItemPayload) {
        itemListener(value)
    }

    private fun onMakeDepositClicked() {
        makeDepositListener()
    }

    private fun onSetupFavouriteStakesClicked() {
        setupFavouriteStakesListener()
    }

    private fun onCouponShareClicked(couponUri: Uri) {
        couponShareListener(couponUri)
    }

    private fun onSystemTypePicked(systemType: Int) {
        systemTypeListener(systemType)
    }
}
