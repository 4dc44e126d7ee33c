/*
 * Declares the contract for a superexpress bet view. A caller feeds it the outcome count, stake,
 * input state, keyboard events, sign-in status, input source and carousel items, and listens for
 * user actions on superexpressUiEvent.
 */
package com.meldalor.betting.ui.widget.core.betplace

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.SuperexpressBetInputStateVO
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent
import io.reactivex.Observable

interface ISuperexpressBetWidget {
    val superexpressUiEvent: Observable<InternalBetPlaceUIEvent>
    fun acceptOutcomesCount(outcomesCount: Int)
    fun acceptStake(stake: MoneyInputVO)
    fun acceptInputState(state: SuperexpressBetInputStateVO)
    fun acceptKeyboardUiEvent(uiEvent: MoneyInputKeyboardUiEvent)
    fun acceptIsSignedIn(isSignedIn: Boolean)
    fun acceptIsVisibleToUser(isVisible: Boolean)
    fun acceptInputSource(source: BetInputSource)
    fun acceptCarouselItems(items: List<BetCarouselItemVO>)
    /**
     * Takes a raw Int, unlike the Boolean visibility method above it.
     */
    fun acceptVisibility(visibility: Int)
}
