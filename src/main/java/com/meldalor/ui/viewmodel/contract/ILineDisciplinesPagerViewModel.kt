/*
 * Extends the base pager contract for discipline lists with streams of disciplines, selected
 * items, top events and top-events expansion state. Callbacks load data, change the selection,
 * navigate and place bets. Selection changes through toggle and clear calls, and the confirm call
 * carries filter data.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.dto.EventTargetDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import io.reactivex.Observable

interface ILineDisciplinesPagerViewModel : ILineBasePagerViewModel<LineDisciplineVO> {

    val disciplines: Observable<Resource<List<LineDisciplineVO>>>

    val selectedItems: Observable<Collection<LineDisciplineVO>>

    val lineType: LineType

    val topEvents: Observable<Resource<List<LineEventVO>>>

    val topEventsExpanded: Observable<Boolean>

    //region Callbacks

    fun loadData()

    fun clearSelection()

    fun confirmSelection(filterData: LineFilterFactory.Data)

    fun toggleSelection(element: LineDisciplineVO)

    fun proceed(items: Collection<LineDisciplineVO>, filterData: LineFilterFactory.Data)

    /**
     * This proceed overload opens a single event; subEvent and target may both be null.
     */
    fun proceed(event: LineEventVO, subEvent: LineEventVO?, target: EventTargetDTO?)

    /**
     * Both override flags default to false, so callers pass true only to override fast-bet or bet
     * settings.
     */
    fun performQuoteNavigation(
        event: Event,
        quote: Quote,
        overrideFastBet: Boolean = false,
        overrideBetSettings: Boolean = false
    )

    fun placeBet(couponItem: CouponItemVO, overrideBetSettings: Boolean = false)

    fun toggleTopEvents()

    //endregion
}
