/*
 * Declares two event queries for the World Cup screens. One takes event IDs and returns a single
 * Discipline. The other takes three sets of tournament IDs and returns a DisciplinesBundle. Both
 * wrap an Optional result in a FallibleInstance inside a Single.
 */
package com.solrerix.worldcup.impl.fon.domain.uc

import com.solrerix.worldcup.impl.fon.domain.model.DisciplinesBundle
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.api.event.Discipline
import com.gojuno.koptional.Optional

import io.reactivex.Single

interface ITournamentEventsUC {
    fun getEvents(
        lang: String,
        eventsIds: Set<Int>?
    ): Single<FallibleInstance<Optional<Discipline>>>

    fun getEvents(
        lang: String,
        outcomesTournamentIDs: Set<Int>,
        competitionsTournamentIDs: Set<Int>,
        specialBetsTournamentIDs: Set<Int>
    ): Single<FallibleInstance<Optional<DisciplinesBundle>>>
}
