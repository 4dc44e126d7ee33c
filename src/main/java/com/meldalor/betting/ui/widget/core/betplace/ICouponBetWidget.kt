/*
 * Declares what the coupon bet panel offers its host: one stream of user events going out, and
 * accept methods that push state, stake data, subscription flags and display options in.
 */
package com.meldalor.betting.ui.widget.core.betplace

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.CompoundBetType
import com.meldalor.betting.ui.vo.betplace.CouponBetWidgetStateVO
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent
import com.meldalor.coupon.ui.vo.SystemInfoVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO

import io.reactivex.Observable

interface ICouponBetWidget {

    /**
     * User actions from every part of the panel, merged into one stream.
     */
    fun getCouponBetUiEvent(): Observable<InternalBetPlaceUIEvent>

    /**
     * Changes which controls the signed-in layout shows; the current state is re-rendered with it.
     */
    fun acceptCompoundBetType(compoundBetType: CompoundBetType)

    /**
     * Main rendering input: it sets the children's states and decides which of them are visible.
     */
    fun acceptState(state: CouponBetWidgetStateVO)

    fun acceptSystemInfo(systemInfo: SystemInfoVO)

    fun acceptKeyboardUiEvent(uiEvent: MoneyInputKeyboardUiEvent)

    fun acceptExpressCoefficent(expressCoefficient: QuoteVO?)

    fun acceptStake(stake: MoneyInputVO)

    fun acceptInputSource(source: BetInputSource)

    fun acceptPotentialWinAmount(amount: String?)

    fun acceptCarouselItems(items: List<BetCarouselItemVO>)

    fun scrollCarouselToStart()

    fun acceptIsVisibleToUser(isVisible: Boolean)

    fun acceptEventSubscriptionEnabled(isEnabled: Boolean)

    fun acceptCouponSubscriptionEnabled(isEnabled: Boolean)

    fun acceptBackgroundResource(resource: Int)
}
