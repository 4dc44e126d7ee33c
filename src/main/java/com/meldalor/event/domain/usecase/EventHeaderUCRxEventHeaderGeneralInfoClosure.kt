/*
 * Builds the header's general info stream for an optional prefetch. Each lineup update is mapped
 * with its stream team logos and the app features through EventHeaderUCUtil.mapGeneralInfo, and
 * consecutive repeats are dropped. When prefetch info is present, a value mapped from it is
 * emitted first, so the header has a value before lineup data arrives.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.event.impl.domain.internal.EventHeaderGeneralInfo
import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import io.reactivex.Observable
import io.reactivex.functions.Function

/*
    Maps lineup data to header general info, starting with the prefetched info when it is present.
 */
internal class EventHeaderUCRxEventHeaderGeneralInfoClosure(private val eventHeaderUC: EventHeaderUC) : Function<Optional<EventPrefetchInfo>, Observable<EventHeaderGeneralInfo>> {

    override fun apply(optPrefetchInfo: Optional<EventPrefetchInfo>): Observable<EventHeaderGeneralInfo> {

        val originalGeneralInfo = eventHeaderUC.rxLineupData
                .map { (lineupData, streamTeamLogos) ->
                    EventHeaderUCUtil.mapGeneralInfo(lineupData = lineupData, appFeatures = eventHeaderUC.appFeatures, streamTeamLogos = streamTeamLogos)
                }
                .distinctUntilChanged()

        return if (optPrefetchInfo is Some) {
            // startWith emits the prefetch value before subscribing to the lineup stream.
            originalGeneralInfo.startWith(EventHeaderUCUtil.mapGeneralInfo(optPrefetchInfo.value))
        } else originalGeneralInfo
    }
}
