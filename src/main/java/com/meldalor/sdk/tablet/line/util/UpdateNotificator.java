/*
 * Turns line data into sets of changed event ids and (event, factor) pairs for listeners. Each
 * DataPack passed to notifyOnDataUpdate produces one events pack and then one quotes pack on two
 * relays, even when a set is empty. The relays do not replay, so a new subscriber uses
 * getInitialEventsPack and getInitialQuotesPack to catch up. These take the merger's first emitted
 * bundle and build packs flagged as full data sets, listing every known event, announcement and
 * factor.
 */
package com.meldalor.sdk.tablet.line.util;

import com.meldalor.sdk.tablet.line.dto.EventUpdateInfo;
import com.meldalor.sdk.tablet.line.dto.EventsUpdatePack;
import com.meldalor.sdk.tablet.line.dto.QuoteUpdateInfo;
import com.meldalor.sdk.tablet.line.dto.QuotesUpdatePack;
import com.meldalor.sdk.tablet.line.dto.TabletLineDataBundle;
import com.meldalor.sdk.tablet.line.response.JsBlock;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;
import com.meldalor.sdk.tablet.line.response.JsEvent;
import com.meldalor.sdk.tablet.line.response.JsEventMisc;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UpdateNotificator {
    /**
     * PublishRelay has no replay and no terminal event, so it only delivers packs to subscribers
     * present at the time of the update.
     */
    private final PublishRelay<EventsUpdatePack> rxUpdatedEventsPack = PublishRelay.create();
    private final PublishRelay<QuotesUpdatePack> rxUpdatedQuotesPack = PublishRelay.create();
    private final LineDataMerger merger;

    public UpdateNotificator(LineDataMerger merger) {
        this.merger = merger;
    }

    public void notifyOnDataUpdate(DataPack dataPack) {
        notifyOnEventsUpdate(dataPack);
        notifyOnFactorsUpdate(dataPack);
    }

    public Single<EventsUpdatePack> getInitialEventsPack() {
        return createInitialEventsData();
    }

    public Single<QuotesUpdatePack> getInitialQuotesPack() {
        return createInitialQuotesData();
    }

    public Observable<EventsUpdatePack> getEventsPackUpdates() {
        return rxUpdatedEventsPack;
    }

    public Observable<QuotesUpdatePack> getQuotesPackUpdates() {
        return rxUpdatedQuotesPack;
    }

    private Single<EventsUpdatePack> createInitialEventsData() {
        // firstOrError takes the first bundle the merger emits and fails if that stream completes
        // without emitting one.
        return merger.getEvents().firstOrError().map(new Function<TabletLineDataBundle, EventsUpdatePack>() {
            @Override
            public EventsUpdatePack apply(TabletLineDataBundle eventsData) throws Exception {
                final Set<EventUpdateInfo> updatedEvents = new HashSet<>();

                for (Integer eventId : eventsData.getEventHandlers().keySet()) {
                    updatedEvents.add(new EventUpdateInfo(eventId, false));
                }

                for (Integer eventId : eventsData.getAnnouncementHandlers().keySet()) {
                    updatedEvents.add(new EventUpdateInfo(eventId, false));
                }

                // Marked as a full data set, since it lists every event and announcement that the
                // bundle knows.
                return new EventsUpdatePack(merger.getLineType(), updatedEvents, true);
            }
        });
    }

    private void notifyOnEventsUpdate(DataPack dataPack) {
        final Set<EventUpdateInfo> updatedEvents = new HashSet<>();

        for (JsBlock block : dataPack.getLineResponse().getBlocks()) {
            // Only BLOCKED and UNBLOCKED states affect whole events; PARTIAL blocks are reported
            // per factor in notifyOnFactorsUpdate.
            if (block.getState() != JsBlock.State.BLOCKED && block.getState() != JsBlock.State.UNBLOCKED) {
                continue;
            }

            final int eventId = block.getEventId();
            // For example, an UNBLOCKED block for event 7 yields EventUpdateInfo(7, true), and a
            // BLOCKED block yields EventUpdateInfo(7, false).
            final boolean isUnblocked = block.getState() == JsBlock.State.UNBLOCKED;
            updatedEvents.add(new EventUpdateInfo(eventId, isUnblocked));
        }

        for (JsEventMisc misc : dataPack.getLineResponse().getEventMiscs()) {
            updatedEvents.add(new EventUpdateInfo(misc.getId(), false));
        }

        for (JsEvent event : dataPack.getLineResponse().getEvents()) {
            updatedEvents.add(new EventUpdateInfo(event.getId(), false));
        }

        for (JsEvent announcement : dataPack.getLineResponse().getAnnouncements()) {
            updatedEvents.add(new EventUpdateInfo(announcement.getId(), false));
        }

        // Sent for every data pack, even when the set is empty, with the full-data flag copied
        // from the response.
        rxUpdatedEventsPack.accept(
            new EventsUpdatePack(merger.getLineType(), updatedEvents, dataPack.lineResponse.hasFullDataSet())
        );
    }

    private Single<QuotesUpdatePack> createInitialQuotesData() {
        return merger.getEvents().firstOrError().map(new Function<TabletLineDataBundle, QuotesUpdatePack>() {
            @Override
            public QuotesUpdatePack apply(TabletLineDataBundle line) throws Exception {
                final Set<QuoteUpdateInfo> updatedQuotes = new HashSet<>();

                // Reads the merger's current factor map when the bundle arrives rather than data
                // inside the bundle, and emits one entry per event and factor id pair.
                for (Map.Entry<Integer, Map<Integer, JsCustomFactor>> eventQuotes : merger.getJsCustomFactors().entrySet()) {
                    final int eventId = eventQuotes.getKey();
                    for (Integer factorId : eventQuotes.getValue().keySet()) {
                        updatedQuotes.add(new QuoteUpdateInfo(eventId, factorId));
                    }
                }

                return new QuotesUpdatePack(merger.getLineType(), updatedQuotes, true);
            }
        });
    }

    private void notifyOnFactorsUpdate(DataPack dataPack) {
        final Set<QuoteUpdateInfo> updatedQuotes = new HashSet<>();

        for (JsCustomFactor factor : dataPack.getLineResponse().getCustomFactors()) {
            // Boxed values: a factor missing either its event id or its factor id cannot be
            // addressed and is skipped.
            final Integer eventId = factor.getE();
            final Integer factorId = factor.getF();

            if (eventId == null || factorId == null) {
                continue;
            }

            updatedQuotes.add(new QuoteUpdateInfo(eventId, factorId));
        }

        for (JsBlock block : dataPack.getLineResponse().getBlocks()) {
            // A partial block reports each listed factor as a quote update; event 5 with factors
            // [10, 11] gives (5, 10) and (5, 11).
            if (block.getState() != JsBlock.State.PARTIAL) {
                continue;
            }

            final int eventId = block.getEventId();
            for (Integer factorId : block.getFactors()) {
                updatedQuotes.add(new QuoteUpdateInfo(eventId, factorId));
            }
        }

        // Emitted after the events pack for the same data pack, because notifyOnDataUpdate calls
        // the events step first.
        rxUpdatedQuotesPack.accept(new QuotesUpdatePack(merger.getLineType(), updatedQuotes, dataPack.lineResponse.hasFullDataSet()));
    }
}
