package com.meldalor.feature.results.commons.network.model

/** Extends base [ResultTournament] with its [discipline] and [events]. */
class ExtendedResultTournament(
    baseTournament: ResultTournament,
    @Transient val discipline: ResultDiscipline,
    @Transient val events: MutableList<ExtendedResultEvent> = ArrayList()
) : ResultTournament(
    baseTournament._id,
    baseTournament._meldalorId,
    baseTournament.name,
    baseTournament._disciplineId,
    baseTournament._meldalorDisciplineId,
    baseTournament._eventIds
)
