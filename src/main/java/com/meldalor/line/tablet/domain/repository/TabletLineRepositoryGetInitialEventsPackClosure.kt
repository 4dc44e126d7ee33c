package com.meldalor.line.tablet.domain.repository

import com.meldalor.line.tablet.domain.data.EventsUpdateInfo
import com.meldalor.sdk.tablet.line.dto.EventsUpdatePack

import io.reactivex.functions.BiFunction

/**
 * Object that joins two [EventsUpdatePack] into [EventsUpdateInfo].
 * It means that line and live events are merged into common list of events.
 *
 * It uses only for initial list of events.
 */
internal object TabletLineRepositoryGetInitialEventsPackClosure : BiFunction<EventsUpdatePack, EventsUpdatePack, EventsUpdateInfo> {
    /**
     * Performs merging transformation.
     * @param livePack initial live events packet
     * @param linePack initial line events packet
     * @see EventsUpdatePack
     * @return common line and live events list
     */
    override fun apply(livePack: EventsUpdatePack, linePack: EventsUpdatePack): EventsUpdateInfo =
        EventsUpdateInfo(
            livePack.eventUpdateInfos + linePack.eventUpdateInfos,
            null,
            livePack.isFullDataSet || linePack.isFullDataSet
        )
}
