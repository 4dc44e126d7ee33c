/*
 * Declares the event screen's data contract: one call triggers lineup loading, while catalogs,
 * lineup, logos, outright tournaments and quote changes are exposed as RxJava streams, with
 * FallibleInstance wrapping the results that can fail. Quote changes can also be pushed in, and a
 * set of per-event audio translation marks can be recorded, queried and cleared.
 */
package com.meldalor.event.api.domain.agent

import com.solrerix.domain.event.model.LineupData
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.event.api.domain.model.EventCatalogModel
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface IEventAgent {
    fun loadLineup(eventId: Int, lineType:LineType, disciplineId:Int?):Completable
    val rxEventCatalog: Observable<FallibleInstance<EventCatalogModel>>
    val rxSportCatalog: Observable<FallibleInstance<SportCatalog>>
    val rxLineupData: Observable<FallibleInstance<LineupData>>
    val rxLogos: Observable<Map<Int, TeamLogo>>
    val rxOutrightTournaments: Observable<Optional<List<Tournament>>>
    val rxQuoteChanges: Observable<Map<CompositeQuoteID, QuoteChange>>
    fun setQuoteChanges(quoteChanges: Map<CompositeQuoteID, QuoteChange>)
    /**
     * Returns a plain Boolean, so this check is synchronous, unlike the stream members.
     */
    fun checkIfAudioLabelShouldBeShown(eventId: Int): Boolean
    fun markAudioTranslationWasStarted(eventId: Int)
    fun clearCachedAudioTranslationsMarks()
}
