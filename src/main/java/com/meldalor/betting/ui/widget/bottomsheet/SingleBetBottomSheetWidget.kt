/*
 * A bottom-sheet view that wraps a single-bet widget in a nested scroll view and is built the same
 * way as the coupon sheet. It inflates the single-bet layout, calls onPostCreate, then finds the
 * scroll view, the indicator and the inner widget. The peek height covers the indicator and the
 * single-bet widget plus a fixed extra. Every single-bet call, including the uiEvent stream, is
 * forwarded to the inner widget unchanged.
 */
package com.meldalor.betting.ui.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.widget.NestedScrollView

import com.meldalor.R
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.betting.ui.widget.core.betplace.SingleBetWidget
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.coupon.ui.vo.CouponItemVO

import io.reactivex.Observable

import org.jetbrains.anko.dip

class SingleBetBottomSheetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbstractBetBottomSheetWidget(context, attrs, defStyleAttr),
    ISingleBetBottomSheetWidget {

    // The layout has to be inflated before the child views below are looked up.
    init {
        // Attaching to this view makes the inflated children reachable by the field lookups, which
        // run after this block because Kotlin keeps source order.
        LayoutInflater.from(context).inflate(R.layout.v_bet_bottom_sheet_single, this, true)
        // The fields below are still unassigned when onPostCreate runs.
        onPostCreate()
    }

    private val nestedScrollView: NestedScrollView = findViewById(R.id.nested_scroll_view)
    private val bottomSheetIndicator: View = findViewById(R.id.iv_bottom_sheet_indicator)
    private val singleBetWidget: SingleBetWidget = findViewById(R.id.single_bet_widget)

    /**
     * Adds the indicator and single-bet widget heights from getFullWidgetHeight to 8 dp in pixels.
     * For example, 30 px + 420 px at density 3 gives 450 + 24 = 474 px.
     */
    override fun recalculatePeekHeight(): Int {
        var peekHeight = getFullWidgetHeight(bottomSheetIndicator)
        peekHeight += getFullWidgetHeight(singleBetWidget)
        return peekHeight + context.dip(8)
    }

    override fun onPeekHeightChanged(peekHeight: Int) {
        // do nothing
    }

    override fun scrollTo(y: Int) {
        // Only the vertical offset changes, because x is fixed at 0.
        nestedScrollView.scrollTo(0, y)
    }

    /**
     * The getter reads the inner widget's stream on each access instead of storing it here.
     */
    override val uiEvent: Observable<InternalBetPlaceUIEvent>
        get() = singleBetWidget.uiEvent

    override fun acceptIsSignedIn(isSignedIn: Boolean) {
        singleBetWidget.acceptIsSignedIn(isSignedIn)
    }

    override fun acceptSingleBetInfo(info: CouponItemVO) {
        singleBetWidget.acceptSingleBetInfo(info)
    }

    override fun acceptStake(stake: MoneyInputVO) {
        singleBetWidget.acceptStake(stake)
    }

    override fun acceptInputState(state: BetInputStateVO) {
        singleBetWidget.acceptInputState(state)
    }

    override fun acceptInputSource(source: BetInputSource) {
        singleBetWidget.acceptInputSource(source)
    }

    /**
     * A null amount is passed on as is.
     */
    override fun acceptPotentialWinAmount(amount: String?) {
        singleBetWidget.acceptPotentialWinAmount(amount)
    }

    override fun acceptCarouselItems(items: List<BetCarouselItemVO>) {
        singleBetWidget.acceptCarouselItems(items)
    }

    override fun scrollCarouselToStart() {
        singleBetWidget.scrollCarouselToStart()
    }

    override fun acceptIsVisibleToUser(isVisible: Boolean) {
        singleBetWidget.acceptIsVisibleToUser(isVisible)
    }

    override fun acceptEventSubscriptionEnabled(isEnabled: Boolean) {
        singleBetWidget.acceptEventSubscriptionEnabled(isEnabled)
    }

    override fun acceptCouponSubscriptionEnabled(isEnabled: Boolean) {
        singleBetWidget.acceptCouponSubscriptionEnabled(isEnabled)
    }
}
