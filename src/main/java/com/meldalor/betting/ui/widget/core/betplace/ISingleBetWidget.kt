/*
 * Declares what a single-bet view accepts and emits. A caller pushes coupon info, stake, input
 * state, sign-in status, visibility and carousel data through the accept methods, and reads user
 * actions back from uiEvent.
 */
package com.meldalor.betting.ui.widget.core.betplace

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.coupon.ui.vo.CouponItemVO
import io.reactivex.Observable

/**
 * Each accept method hands the view one piece of state. scrollCarouselToStart is the only member
 * that takes no value.
 */
interface ISingleBetWidget {
    val uiEvent: Observable<InternalBetPlaceUIEvent>
    fun acceptInputState(state: BetInputStateVO)
    fun acceptSingleBetInfo(info: CouponItemVO)
    fun acceptStake(stake: MoneyInputVO)
    fun acceptPotentialWinAmount(amount: String?)
    fun acceptIsSignedIn(isSignedIn: Boolean)
    fun acceptIsVisibleToUser(isVisible: Boolean)
    fun acceptInputSource(source: BetInputSource)
    fun acceptCarouselItems(items: List<BetCarouselItemVO>)
    fun acceptEventSubscriptionEnabled(isEnabled: Boolean)
    fun acceptCouponSubscriptionEnabled(isEnabled: Boolean)
    fun scrollCarouselToStart()
}
