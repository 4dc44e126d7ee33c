/*
 * Contract for a named filter over line data: it holds one predicate each for disciplines, events
 * and tournaments, and an Int name resource for showing the filter.
 */
package com.meldalor.data.controller.contract

import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.LineTournamentVO

interface ILineFilter {

    val nameResId: Int

    val disciplinesFilter: (LineDisciplineVO) -> Boolean
    val eventsFilter: (LineEventVO) -> Boolean
    val tournamentsFilter: (LineTournamentVO) -> Boolean
}
