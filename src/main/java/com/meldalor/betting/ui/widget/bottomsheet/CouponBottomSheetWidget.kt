/*
 * A bottom-sheet view that holds one coupon bet widget inside a nested scroll view and passes
 * every coupon call straight on to it. Construction inflates the coupon layout, calls the base
 * class's onPostCreate, then looks up the scroll view, the indicator view and the inner widget.
 * The peek height is built from the indicator and the inner widget. scrollTo moves only the scroll
 * view, and every accept and event method delegates to the inner widget without keeping state
 * here.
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
import com.meldalor.betting.ui.vo.betplace.CompoundBetType
import com.meldalor.betting.ui.vo.betplace.CouponBetWidgetStateVO
import com.meldalor.betting.ui.widget.core.betplace.CouponBetWidget
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent
import com.meldalor.coupon.ui.vo.SystemInfoVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO

import io.reactivex.Observable

import org.jetbrains.anko.dip

class CouponBottomSheetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbstractBetBottomSheetWidget(context, attrs, defStyleAttr),
    ICouponBottomSheetWidget {

    // The layout has to be inflated before the child views below are looked up.
    init {
        // Passing this view as root with attach set to true adds the inflated views as its
        // children, so findViewById on this view can reach them. Kotlin runs this block before the
        // field initializers because it comes first in the source.
        LayoutInflater.from(context).inflate(R.layout.v_bet_bottom_sheet_coupon, this, true)
        // onPostCreate runs before the three fields below are assigned, so nothing it reaches in
        // this class may read them yet.
        onPostCreate()
    }

    private val nestedScrollView: NestedScrollView = findViewById(R.id.nested_scroll_view)
    private val bottomSheetIndicator: View = findViewById(R.id.iv_bottom_sheet_indicator)
    private val couponBetWidget: CouponBetWidget = findViewById(R.id.coupon_bet_widget)

    /**
     * Adds the full heights of the indicator and the coupon widget, as getFullWidgetHeight reports
     * them, to 8 dp in pixels. For example, 24 px + 300 px at density 2 gives 324 + 16 = 340 px.
     */
    override fun recalculatePeekHeight(): Int {
        var peekHeight = getFullWidgetHeight(bottomSheetIndicator)
        peekHeight += getFullWidgetHeight(couponBetWidget)
        return peekHeight + context.dip(8)
    }

    override fun onPeekHeightChanged(peekHeight: Int) {
        // do nothing
    }

    override fun scrollTo(y: Int) {
        // The horizontal position is always 0, so only the vertical offset of the content changes.
        nestedScrollView.scrollTo(0, y)
    }

    /**
     * Returns the inner widget's stream, and this class adds no events of its own.
     */
    override fun getCouponBetUiEvent(): Observable<InternalBetPlaceUIEvent> {
        return couponBetWidget.getCouponBetUiEvent()
    }

    override fun acceptSystemInfo(systemInfo: SystemInfoVO) {
        couponBetWidget.acceptSystemInfo(systemInfo)
    }

    override fun acceptCompoundBetType(compoundBetType: CompoundBetType) {
        couponBetWidget.acceptCompoundBetType(compoundBetType)
    }

    /**
     * A null coefficient is passed on unchanged, and the inner widget decides how to handle it.
     */
    override fun acceptExpressCoefficent(expressCoefficient: QuoteVO?) {
        couponBetWidget.acceptExpressCoefficent(expressCoefficient)
    }

    override fun acceptState(state: CouponBetWidgetStateVO) {
        couponBetWidget.acceptState(state)
    }

    override fun acceptStake(stake: MoneyInputVO) {
        couponBetWidget.acceptStake(stake)
    }

    override fun acceptInputSource(source: BetInputSource) {
        couponBetWidget.acceptInputSource(source)
    }

    override fun acceptPotentialWinAmount(amount: String?) {
        couponBetWidget.acceptPotentialWinAmount(amount)
    }

    override fun acceptCarouselItems(items: List<BetCarouselItemVO>) {
        couponBetWidget.acceptCarouselItems(items)
    }

    override fun scrollCarouselToStart() {
        couponBetWidget.scrollCarouselToStart()
    }

    override fun acceptIsVisibleToUser(isVisible: Boolean) {
        couponBetWidget.acceptIsVisibleToUser(isVisible)
    }

    override fun acceptEventSubscriptionEnabled(isEnabled: Boolean) {
        couponBetWidget.acceptEventSubscriptionEnabled(isEnabled)
    }

    override fun acceptCouponSubscriptionEnabled(isEnabled: Boolean) {
        couponBetWidget.acceptCouponSubscriptionEnabled(isEnabled)
    }

    override fun acceptKeyboardUiEvent(uiEvent: MoneyInputKeyboardUiEvent) {
        couponBetWidget.acceptKeyboardUiEvent(uiEvent)
    }

    /**
     * The resource is set on the inner coupon widget, not on this bottom sheet.
     */
    override fun acceptBackgroundResource(resource: Int) {
        couponBetWidget.setBackgroundResource(resource)
    }
}
