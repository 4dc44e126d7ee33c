/*
 * Wraps two TabletLineManager instances built from the same handle, lifecycle and scheduler: one
 * for the upcoming line and one for live. Single-mode requests are routed to one manager by
 * getLineManager. Merged views combine both managers' event streams with combineLatest and reduce
 * their two states to one Loading, Failure or Success. Point lookups ask the live manager first
 * and fall back to the upcoming one. Update streams zip the two initial packs and merge the
 * incremental ones.
 */
package com.meldalor.line.tablet.domain.repository

import androidx.lifecycle.Lifecycle

import com.meldalor.data.resource.Resource
import com.meldalor.line.tablet.domain.data.EventsUpdateInfo
import com.meldalor.line.tablet.domain.data.QuotesUpdateInfo
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.sdk.LineFullHandle
import com.meldalor.sdk.TabletLineManager
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.tablet.line.dto.TabletLineDataBundle
import com.meldalor.sdk.tablet.line.response.JsCustomFactor
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.meldalor.utils.mapToUnit

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.schedulers.SingleScheduler

class TabletLineRepository(
    lineFullHandle: LineFullHandle,
    lifecycle: Lifecycle
) : ITabletLineRepository {

    /**
     * Both managers are built with this scheduler, so their update work runs in order on one
     * worker thread.
     */
    override val updateScheduler: Scheduler = SingleScheduler()

    /**
     * The two managers differ only in line type; this one serves every mode except LIVE.
     */
    private val tabletLineManager: TabletLineManager = TabletLineManager.Builder()
        .lineType(LineType.UPCOMING)
        .handle(lineFullHandle)
        .lifecycle(lifecycle)
        .scheduler(updateScheduler)
        .build()

    private val tabletLiveManager: TabletLineManager = TabletLineManager.Builder()
        .lineType(LineType.LIVE)
        .handle(lineFullHandle)
        .lifecycle(lifecycle)
        .scheduler(updateScheduler)
        .build()

    /**
     * FAVORITE yields exactly one Loading and then completes, so subscribers never see data in
     * that mode. ANNOUNCEMENT needs both managers, and every other mode reads a single manager.
     */
    override fun getEvents(lineMode: TabletLineMode): Observable<Resource<List<EventHandler>>> =
        when (lineMode) {
            TabletLineMode.ANNOUNCEMENT -> getAnnouncementEvents()
            TabletLineMode.FAVORITE -> Observable.just(Resource.Loading())
            else -> getLineOrLiveEvents(lineMode)
        }

    private fun getLineOrLiveEvents(lineMode: TabletLineMode): Observable<Resource<List<EventHandler>>> {
        return getLineManager(lineMode)
            .events
            .map(TabletLineRepositoryGetLineOrLiveEventsClosure)
            .map(TabletLineRepositoryGetLineOrLiveEventsClosure2)
    }

    /**
     * A new stream is built on each access. combineLatest emits nothing until both managers have
     * emitted, and afterwards re-emits whenever either one emits.
     */
    override val mergedEvents: Observable<Resource<Map<Int, EventHandler>>> get() {
        return Observable.combineLatest(
            tabletLiveManager.getEvents(),
            tabletLineManager.getEvents(),
            TabletLineRepositoryGetMergedEventsInlinedCombineLatestClosure<TabletLineDataBundle, TabletLineDataBundle, Pair<TabletLineDataBundle, TabletLineDataBundle>>()
        )
            .map { (liveBundle: TabletLineDataBundle, lineBundle: TabletLineDataBundle) ->
                val exceptions = listOfNotNull(liveBundle.resource.exception, lineBundle.resource.exception)
                // Loading or failure of either manager is emitted; otherwise the merged data is wrapped as is.
                when {
                    // Loading is checked before failure, so one failed and one loading manager
                    // gives Loading. A failure flag with both exceptions null falls through to
                    // Success.
                    liveBundle.resource.isLoading || lineBundle.resource.isLoading ->
                        Resource.Loading<Map<Int, EventHandler>>(null)
                    (liveBundle.resource.isFailure || lineBundle.resource.isFailure) && exceptions.isNotEmpty() ->
                        Resource.Failure(
                            exceptions.first(),
                            data = mergeAllEvents(liveBundle, lineBundle)
                        )
                    else ->
                        Resource.Success(mergeAllEvents(liveBundle, lineBundle), Resource.Source.ACTIVE)
                }
            }
    }

    /**
     * The upcoming manager is consulted only when the live manager returns null.
     */
    override fun getCustomFactor(eventId: Int, factorId: Int): JsCustomFactor? =
        tabletLiveManager.getCustomFactor(eventId, factorId) ?: tabletLineManager.getCustomFactor(eventId, factorId)

    override fun getBlockedFactorIds(eventId: Int): Set<Int> {
        val liveIds = tabletLiveManager.getBlockedFactorIds(eventId)
        // An empty live set counts as "not live", so the upcoming set is returned instead; the two
        // sets are never combined.
        if (liveIds.isNotEmpty()) return liveIds
        return tabletLineManager.getBlockedFactorIds(eventId)
    }

    /**
     * Single.zip waits for both initial packs and errors as soon as either source errors.
     */
    override val initialEventsPack: Single<EventsUpdateInfo> get() =
        Single.zip(
            tabletLiveManager.updateNotificator.initialEventsPack,
            tabletLineManager.updateNotificator.initialEventsPack,
            TabletLineRepositoryGetInitialEventsPackClosure
        )

    override val initialQuotesPack: Single<QuotesUpdateInfo> get() =
        Single.zip(
            tabletLiveManager.updateNotificator.initialQuotesPack,
            tabletLineManager.updateNotificator.initialQuotesPack,
            TabletLineRepositoryGetInitialQuotesPackClosure
        )

    /**
     * Updates from the two managers are interleaved in arrival order rather than paired.
     */
    override val eventsPackUpdates: Observable<EventsUpdateInfo> get() =
        Observable.merge(
            tabletLiveManager.updateNotificator.eventsPackUpdates.map(TabletLineRepositoryGetEventsPackUpdatesClosure),
            tabletLineManager.updateNotificator.eventsPackUpdates.map(TabletLineRepositoryGetEventsPackUpdatesClosure2)
        )

    override val quotesPackUpdates: Observable<QuotesUpdateInfo> get() =
        Observable.merge(
            tabletLiveManager.updateNotificator.quotesPackUpdates.map(TabletLineRepositoryGetQuotesPackUpdatesClosure),
            tabletLineManager.updateNotificator.quotesPackUpdates.map(TabletLineRepositoryGetQuotesPackUpdatesClosure2)
        )

    /**
     * Uses the same state reduction as mergedEvents, but the data is the live bundle's
     * announcement list expanded with upcoming events.
     */
    private fun getAnnouncementEvents(): Observable<Resource<List<EventHandler>>> {
        return Observable.combineLatest(
            tabletLiveManager.getEvents(),
            tabletLineManager.getEvents(),
            TabletLineRepositoryGetAnnouncementEventsInlinedCombineLatestClosure<TabletLineDataBundle, TabletLineDataBundle, Pair<TabletLineDataBundle, TabletLineDataBundle>>()
        )
            .map { (liveBundle: TabletLineDataBundle, lineBundle: TabletLineDataBundle) ->
                val exceptions = listOfNotNull(liveBundle.resource.exception, lineBundle.resource.exception)
                // Loading or failure of either manager is emitted; otherwise the merged data is wrapped as is.
                when {
                    liveBundle.resource.isLoading || lineBundle.resource.isLoading ->
                        Resource.Loading<List<EventHandler>>(null)
                    (liveBundle.resource.isFailure || lineBundle.resource.isFailure) && exceptions.isNotEmpty() ->
                        Resource.Failure(
                            exceptions.first(),
                            data = mergeAnnouncement(
                                liveBundle.announcementResource.data,
                                lineBundle
                            )
                        )
                    else ->
                        Resource.Success(mergeAnnouncement(liveBundle.announcementResource.data, lineBundle), Resource.Source.ACTIVE)
                }
            }
    }

    /**
     * Each announcement is replaced by the upcoming handler with the same event id, when one
     * exists. That handler is followed by its child handlers from eventsByParentId, in
     * EventHandler's sorted order. If no upcoming handler exists, the announcement itself is kept.
     * A null list yields an empty one. Example: announcement 5, with upcoming handlers for 5 and 7
     * and children [7, 9], gives [h5, h7].
     */
    private fun mergeAnnouncement(
        announcements: List<EventHandler>?,
        lineBundle: TabletLineDataBundle,
    ): List<EventHandler> {
        val eventsByParent = lineBundle.eventsByParentId
        val handlers = lineBundle.eventHandlers
        // The apply copies the announcement's translationProviders onto the upcoming handler's
        // event in place, so the change is visible to anything else holding that handler.
        return announcements?.flatMap { handler: EventHandler ->
            handlers[handler.event.id]
                ?.apply { event.translationProviders = handler.event.translationProviders }
                ?.let listOf@{ eventHandler: EventHandler ->
                    listOfNotNull(
                        eventHandler.let { listOf(it) },
                        eventsByParent[handler.event.id]?.mapNotNull {
                            // Child ids that have no handler in the upcoming bundle are dropped.
                            handlers[it]
                        }?.toSortedSet()
                    ).flatten()
                } ?: listOf(handler)
        } ?: emptyList()
    }

    /**
     * Later putAll calls overwrite earlier values for the same id, but the LinkedHashMap keeps the
     * key's first position. Example: id 3 present in both live and upcoming keeps its place among
     * the live entries but holds the upcoming handler.
     */
    private fun mergeAllEvents(
        liveBundle: TabletLineDataBundle,
        lineBundle: TabletLineDataBundle,
    ): Map<Int, EventHandler> = LinkedHashMap<Int, EventHandler>().apply {
        putAll(liveBundle.eventHandlers)
        putAll(liveBundle.announcementHandlers)
        putAll(lineBundle.eventHandlers)
    }

    /**
     * startWith emits Unit at once, so a subscriber gets an initial signal before any real
     * invalidation arrives.
     */
    override fun getLineInvalidate(lineMode: TabletLineMode): Observable<Unit> =
        getLineManager(lineMode).lineInvalidate.mapToUnit().startWith(Unit)

    override fun getEventById(id: Int, lineMode: TabletLineMode?): EventHandler? =
        when (lineMode) {
            // Null and FAVORITE have no single manager of their own, so both managers are
            // searched, live first.
            null, TabletLineMode.FAVORITE -> getEventById(id, tabletLiveManager) ?: getEventById(id, tabletLineManager)
            else -> getEventById(id, getLineManager(lineMode))
        }

    /**
     * The fallback to recently removed handlers lets an event that just left the line still be
     * resolved.
     */
    private fun getEventById(id: Int, lineManager: TabletLineManager): EventHandler? =
        lineManager.getEventHandlerByEventId(id) ?: lineManager.getRecentlyRemovedEventHandlerByEventId(id)

    /**
     * lineMode is ignored and both managers refresh. The upcoming refresh starts only after the
     * live one completes, and it does not run if the live refresh errors.
     */
    override fun updateNow(lineMode: TabletLineMode): Completable =
        tabletLiveManager
            .updateNow(true)
            .andThen(tabletLineManager.updateNow(true))

    /**
     * Every mode other than LIVE, including ANNOUNCEMENT and FAVORITE, maps to the upcoming
     * manager.
     */
    private fun getLineManager(lineMode: TabletLineMode): TabletLineManager =
        if (lineMode == TabletLineMode.LIVE) tabletLiveManager else tabletLineManager
}
