/*
 * Immutable value describing one tournament: id, display name, an optional flag that defaults to
 * null, discipline id, time until its first event, and nullable translations and event count.
 */
package com.meldalor.core.sportbook.api.tournament

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO

data class LineTournamentData(
    val id: Int,
    val name: IStringVO,
    val tournamentFlag: IImageVO? = null,
    val disciplineId: Int,
    val millisUntilFirstEvent: Long,
    val translations: Set<String>?,
    val eventCount: Int?
)
