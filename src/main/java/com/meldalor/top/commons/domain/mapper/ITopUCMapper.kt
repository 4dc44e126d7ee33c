/*
 * Declares the steps that turn top-domain models into sportsbook view data: events become
 * disciplines, smart filters and disciplines become sections, and quote states are then applied to
 * the disciplines.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.api.event.Section
import com.meldalor.core.sportbook.api.event.SmartFilter
import com.meldalor.top.commons.domain.models.TopEvent
import com.meldalor.top.commons.domain.models.TopSmartFilter

interface ITopUCMapper {
    /**
     * Receives the previous and new event lists together rather than only the new ones.
     */
    fun mapSuperTopEvents(prevEvents: List<TopEvent>, newEvents: List<TopEvent>): List<Discipline>
    fun mapEvents(prevEvents: List<TopEvent>, newEvents: List<TopEvent>): List<Discipline>
    /**
     * smartFilterID is nullable, so a call may name no selected filter.
     */
    fun mapSmartFilters(smartFilters: List<TopSmartFilter>, smartFilterID: Int?, smartFilterEvents: List<Discipline>): List<SmartFilter>
    fun mapSections(superTopDisciplines: List<Discipline>, disciplines: List<Discipline>, smartFilters: List<SmartFilter>, favoriteDisciplineIds: Set<Int>): List<Section>
    fun updateQuotesState(disciplines: List<Discipline>, quotesState: Map<CompositeQuoteID, QuoteState>): List<Discipline>
}
