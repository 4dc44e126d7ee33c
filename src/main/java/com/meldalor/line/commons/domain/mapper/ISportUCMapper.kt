/*
 * Declares the use-case step that turns domain sport data into Discipline and Section models.
 * Events are mapped from both the previous and the new event lists, together with the view mode,
 * the selected disciplines and the sorted market IDs. The Discipline list that results can then
 * become sections, or be updated with quote states and event subscriptions without being mapped
 * again.
 */
package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.api.event.Section
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.line.commons.domain.data.SportData
import com.meldalor.line.commons.domain.data.SportDiscipline
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.data.SportTournament
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.visualsettings.api.VisualEventMode

interface ISportUCMapper {

    /**
     * Both prevEvents and newEvents are passed, so each refresh is mapped against the earlier
     * state; the selected IDs can come from generateSelectedDisciplineIds.
     */
    fun mapEvents(
        disciplines: List<SportDiscipline>,
        viewMode: VisualEventMode,
        selectedDisciplineIds: Set<Int>,
        sortedMarketIDs: Set<Int>,
        tournaments: List<SportTournament>,
        countryFlagsByTournamentID: Map<Int, CountryFlag>,
        prevEvents: List<SportEvent>,
        newEvents: List<SportEvent>,
        catalog: SportCatalog,
    ): List<Discipline>

    /**
     * Works on Discipline objects that are already mapped, so it runs after mapEvents.
     */
    fun mapSections(
        disciplines: List<Discipline>,
        favoriteDisciplineIds: Set<Int>,
    ): List<Section.DisciplineSection>

    /**
     * Disciplines whose events are loaded after a refresh: the previous selection as far as those
     * disciplines still exist, else the favourite ones that exist, else what the current data has
     * selected, else the first discipline.
     */
    fun generateSelectedDisciplineIds(
        prevSelectedDisciplineIDs: Set<Int>,
        favoriteDisciplineIDs: Set<Int>,
        allDisciplines: List<SportDiscipline>,
        currentSportData: SportData,
    ): Set<Int>

    /**
     * Updates the disciplines from quote states keyed by CompositeQuoteID and from subscriptions
     * keyed by integer ID.
     */
    fun updateQuotesAndEventsState(
        disciplines: List<Discipline>,
        quotesState: Map<CompositeQuoteID, QuoteState>,
        eventSubscriptions: Map<Int, EventSubscription>
    ): List<Discipline>
}
