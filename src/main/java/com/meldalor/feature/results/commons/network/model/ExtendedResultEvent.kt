package com.meldalor.feature.results.commons.network.model

/** Extends base [ResultEvent] with its [discipline] and [tournament]. */
class ExtendedResultEvent(
    baseEvent: ResultEvent,
    @Transient val discipline: ResultDiscipline?,
    @Transient val tournament: ResultTournament?
) : ResultEvent(
    baseEvent._id,
    baseEvent.name,
    baseEvent.startTimeSeconds,
    baseEvent.score,
    baseEvent.statusCode,
    baseEvent.comment1,
    baseEvent.comment2,
    baseEvent.comment3,
    baseEvent.goalOrder
)
