/*
 * Holds the display data for one sub-event row of a table, carrying both a subEventId and an
 * eventId alongside its quote state.
 */
package com.meldalor.line.impl.fon.ui.vo.table

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.line.impl.fon.ui.data.LineTableQuoteState

/**
 * The score, comment and eventKindId fields can be null, and subEventKindIds maps integer keys to
 * sets of string ids.
 */
data class LineTableSubEventVO(
    val id: String,
    val eventKindId: String?,
    val subEventId: Int,
    val eventId: Int,
    val name: IStringVO,
    val score: IStringVO?,
    val quoteState: LineTableQuoteState,
    val subEventKindIds: Map<Int, Set<String>>,
    val comment: IStringVO?,
    val isClickable: Boolean
) : IViewObject
