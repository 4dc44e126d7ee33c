/*
 * Extends the base pager contract for event lists with a Resource-wrapped events stream. Its
 * callbacks load events, toggle a selection, open an event, navigate by quote and place bets.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.Quote
import io.reactivex.Observable

interface ILineEventsPagerViewModel : ILineBasePagerViewModel<LineEventVO> {

    val data: Observable<Resource<List<LineEventVO>>>

    //region Callbacks

    fun loadEvents()

    fun toggleSelection(element: LineEventVO)

    fun proceed(event: LineEventVO, subEvent: LineEventVO?)

    fun performQuoteNavigation(
        event: Event,
        quote: Quote,
        overrideFastBet: Boolean = false,
        overrideBetSettings: Boolean = false
    )

    fun placeBet(couponItem: CouponItemVO, overrideBetSettings: Boolean = false)

    /**
     * Unlike the other callbacks, this one returns a value synchronously: the SubscriptionTypeDTO
     * for the given event.
     */
    fun getSubscriptionType(eventVO: LineEventVO): SubscriptionTypeDTO

    //endregion
}
