/*
 * Declares event data access over RxJava: each fetch returns a Single that emits one wrapped
 * result, while the audio translation marks are set, queried and cleared synchronously, keyed by
 * event id.
 */
package com.meldalor.event.api.domain.repository

import com.solrerix.domain.event.model.LineupData
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.event.api.domain.model.EventCatalogModel
import com.meldalor.event.api.domain.model.EventDataBundle
import com.meldalor.event.api.domain.model.EventResponseBundle

import io.reactivex.Single

interface IEventRepositoryRx {

    /**
     * oldResponseBundle and lineType may both be null; the overload below takes only the id and
     * wraps LineupData in Resource instead of FallibleInstance.
     */
    fun getEvent(eventId: Int, oldResponseBundle: EventResponseBundle?, lineType: LineType?): Single<FallibleInstance<EventDataBundle>>

    fun getEvent(eventId: Int): Single<Resource<LineupData>>

    fun getEventCatalog(disciplineId: Int?): Single<FallibleInstance<EventCatalogModel>>

    fun clearCachedAudioTranslationsMarks()

    fun markAudioTranslationAsTurnedOn(eventId: Int)

    fun checkIfAudioTranslationWasTurnedOn(eventId: Int): Boolean
}
