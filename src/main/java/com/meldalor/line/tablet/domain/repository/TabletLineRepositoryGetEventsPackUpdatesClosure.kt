package com.meldalor.line.tablet.domain.repository

import com.meldalor.line.tablet.domain.data.EventsUpdateInfo
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.tablet.line.dto.EventsUpdatePack

import io.reactivex.functions.Function

/**
 * Object that maps event update packs to event update info.
 */
internal object TabletLineRepositoryGetEventsPackUpdatesClosure : Function<EventsUpdatePack, EventsUpdateInfo> {

    /**
     * Performs mapping transformation.
     * @param pack initial packet for mapping
     * @see EventsUpdatePack
     * @return mapped one-n-one packet
     */
    override fun apply(pack: EventsUpdatePack): EventsUpdateInfo =
        EventsUpdateInfo(
            pack.eventUpdateInfos,
            LineType.LIVE,
            pack.isFullDataSet
        )

}
