/*
 * Groups three optional Discipline values, outcomes, competitions and special bets; any may be
 * null.
 */
package com.solrerix.worldcup.impl.fon.domain.model

import com.meldalor.core.sportbook.api.event.Discipline

data class DisciplinesBundle(
    val outcomesDiscipline: Discipline?,
    val competitionsDiscipline: Discipline?,
    val specialBetsDiscipline: Discipline?,
)
