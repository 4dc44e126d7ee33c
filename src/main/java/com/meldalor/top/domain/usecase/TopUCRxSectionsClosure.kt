/*
 * For a live-only flag, combines top events with smart filters, each passed through filterSuccess,
 * and maps every pair through uc.extractSections. combineLatest emits nothing until both streams
 * have produced a value, then recomputes whenever either emits.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.vo.TopSection
import com.meldalor.utils.filterSuccess

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables

internal class TopUCRxSectionsClosure(private val uc: TopUC) : Function<Boolean, Observable<List<TopSection>>> {
    override fun apply(liveOnly: Boolean): Observable<List<TopSection>> =
        Observables.combineLatest(
            uc.repository.getTopEvents(liveOnly).filterSuccess(),
            uc.repository.getSmartFiltersStream(liveOnly).filterSuccess()
        ) { events, smartFilters -> uc.extractSections(events, smartFilters) }
}
