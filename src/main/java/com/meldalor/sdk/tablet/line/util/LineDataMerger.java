/*
 * Keeps an in-memory model of line events built up from successive server packets and republishes
 * it after every merge. merge() is the only entry point that changes state: it optionally resets
 * everything, then folds in sports, events, announcements, live details, block states and quotes
 * in a fixed order, drops finished events and emits a bundle on eventsRelay. The maps of handlers,
 * quotes and blocked factors are shared with FactorsMerger and with callers through the accessors,
 * so they must only be changed inside a merge. Sports must be merged before events, and quotes
 * before removal, because later steps look up what earlier ones stored.
 */
package com.meldalor.sdk.tablet.line.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import com.meldalor.core.Resource;
import com.meldalor.core.util.JsonSerializer;
import com.meldalor.sdk.line.model.Event;
import com.meldalor.sdk.line.model.LineType;
import com.meldalor.sdk.tablet.line.dto.MainQuotes;
import com.meldalor.sdk.tablet.line.dto.TabletLineDataBundle;
import com.meldalor.sdk.tablet.line.dto.merge.EventsMergeResult;
import com.meldalor.sdk.tablet.line.response.JsBlock;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;
import com.meldalor.sdk.tablet.line.response.JsEvent;
import com.meldalor.sdk.tablet.line.response.JsEventMisc;
import com.meldalor.sdk.tablet.line.response.JsLineResponse;
import com.meldalor.sdk.tablet.line.response.JsSport;
import com.meldalor.sdk.tablet.table.TablesCreator;
import com.meldalor.sdk.tablet.table.TablesDataProxy;
import com.meldalor.sdk.tablet.table.internal.TransformedTable;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class LineDataMerger {

    private static final String LOG_TAG = "LineDataMerger";

    private final LineType lineType;
    private final TablesDataProxy tablesDataProxy;
    private final FactorsMerger factorsMerger;

    /**
     * Packet version of the last successful merge; a failed merge leaves it unchanged.
     */
    private long version;
    /**
     * Being a BehaviorRelay, each new subscriber at once receives the latest bundle, or the
     * loading state before the first merge.
     */
    private final BehaviorRelay<TabletLineDataBundle> eventsRelay = BehaviorRelay.createDefault(
            TabletLineDataBundle.emptyLoadingState());

    /**
     * Current non-announcement events keyed by event id; eventHandlersSorted holds the same
     * handlers ordered by EventHandler's own ordering, and both must be changed together.
     */
    private final Map<Integer, EventHandler> eventHandlers = new ArrayMap<>();
    /**
     * Filled only during the current merge and cleared at the start of the next one, so callers
     * can see which events the last packet removed.
     */
    private final Map<Integer, EventHandler> recentlyRemovedEventHandlers = new HashMap<>();
    private final Set<EventHandler> eventHandlersSorted = new TreeSet<>();

    private final Map<Integer, EventHandler> announcementEventHandlers = new HashMap<>();
    private final Map<Integer, EventHandler> recentlyRemovedAnnouncementEventHandlers = new HashMap<>();
    private final Set<EventHandler> announcementEventHandlersSorted = new TreeSet<>();

    /**
     * Tournament (sport entry) id to the number of events added under it; when it drops to zero
     * the tournament entry is forgotten.
     */
    private final Map<Integer, Integer> tournamentEventCount = new HashMap<>();
    /**
     * Every sport entry seen, keyed by id; tournaments point to their parent through getParentId,
     * and the top entry without a parent is the discipline.
     */
    private final Map<Integer, JsSport> jsDisciplineAndTournaments = new HashMap<>();
    /**
     * Event id to a map of quotes keyed by factor id, as read by getCustomFactor.
     */
    private final Map<Integer, Map<Integer, JsCustomFactor>> jsCustomFactors = new ArrayMap<>();
    /**
     * Event id to the factor ids blocked by PARTIAL block messages; ids only accumulate until an
     * UNBLOCKED message or removal drops the whole set.
     */
    private final Map<Integer, Set<Integer>> blockedFactors = new HashMap<>();

    /**
     * Parent event id to child event ids; each child is registered under both its root event and
     * its direct parent, so a root's set holds all its descendants.
     */
    private final Map<Integer, Set<Integer>> eventsByParentId = new HashMap<>();

    public LineDataMerger(LineType lineType, TablesDataProxy tablesDataProxy) {
        this.lineType = lineType;
        this.tablesDataProxy = tablesDataProxy;

        // FactorsMerger gets this instance and works on the maps exposed by getJsCustomFactors and
        // getTablesDataProxy.
        this.factorsMerger = new FactorsMerger(this);
    }

    public LineType getLineType() {
        return lineType;
    }

    public void merge(Resource<DataPack> dataPackResource) {
        // The removed-handler maps describe only the current merge, so they are reset even when
        // the resource has failed.
        recentlyRemovedEventHandlers.clear();
        recentlyRemovedAnnouncementEventHandlers.clear();

        if (dataPackResource.isSuccess()) {
            final DataPack dataPack = dataPackResource.getData();

            log("Merge start");

            JsLineResponse packet = dataPack.lineResponse;
            log("Packet version: " + packet.getPacketVersion() +
                    ", From version: " + packet.getFromVersion());

            if (packet.hasFullDataSet()) {
                // A full data set replaces everything: all maps and sorted sets are emptied before
                // the packet is applied, but version and the relay are not reset.
                clearCollections();

                log("Full data set, clear collections done");
            }

            version = packet.getPacketVersion();

            // Sports go first because mergeEvents skips any event whose sport or discipline is not
            // yet known.
            mergeDisciplinesAndTournaments(packet.getSports());

            mergeEvents(packet.getEvents());

            mergeAnnouncementEvents(packet.getAnnouncements());

            // Miscs and blocks only touch events that already exist, so they run after events are
            // merged.
            mergeEventMiscs(packet.getEventMiscs());

            mergeEventBlocks(packet.getBlocks());

            factorsMerger.merge(packet.getCustomFactors());

            // Removal runs after the factor merge because, for non-live lines, an event is kept
            // only while it or a descendant has quotes.
            removeInactiveEvents(packet.getEvents());

            removeInactiveAnnouncementEvents(packet.getAnnouncements());

            for (EventHandler eventHandler : eventHandlers.values()) {
                eventHandler.acceptRenewal();
            }

            // Only the lists are built anew for each bundle; a new bundle is emitted even when the
            // packet changed nothing.
            eventsRelay.accept(combineSuccessState());

            log("Merge stop");
        } else {
            log("Resource failure " + dataPackResource.getException());

            // On failure the model keeps its last good contents and subscribers get those lists
            // wrapped as a failure with the exception.
            eventsRelay.accept(combineFailureState(dataPackResource.getException()));
        }
    }

    /**
     * A later entry with the same id replaces the earlier one.
     */
    private void mergeDisciplinesAndTournaments(List<JsSport> sports) {
        for (JsSport sport : sports) {
            jsDisciplineAndTournaments.put(sport.getId(), sport);
        }
    }

    /**
     * New events are created and linked into the parent tree; known events are updated in place,
     * without touching their parent links or tournament count. The returned result is not used by
     * merge.
     */
    private EventsMergeResult mergeEvents(List<JsEvent> events) {
        final Set<EventHandler> eventsNew = new TreeSet<>();

        // Sorts the given list in place by JsEvent's natural order before any event is processed.
        Collections.sort(events);

        final Set<Integer> receiveOnlyIds = tablesDataProxy.receiveOnlyEvents();

        for (JsEvent jsEvent : events) {
            // A null id set from the proxy means no filter; otherwise only the listed event ids
            // are taken.
            if (receiveOnlyIds == null || receiveOnlyIds.contains(jsEvent.getId())) {

                // Events are silently dropped when the sport id is missing, unknown, or its parent
                // chain does not reach a discipline.
                if (jsEvent.getSportId() == null) continue;
                final JsSport jsSportOrTournament = jsDisciplineAndTournaments
                        .get(jsEvent.getSportId());
                if (jsSportOrTournament == null) continue;
                final JsSport jsSportDiscipline = findDisciplineForSport(jsSportOrTournament);
                if (jsSportDiscipline == null) continue;

                final EventHandler eventHandler = eventHandlers.get(jsEvent.getId());
                final Event event = unwrap(eventHandler);

                if (eventHandler == null) {
                    Event eventNew = new Event();
                    updateEvent(eventNew, jsEvent, jsSportOrTournament, jsSportDiscipline);

                    EventHandler wrapEventNew = wrap(eventNew);

                    eventHandlersSorted.add(wrapEventNew);
                    eventHandlers.put(jsEvent.getId(), wrapEventNew);
                    int eventsCountForTournament = CollectionsHelper
                            .getOrDefault(tournamentEventCount, jsSportOrTournament.getId(), 0) + 1;
                    tournamentEventCount.put(jsSportOrTournament.getId(), eventsCountForTournament);

                    eventsNew.add(wrapEventNew);

                    // insert parent id to hash
                    if (jsEvent.getParentId() != null) {
                        // The root is the topmost known ancestor; the root's teams are copied so
                        // child events show the same teams as their main event.
                        Integer rootEventId = findRootEventId(jsEvent.getParentId());
                        Event rootEvent =
                                unwrap(eventHandlers.get(rootEventId));
                        eventNew.setRootParentId(rootEventId);

                        if (rootEvent != null) {
                            eventNew.setTeam1(rootEvent.getTeam1());
                            eventNew.setTeam2(rootEvent.getTeam2());
                        }

                        // Registering under both ids lets a root find all descendants in one
                        // lookup; when the parent is the root, the set keeps a single entry.
                        CollectionsHelper.addOrInsertSet(eventsByParentId, rootEventId, jsEvent.getId());
                        CollectionsHelper.addOrInsertSet(eventsByParentId, jsEvent.getParentId(),jsEvent.getId());
                    } else {
                        // A root that arrives after its children passes its teams down to the
                        // children already stored under its id.
                        final Set<Integer> childIds = eventsByParentId.get(jsEvent.getId());

                        if (childIds == null || childIds.size() == 0) continue;

                        for (int childId : childIds) {
                            Event childEvent = unwrap(eventHandlers.get(childId));

                            if (childEvent != null) {
                                childEvent.setTeam1(eventNew.getTeam1());
                                childEvent.setTeam2(eventNew.getTeam2());
                            }
                        }
                    }
                } else {
                    updateEvent(event, jsEvent, jsSportOrTournament, jsSportDiscipline);
                }
            }
        }

        return new EventsMergeResult(eventsNew);
    }

    /**
     * Announcements need a start time and a sport id but no sport lookup, and they are kept apart
     * from regular events.
     */
    private void mergeAnnouncementEvents(List<JsEvent> events) {
        if (events == null || events.isEmpty()) return;

        final Set<Integer> receiveOnlyIds = tablesDataProxy.receiveOnlyEvents();

        for (JsEvent jsEvent : events) {
            if (receiveOnlyIds != null && !receiveOnlyIds.contains(jsEvent.getId())) continue;
            if (jsEvent.getStartTimeMillis() == null || jsEvent.getSportId() == null) continue;

            EventHandler eventHandler = announcementEventHandlers.get(jsEvent.getId());
            Event event = unwrap(eventHandler);

            if (eventHandler == null) {
                Event eventNew = new Event();
                updateAnnouncementEvent(eventNew, jsEvent);

                EventHandler wrapEventNew = wrap(eventNew);

                announcementEventHandlers.put(jsEvent.getId(), wrapEventNew);
                announcementEventHandlersSorted.add(wrapEventNew);
            } else {
                updateAnnouncementEvent(event, jsEvent);
            }
        }
    }

    /**
     * Applies live details to known events only: score only when both sides are present, timer
     * only when direction and seconds are present, while comment and TV providers are always
     * overwritten, even with null.
     */
    private void mergeEventMiscs(List<JsEventMisc> jsEventMiscs) {
        for (JsEventMisc eventMisc : jsEventMiscs) {
            EventHandler eventHandler = eventHandlers.get(eventMisc.getId());
            Event event = unwrap(eventHandler);
            if (event == null) continue;

            if (eventMisc.getScore1() != null && eventMisc.getScore2() != null) {
                event.setScore(new Pair<>(eventMisc.getScore1(), eventMisc.getScore2()));
            }

            event.setComment(eventMisc.getComment());

            if (eventMisc.getTimerDirection() != null && eventMisc.getTimerSeconds() != null) {
                event.setTimerTimestamp(eventMisc.getTimerUpdateTimestamp());
                event.setTimerDirection(eventMisc.getTimerDirection());
                event.setTimerSeconds(eventMisc.getTimerSeconds().intValue());
            }

            event.setTranslationProviders(eventMisc.getTv());

            // A parent id of 0 marks a root event, whose TV providers are pushed down to all
            // registered descendants.
            if (event.getParentId() == 0) {
                Set<Integer> childEventIds = eventsByParentId.get(event.getId());

                if (childEventIds != null) {
                    for (int childEventId : childEventIds) {
                        Event childEvent = unwrap(eventHandlers.get(childEventId));

                        if (childEvent != null) {
                            childEvent.setTranslationProviders(event.getTranslationProviders());
                        }
                    }
                }
            } else {
                // A child gets a reference to its root and uses the root's TV providers, replacing
                // the value just taken from the misc.
                Event rootEvent = unwrap(eventHandlers.get(event.getRootParentId()));
                if (rootEvent != null) {
                    event.setParent(rootEvent);
                    event.setTranslationProviders(rootEvent.getTranslationProviders());
                } else {
                    Log.e(LOG_TAG, "Event " + JsonSerializer.serialize(event) +
                            " does not found root parent");
                    // Without a root the event's miscs are not applied to its handler.
                    continue;
                }
            }

            eventHandler.applyMiscs();
        }
    }

    /**
     * Block messages change the event flag and the stored blocked-factor set, then push both to
     * the handler.
     */
    private void mergeEventBlocks(List<JsBlock> blocks) {
        for (JsBlock block : blocks) {
            int eventId = block.getEventId();
            EventHandler eventHandler = eventHandlers.get(eventId);
            Event event = unwrap(eventHandler);
            if (event == null) continue;

            switch (block.getState()) {
                case UNBLOCKED:
                    event.setBlocked(false);
                    // Unblocking clears the whole factor set for the event.
                    blockedFactors.remove(eventId);
                    break;
                case BLOCKED:
                    // A full block leaves any partial factor set in place for when the block is
                    // lifted.
                    event.setBlocked(true);

                    break;
                case PARTIAL:
                    // Partial blocks add to the existing set. Example: PARTIAL {5} then PARTIAL
                    // {7} leaves {5, 7} until an UNBLOCKED message.
                    event.setBlocked(false);

                    if (blockedFactors.containsKey(eventId)) {
                        Set<Integer> blockedFactorsSet = blockedFactors.get(eventId);

                        if (blockedFactorsSet != null) {
                            blockedFactorsSet.addAll(block.getFactors());
                        }

                    } else {
                        blockedFactors.put(eventId, new HashSet<>(block.getFactors()));
                    }

                    break;
                default:
                    break;
            }

            eventHandler.checkIfBlocked();

            Set<Integer> blockedFactorsSet = blockedFactors.get(eventId);

            if (blockedFactorsSet != null) {
                eventHandler.applyBlockedFactors(blockedFactorsSet);
            } else {
                // With no stored set the handler is told that no factor is blocked.
                eventHandler.applyBlockedFactors(Collections.<Integer>emptySet());
            }
        }
    }

    /**
     * Only events named in this packet are checked, so an event the packet does not mention stays
     * even if it would qualify for removal.
     */
    private void removeInactiveEvents(List<JsEvent> events) {
        for (JsEvent jsEvent : events) {
            Event event = unwrap(eventHandlers.get(jsEvent.getId()));

            if (event == null || !isEventMustBeDeleted(event)) continue;

            clearDataByEventId(event.getId());

            // For a root this set holds every descendant, so the whole subtree is removed at once;
            // the children's own tournament counts are not decremented.
            Set<Integer> childEventIds = eventsByParentId.remove(event.getId());
            if (childEventIds != null && !childEventIds.isEmpty()) {
                for (int childEventId : childEventIds) {
                    clearDataByEventId(childEventId);
                }
            }

            // A removed child is unlinked from both sets it was registered in.
            if (event.getParentId() != 0) {
                Set<Integer> rootChildEventIds = eventsByParentId.get(event.getRootParentId());
                if (rootChildEventIds != null) rootChildEventIds.remove(event.getId());

                Set<Integer> parentChildEventIds = eventsByParentId.get(event.getParentId());
                if (parentChildEventIds != null) parentChildEventIds.remove(event.getId());
            }

            // Example: tournament 12 with two events drops to 1 after the first removal and is
            // deleted from both maps after the second.
            int eventsCountForTournament = CollectionsHelper.getOrDefault(tournamentEventCount, event.getSportId(), 0) - 1;

            if (eventsCountForTournament == 0) {
                tournamentEventCount.remove(event.getSportId());
                jsDisciplineAndTournaments.remove(event.getSportId());
            } else {
                tournamentEventCount.put(event.getSportId(), eventsCountForTournament);
            }
        }
    }

    /**
     * Moves the handler into the recently removed map so the current merge's subscribers can still
     * reach it, and drops its quotes and blocked factors.
     */
    private void clearDataByEventId(int eventId) {
        EventHandler eventHandler = eventHandlers.remove(eventId);
        if (eventHandler != null) {
            recentlyRemovedEventHandlers.put(eventId, eventHandler);
            eventHandlersSorted.remove(eventHandler);
        }
        jsCustomFactors.remove(eventId);
        blockedFactors.remove(eventId);
    }

    /**
     * Mirrors removeInactiveEvents for announcements, which have no children, quotes or tournament
     * counts.
     */
    private void removeInactiveAnnouncementEvents(List<JsEvent> events) {
        if (events == null || events.isEmpty()) return;

        for (JsEvent jsEvent : events) {
            Event event = unwrap(announcementEventHandlers.get(jsEvent.getId()));
            if (event == null) continue;

            if (isEventMustBeDeleted(event)) {
                EventHandler eventHandler = announcementEventHandlers.remove(event.getId());

                if (eventHandler != null) {
                    recentlyRemovedAnnouncementEventHandlers.put(event.getId(), eventHandler);
                    announcementEventHandlersSorted.remove(eventHandler);
                }
            }
        }
    }

    // Walks up the parent chain; returns null when a parent is not known
    private JsSport findDisciplineForSport(JsSport sport) {
        // The loop stops at the first entry with no parentId, which is returned as the discipline.
        for (; sport != null && sport.getParentId() != null; sport = jsDisciplineAndTournaments.get(sport.getParentId())) {}
        return sport;
    }

    /**
     * Live events are removed when their place is not active; other events are removed when
     * neither they nor any descendant still have quotes.
     */
    private boolean isEventMustBeDeleted(Event event) {
        if (lineType == LineType.LIVE) {
            if (event.isPlaceNotActive()) {
                return true;
            }

        } else {
            if (!hasQuotesIncludingChildren(event.getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Searches depth first through registered children and their children for an event with the
     * given place.
     */
    private boolean existAnyChildWithPlace(Event event, String place) {
        Set<Integer> childEventIds = eventsByParentId.get(event.getId());
        if (childEventIds != null) {
            for (int childEventId : childEventIds) {
                Event childEvent = unwrap(eventHandlers.get(childEventId));
                if (place.equals(childEvent.getPlace())) {
                    return true;
                }

                if (existAnyChildWithPlace(childEvent, place)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True when the event has at least one quote, or any registered child does, checked
     * recursively.
     */
    private boolean hasQuotesIncludingChildren(Integer eventId) {
        Map<Integer, JsCustomFactor> customFactorMap = jsCustomFactors.get(eventId);

        if (customFactorMap != null && !customFactorMap.isEmpty()) {
            return true;
        }

        Set<Integer> childEventIds = eventsByParentId.get(eventId);

        if (childEventIds != null) {
            for (int childEventId : childEventIds) {
                Event childEvent = unwrap(eventHandlers.get(childEventId));

                if (childEvent != null && hasQuotesIncludingChildren(childEvent.getId())) {
                    return true;
                }
            }
        }

        return false;
    }

    private EventHandler wrap(Event event) {
        return new EventHandler(event, tablesDataProxy);
    }

    /**
     * Returns null for a null handler, so lookups in the handler maps can be chained without
     * separate checks.
     */
    private Event unwrap(EventHandler eventHandler) {
        if (eventHandler == null) return null;
        return eventHandler.getEvent();
    }

    /**
     * The recently removed maps are left alone; merge has already cleared them.
     */
    private void clearCollections() {
        eventHandlers.clear();
        eventHandlersSorted.clear();

        announcementEventHandlers.clear();
        announcementEventHandlersSorted.clear();

        jsDisciplineAndTournaments.clear();
        jsCustomFactors.clear();
        tournamentEventCount.clear();

        blockedFactors.clear();
        eventsByParentId.clear();
    }

    private void updateEvent(Event event, JsEvent jsEvent, JsSport jsSportOrTournament, JsSport jsSportDiscipline) {
        event.setId(jsEvent.getId());
        // Milliseconds are turned into seconds by integer division, e.g. 1500 ms becomes 1.
        event.setStartTimestamp(jsEvent.getStartTimeMillis() == null ? null : jsEvent.getStartTimeMillis() / 1000);

        // A missing parent id keeps whatever parent id the event already had.
        if (jsEvent.getParentId() != null) {
            event.setParentId(jsEvent.getParentId());
        }

        event.setTeam1(jsEvent.getTeam1());
        event.setTeam2(jsEvent.getTeam2());

        event.setName(createEventName(jsEvent));
        // sportKind holds the discipline id and sportId the tournament id found for the event.
        event.setSportKind(jsSportDiscipline.getId());

        event.setSportId(jsSportOrTournament.getId());
        event.setSportName(jsSportOrTournament.getName());
        event.setSortOrder(jsEvent.getSortOrder());

        event.setKind(jsEvent.getKind());
        event.setNamePrefix(jsEvent.getNameprefix());
        event.setLive(lineType == LineType.LIVE);
        event.setPlace(jsEvent.getPlace());

        // Sort key made of the event's, the tournament's and the discipline's sort orders.
        event.setJsSportSortOrder(new Event.SortOrder(
                event.getSortOrder(),
                jsSportOrTournament.getSortOrder(),
                jsSportDiscipline.getSortOrder()));
    }

    /**
     * Announcements use the packet's segment fields instead of the sport tree: sportKind comes
     * from the sport id and sportId, name and sort order from the segment.
     */
    private void updateAnnouncementEvent(Event event, JsEvent jsEvent) {
        event.setId(jsEvent.getId());
        event.setStartTimestamp(jsEvent.getStartTimeMillis() == null ? null : jsEvent.getStartTimeMillis() / 1000);

        event.setTeam1(jsEvent.getTeam1());
        event.setTeam2(jsEvent.getTeam2());

        event.setName(createEventName(jsEvent));
        event.setSportKind(jsEvent.getSportId());

        event.setSportId(jsEvent.getSegmentId());
        event.setSportName(jsEvent.getSegmentName());
        event.setSortOrder(jsEvent.getSegmentSortOrder());

        event.setKind(jsEvent.getKind());
        event.setNamePrefix(jsEvent.getNameprefix());
        event.setLive(lineType == LineType.LIVE);
        event.setPlace(jsEvent.getPlace());

        event.setTranslationProviders(jsEvent.getTv());

        // Sort key made of segment sort order, the event number and the start time in
        // milliseconds.
        event.setJsSportSortOrder(new Event.SortOrder(
                jsEvent.getSegmentSortOrder(),
                jsEvent.getNum(),
                jsEvent.getStartTimeMillis()));
    }

    /**
     * Example: name "Final", teams "A" and "B" give "Final A - B"; only a name gives "Final " with
     * a trailing space, and only team 2 gives " - B".
     */
    private String createEventName(JsEvent jsEvent) {
        StringBuilder eventName = new StringBuilder();
        if (!TextUtils.isEmpty(jsEvent.getName())) {
            eventName.append(jsEvent.getName()).append(" ");
        }
        if (!TextUtils.isEmpty(jsEvent.getTeam1())) {
            eventName.append(jsEvent.getTeam1());
        }
        if (!TextUtils.isEmpty(jsEvent.getTeam2())) {
            eventName.append(" - ").append(jsEvent.getTeam2());
        }
        return eventName.toString();
    }

    public long getVersion() {
        return version;
    }

    public Observable<TabletLineDataBundle> getEvents() {
        return eventsRelay;
    }

    /**
     * Sorted sets are copied into new lists so each emitted bundle has its own ordered lists.
     */
    private TabletLineDataBundle combineSuccessState() {
        return new TabletLineDataBundle(
                Resource.success(new ArrayList<EventHandler>(eventHandlersSorted)),
                Resource.success(new ArrayList<EventHandler>(announcementEventHandlersSorted)),
                eventHandlers, announcementEventHandlers, eventsByParentId);
    }

    private TabletLineDataBundle combineFailureState(Throwable e) {
        return new TabletLineDataBundle(
                Resource.failure(new ArrayList<EventHandler>(eventHandlersSorted), e),
                Resource.failure(new ArrayList<EventHandler>(announcementEventHandlersSorted), e),
                eventHandlers, announcementEventHandlers, eventsByParentId);
    }

    /**
     * Walks up known parents from parentId. Example: for chain 30 to 20 to 10, with 10 a root, it
     * returns 10; if 10 is unknown it also returns 10, and if 20 itself is unknown it returns 20.
     */
    private Integer findRootEventId(Integer parentId) {
        EventHandler eventHandler = eventHandlers.get(parentId);

        while (eventHandler != null && unwrap(eventHandler).getParentId() != 0) {
            if (eventHandlers.get(unwrap(eventHandler).getParentId()) == null) {
                return eventHandler.getEvent().getParentId();
            }

            eventHandler = eventHandlers.get(unwrap(eventHandler).getParentId());
        }

        if (eventHandler == null) {
            return parentId;
        } else {
            return eventHandler.getEvent().getId();
        }
    }

    /**
     * The handler must not be null, since its event is read directly; an event without quotes gets
     * an empty factor map.
     */
    public Set<TransformedTable> createTables(TablesCreator creator, EventHandler eventHandler) {
        Event event = unwrap(eventHandler);
        int eventId = event.getId();
        Map<Integer, JsCustomFactor> factorMap = jsCustomFactors.get(eventId);
        return creator.createTables(event, factorMap != null ? factorMap : Collections.<Integer, JsCustomFactor>emptyMap());
    }

    /**
     * Supplies the event's quotes and blocked factor ids, using empty collections when none are
     * stored.
     */
    public MainQuotes createMainQuotes(TablesCreator creator, EventHandler eventHandler) {
        Event event = unwrap(eventHandler);
        Map<Integer, JsCustomFactor> factorMap = jsCustomFactors.get(event.getId());
        Set<Integer> factors = blockedFactors.get(event.getId());

        return creator.createMainQuotes(event,
                factorMap != null ? factorMap.values() : Collections.<JsCustomFactor>emptyList(),
                factors != null ? factors : Collections.<Integer>emptySet());
    }

    TablesDataProxy getTablesDataProxy() {
        return tablesDataProxy;
    }

    private void log(String message) {
        Log.i(LOG_TAG, message + ", line type = " + lineType.jsonFull());
    }

    /**
     * Returns the live map itself, so changes made through it are seen by this merger.
     */
    Map<Integer, Map<Integer, JsCustomFactor>> getJsCustomFactors() {
        return jsCustomFactors;
    }

    public Map<Integer, EventHandler> getEventHandlers() {
        return eventHandlers;
    }

    public Map<Integer, EventHandler> getRecentlyRemovedEventHandlers() {
        return recentlyRemovedEventHandlers;
    }

    public Map<Integer, EventHandler> getRecentlyRemovedAnnouncementEventHandlers() {
        return recentlyRemovedAnnouncementEventHandlers;
    }

    public JsCustomFactor getCustomFactor(Integer eventId, Integer factorId) {
        Map<Integer, JsCustomFactor> map = jsCustomFactors.get(eventId);

        return map == null ? null : map.get(factorId);
    }

    public Set<Integer> getBlockedFactorIds(Integer eventId) {
        Set<Integer> integers = blockedFactors.get(eventId);

        return integers != null ? integers : Collections.<Integer>emptySet();
    }

    /**
     * Emits the loading state without clearing any data; the next merge emits real contents again.
     */
    public void reloadManually() {
        eventsRelay.accept(TabletLineDataBundle.emptyLoadingState());
    }
}
