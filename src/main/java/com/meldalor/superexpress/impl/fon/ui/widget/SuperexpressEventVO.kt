/*
 * View object for one event, holding both team names, its time state and the quote states shown
 * for it.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.timer.data.EventTimeState

data class SuperexpressEventVO(
    val id: String,
    val eventID: Int,
    val team1Name: IStringVO,
    val team2Name: IStringVO,
    val eventTime: EventTimeState,
    val eventQuotes: List<SuperexpressQuoteState>
): IViewObject
