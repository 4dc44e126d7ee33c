/*
 * Turns raw line data (event handlers, prepared bet tables, event subscriptions, quote selection
 * states and per-event history bet counts) into flat lists of tablet line rows for the screen. It
 * has two entry points, one for the favorites list and one for the regular line, and each maps
 * every Resource state while keeping that state's own metadata. Rows are rebuilt only when the
 * resource carries data. The favorites path groups subscriptions under root events, and it passes
 * subscriptions whose events no longer exist to a consumer. The regular path filters an ordered
 * event list, adds tournament headers and discipline anchors, and pushes the anchors to a relay.
 * Both paths build their table rows through wrapToTableVO and createTableEntryVO, and both emit to
 * the consumer or relay as a side effect whenever they rebuild data.
 */
package com.meldalor.line.tablet.ui.viewmodel.internal

import com.meldalor.R
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.core.vo.StringVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.line.tablet.ui.vo.EventHistoryBetInfoVO
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO
import com.meldalor.line.tablet.ui.vo.TabletLineItemsWrapper
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.line.tablet.ui.vo.anchor.TabletAnchorDataBundle
import com.meldalor.line.tablet.ui.vo.anchor.TabletLineAnchorVO
import com.meldalor.line.tablet.ui.vo.table.TableItemVO
import com.meldalor.line.tablet.ui.vo.table.TableVO
import com.meldalor.line.ui.filter.LineFilterFactory
import com.meldalor.line.ui.vo.TableEntryVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.tablet.line.dto.TableEntry
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.meldalor.sdk.tablet.table.internal.TableItem
import com.meldalor.sdk.tablet.table.internal.TransformedTable
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.utils.getActualId
import com.meldalor.utils.hasParent
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * A stateless object: every function works only on its arguments, plus the consumer or relay it is
 * handed.
 */
internal object TabletLineViewModelUtils {

    /**
     * Builds the favorites list for one resource emission. Each of the four branches runs the same
     * row-building step on the resource's data and keeps the metadata of its own state. The step
     * runs again, and calls rxRemoveAllEventConsumer again, for every emission that carries data.
     */
    fun wrapFavoriteLineVO(
        resource: Resource<Map<Int, EventHandler>>,
        historyBetCounts: Map<Int, Int>,
        searchTextFilter: String,
        eventSubscriptions: Map<Int, EventSubscription>,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        rawEventTables: Map<Int, List<TransformedTable>>,
        rxRemoveAllEventConsumer: Consumer<List<EventSubscription>>
    ): Resource<TabletLineItemsWrapper> = when (resource) {
        is Resource.Loading -> resource.run {
            // Loading keeps isForced. With null data the result has null data, no rows are built
            // and the consumer is not called.
            Resource.Loading(
                data = data?.let { rawEvents ->
                    val searchText = searchTextFilter.trim()
                    // The search text is trimmed first, so a query of only spaces gives a null
                    // filter and every subscription group is kept.
                    val searchFilter = if (searchText.isNotEmpty()) TabletLineViewModelUtilsWrapFavoriteLineVOSearchFilterClosure1x1x1(searchText) else null

                    TabletLineItemsWrapper(
                        combineEventsAndTablesForFavorite(
                            eventSubscriptions = eventSubscriptions.values,
                            searchFilter = searchFilter,
                            quoteStates = quoteStates,
                            rawEvents = rawEvents,
                            rawEventsTables = rawEventTables,
                            historyBetCounts = historyBetCounts,
                            rxRemoveAllEventConsumer = rxRemoveAllEventConsumer
                        )
                    )
                },
                isForced = isForced
            )
        }

        is Resource.Success -> resource.run {
            // Success data is non-null, so this branch always rebuilds the rows and keeps the
            // original source.
            Resource.Success(
                data = data.let { rawEvents ->
                    val searchText = searchTextFilter.trim()
                    val searchFilter = if (searchText.isNotEmpty()) TabletLineViewModelUtilsWrapFavoriteLineVOSearchFilterClosure1x1x1(searchText) else null

                    TabletLineItemsWrapper(
                        combineEventsAndTablesForFavorite(
                            eventSubscriptions = eventSubscriptions.values,
                            searchFilter = searchFilter,
                            quoteStates = quoteStates,
                            rawEvents = rawEvents,
                            rawEventsTables = rawEventTables,
                            historyBetCounts = historyBetCounts,
                            rxRemoveAllEventConsumer = rxRemoveAllEventConsumer
                        )
                    )
                },
                source = source
            )
        }

        is Resource.Error -> resource.run {
            // Error keeps its code, value and message, and it rebuilds rows only if stale data
            // came with the error.
            Resource.Error(
                errorCode = errorCode,
                errorValue = errorValue,
                errorMessage = errorMessage,
                data = data?.let { rawEvents ->
                    val searchText = searchTextFilter.trim()
                    val searchFilter = if (searchText.isNotEmpty()) TabletLineViewModelUtilsWrapFavoriteLineVOSearchFilterClosure1x1x1(searchText) else null

                    TabletLineItemsWrapper(
                        combineEventsAndTablesForFavorite(
                            eventSubscriptions = eventSubscriptions.values,
                            searchFilter = searchFilter,
                            quoteStates = quoteStates,
                            rawEvents = rawEvents,
                            rawEventsTables = rawEventTables,
                            historyBetCounts = historyBetCounts,
                            rxRemoveAllEventConsumer = rxRemoveAllEventConsumer
                        )
                    )
                }
            )
        }

        is Resource.Failure -> resource.run {
            // Failure keeps its throwable and resolver, and it rebuilds rows only if data came
            // with the failure.
            Resource.Failure(
                throwable = this.throwable,
                resolver = this.resolver,
                data = data?.let { rawEvents ->
                    val searchText = searchTextFilter.trim()
                    val searchFilter = if (searchText.isNotEmpty()) TabletLineViewModelUtilsWrapFavoriteLineVOSearchFilterClosure1x1x1(searchText) else null

                    TabletLineItemsWrapper(
                        combineEventsAndTablesForFavorite(
                            eventSubscriptions = eventSubscriptions.values,
                            searchFilter = searchFilter,
                            quoteStates = quoteStates,
                            rawEvents = rawEvents,
                            rawEventsTables = rawEventTables,
                            historyBetCounts = historyBetCounts,
                            rxRemoveAllEventConsumer = rxRemoveAllEventConsumer
                        )
                    )
                }
            )
        }
    }

    /**
     * Produces the favorites rows in this order: an optional tournament HeaderItem, then for each
     * root event its EventHeader, one Event row per subscription and that event's tables.
     * Subscriptions whose event is gone become Gone rows. Every Gone subscription is collected and
     * handed to rxRemoveAllEventConsumer once, after all groups are built.
     */
    private fun combineEventsAndTablesForFavorite(
        eventSubscriptions: Collection<EventSubscription>,
        searchFilter: ((String) -> Boolean)?,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        rawEvents: Map<Int, EventHandler>,
        rawEventsTables: Map<Int, List<TransformedTable>>,
        historyBetCounts: Map<Int, Int>,
        rxRemoveAllEventConsumer: Consumer<List<EventSubscription>>
    ): List<TabletLineItemVO> {
        // Subscriptions are grouped by root event id (their own eventId when the event is
        // missing). groupBy keeps first-seen key order, so the output follows the iteration order
        // of the subscriptions map. A search keeps only the groups whose root event name matches;
        // a missing root event counts as an empty name, so a search never matches it.
        val groupedSubscriptions = eventSubscriptions
            .groupBy { rawEvents[it.eventId]?.event?.getActualId() ?: it.eventId }
            .filterKeys { rootId -> searchFilter?.invoke(rawEvents[rootId]?.event?.name.orEmpty()) ?: true }
        // The rows are appended straight into the returned list, while each group is assembled
        // first in groupResult and only copied in after the tournament header check.
        return mutableListOf<TabletLineItemVO>().apply {
            // Holds the tournament of the previous group, so a header is written only when the
            // tournament changes from one group to the next.
            var lastTournamentId: Int? = null
            // Collects the subscriptions that point at events missing from rawEvents.
            val listToDelete = mutableListOf<EventSubscription>()
            groupedSubscriptions.forEach {
                // The key is the root id, so this looks up the root event, which may be absent
                // even when some of its children are present.
                val item = rawEvents[it.key]
                val groupResult = mutableListOf<TabletLineItemVO>()
                // Root event present: write a header with the summed history bet info, then one
                // row per subscription in the group.
                if (item != null) {
                    groupResult.add(
                        TabletLineItemVO.BaseEventItem.EventHeader(
                            eventHandler = item,
                            eventTitle = StringVO.Plain(item.event.name),
                            isBlocked = item.getIsBlocked(),
                            historyBetInfoVO = getFavoriteHistoryBetInfo(
                                historyBetCountMap = historyBetCounts,
                                rootEventId = it.key,
                                childEventIds = it.value
                            )
                        )
                    )

                    // Each subscription is looked up on its own, so one child that has disappeared
                    // turns only that row into a Gone row.
                    it.value.forEach { subscription ->
                        val childItem = rawEvents[subscription.eventId]
                        if (childItem != null) {
                            // True when the subscription is for the root event itself. That row
                            // gets the fixed match string resource as its title instead of the
                            // event name.
                            val currentEventIsMain = item.event.id == subscription.eventId
                            // A row is expanded, and its tables are added, only when the handler
                            // reports tables and the table list for that event id is already
                            // loaded.
                            val childEventTablesExists = childItem.hasTables &&
                                    rawEventsTables.containsKey(subscription.eventId)
                            groupResult.add(
                                TabletLineItemVO.BaseEventItem.Event(
                                    eventHandler = childItem,
                                    eventTitle = if (currentEventIsMain) {
                                        StringVO.Resource(R.string.tablet_event_match)
                                    } else {
                                        StringVO.Plain(childItem.event.name)
                                    },
                                    quoteStates = quoteStates,
                                    isExpanded = childEventTablesExists,
                                    isBlocked = childItem.getIsBlocked(),
                                    hasTables = childItem.hasTables,
                                    eventSubscription = subscription,
                                    isMainEvent = currentEventIsMain
                                )
                            )
                            if (childEventTablesExists) {
                                // If the table lookup by the handler's event id returns null,
                                // return@forEach leaves the inner subscription loop for this
                                // subscription only, so no table rows are added and the next
                                // subscription goes on.
                                groupResult.addAll(
                                    wrapToTableVO(
                                        eventHandler = childItem,
                                        quoteStates = quoteStates,
                                        tablesRaw = rawEventsTables[childItem.event.id] ?: return@forEach
                                    )
                                )
                            }
                        } else {
                            // A child with no handler is shown as gone and also queued for
                            // removal.
                            groupResult.add(TabletLineItemVO.GoneFavoriteEvent(subscription))
                            listToDelete.add(subscription)
                        }
                    }
                } else {
                    // Root event absent: the whole group is shown as gone under a Gone header
                    // built from its first subscription. groupBy never yields an empty list, so
                    // first() cannot throw here.
                    val head = it.value.first()
                    groupResult.add(TabletLineItemVO.GoneFavoriteEventHeader(head))
                    it.value.forEach { subscription ->
                        groupResult.add(TabletLineItemVO.GoneFavoriteEvent(subscription))
                        listToDelete.add(subscription)
                    }
                }

                // The tournament title, id and discipline for the header come from the group's
                // first subscription.
                val head = it.value.first()
                if (groupResult.size > 1) {
                    // Example: groups in tournaments 5, 5 and 7 produce header 5, group, group,
                    // header 7, group.
                    if (lastTournamentId != head.tournamentId) {
                        add(
                            TabletLineItemVO.HeaderItem(
                                title = head.tournamentTitle,
                                tournamentId = head.tournamentId,
                                disciplineId = head.disciplineId
                            )
                        )
                    }
                    addAll(groupResult)
                }
                // This is updated after every group, including one that is not added, so the next
                // comparison is always against the group just processed.
                lastTournamentId = head.tournamentId
            }
            // Called on each rebuild, even when nothing is gone, in which case it receives an
            // empty list.
            rxRemoveAllEventConsumer.accept(listToDelete)
        }
    }

    /**
     * Builds the regular line for one resource emission. It applies the optional line filter and
     * the search predicate, builds the rows and anchors, and pushes the anchors to rxAnchorItems
     * before it returns. A state that carries null data leaves the relay untouched.
     */
    fun wrapNoFavoriteLineVO(
        resource: Resource<List<EventHandler>>,
        historyBetCounts: Map<Int, Int>,
        lineFilter: Optional<LineFilterFactory.Data>,
        searchFilter: String,
        eventSubscriptions: Map<Int, EventSubscription>,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        rxAnchorItems: Relay<List<TabletLineAnchorVO>>,
        lineFilterFactory: LineFilterFactory,
        rawEventBindTables: Map<Int, List<TransformedTable>>,
        lineMode: TabletLineMode
    ): Resource<TabletLineItemsWrapper> = when (resource) {
        is Resource.Loading -> resource.run {
            // Loading keeps isForced. The filter comes from lineFilterFactory only when lineFilter
            // is Some, and otherwise there is no line filter.
            Resource.Loading(
                data = data?.let { rawEventsList ->
                    val tabletEventsFilter = when (lineFilter) {
                        is Some -> lineFilterFactory.create(lineFilter.value).tabletEventsFilter
                        else -> null
                    }
                    val searchText = searchFilter.trim()
                    // A search text that is blank after trimming gives no predicate, so only the
                    // line filter, if any, limits the events.
                    val searchPredicate = if (searchText.isNotEmpty()) TabletLineViewModelUtilsWrapNoFavoriteLineVOFilterBySearchQueryClosure1x1x1(searchText) else null

                    // The filters are ANDed, and a missing filter counts as passing. The filtered
                    // list keeps the original order, and the header, anchor and history-count
                    // logic depends on that order.
                    val (items, anchors) = combineEventsAndTablesForLine(
                        rawEventsList
                            .filter { event ->
                                (tabletEventsFilter?.invoke(event) ?: true) &&
                                        (searchPredicate?.invoke(event) ?: true)
                            },
                        rawEventBindTables,
                        eventSubscriptions,
                        historyBetCounts,
                        quoteStates,
                        lineMode
                    )
                    // Anchors are pushed before the wrapper is returned, so the relay's
                    // subscribers see anchors whose positions match the rows about to be shown.
                    rxAnchorItems.accept(anchors)
                    TabletLineItemsWrapper(items)
                },
                isForced = isForced
            )
        }

        is Resource.Success -> resource.run {
            // Success always has data, so it always filters, builds rows and pushes anchors, and
            // it keeps the original source.
            Resource.Success(
                data = data.let { rawEventsList ->
                    val tabletEventsFilter = when (lineFilter) {
                        is Some -> lineFilterFactory.create(lineFilter.value).tabletEventsFilter
                        else -> null
                    }
                    val searchText = searchFilter.trim()
                    val searchPredicate = if (searchText.isNotEmpty()) TabletLineViewModelUtilsWrapNoFavoriteLineVOFilterBySearchQueryClosure1x1x1(searchText) else null

                    val (items, anchors) = combineEventsAndTablesForLine(
                        rawEventsList
                            .filter { event ->
                                (tabletEventsFilter?.invoke(event) ?: true) &&
                                        (searchPredicate?.invoke(event) ?: true)
                            },
                        rawEventBindTables,
                        eventSubscriptions,
                        historyBetCounts,
                        quoteStates,
                        lineMode
                    )
                    rxAnchorItems.accept(anchors)
                    TabletLineItemsWrapper(items)
                },
                source = source
            )
        }

        is Resource.Error -> resource.run {
            // Error keeps its code, value and message, and it builds rows and anchors only from
            // data that came with it.
            Resource.Error(
                errorCode = errorCode,
                errorValue = errorValue,
                errorMessage = errorMessage,
                data = data?.let { rawEventsList ->
                    val tabletEventsFilter = when (lineFilter) {
                        is Some -> lineFilterFactory.create(lineFilter.value).tabletEventsFilter
                        else -> null
                    }
                    val searchText = searchFilter.trim()
                    val searchPredicate = if (searchText.isNotEmpty()) TabletLineViewModelUtilsWrapNoFavoriteLineVOFilterBySearchQueryClosure1x1x1(searchText) else null

                    val (items, anchors) = combineEventsAndTablesForLine(
                        rawEventsList
                            .filter { event ->
                                (tabletEventsFilter?.invoke(event) ?: true) &&
                                        (searchPredicate?.invoke(event) ?: true)
                            },
                        rawEventBindTables,
                        eventSubscriptions,
                        historyBetCounts,
                        quoteStates,
                        lineMode
                    )
                    rxAnchorItems.accept(anchors)
                    TabletLineItemsWrapper(items)
                }
            )
        }

        is Resource.Failure -> resource.run {
            // Failure keeps its throwable and resolver, and it builds rows and anchors only when
            // data came with it.
            Resource.Failure(
                throwable = throwable,
                resolver = resolver,
                data = data?.let { rawEventsList ->
                    val tabletEventsFilter = when (lineFilter) {
                        is Some -> lineFilterFactory.create(lineFilter.value).tabletEventsFilter
                        else -> null
                    }
                    val searchText = searchFilter.trim()
                    val searchPredicate = if (searchText.isNotEmpty()) TabletLineViewModelUtilsWrapNoFavoriteLineVOFilterBySearchQueryClosure1x1x1(searchText) else null

                    val (items, anchors) = combineEventsAndTablesForLine(
                        rawEventsList
                            .filter { event ->
                                (tabletEventsFilter?.invoke(event) ?: true) &&
                                        (searchPredicate?.invoke(event) ?: true)
                            },
                        rawEventBindTables,
                        eventSubscriptions,
                        historyBetCounts,
                        quoteStates,
                        lineMode
                    )
                    rxAnchorItems.accept(anchors)
                    TabletLineItemsWrapper(items)
                }
            )
        }

    }

    /**
     * Walks the filtered events in order and returns the rows together with the discipline
     * anchors. Each anchor's itemPosition is an index into the returned row list.
     */
    private fun combineEventsAndTablesForLine(
        rawEventsList: List<EventHandler>,
        rawEventsTables: Map<Int, List<TransformedTable>>,
        eventSubscriptions: Map<Int, EventSubscription>,
        historyBetCounts: Map<Int, Int>,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        lineMode: TabletLineMode
    ): Pair<List<TabletLineItemVO>, List<TabletLineAnchorVO>> {
        val listEventsAndBets = mutableListOf<TabletLineItemVO>()
        val listAnchor = mutableListOf<TabletLineAnchorVO>()
        // The index is used both to read the previous event and as the start of the forward scan
        // for history counts.
        rawEventsList.forEachIndexed { index, event ->
            val rootEventId = event.event.id

            // common info
            val isMainEvent = isMainEvent(event)
            // Non-main events keep this empty bet info. Only a main event's header shows the
            // summed counts.
            var eventHistoryBetInfo = EventHistoryBetInfoVO(eventIds = emptySet(), betCount = 0)
            if (isMainEvent) {
                // The scan starts at the main event itself and sums it plus the children that
                // follow it directly.
                eventHistoryBetInfo = getHistoryBetInfo(
                    handlers = rawEventsList,
                    historyBetCountMap = historyBetCounts,
                    rootEventId = rootEventId,
                    startIndex = index
                )
            }

            // anchor logic
            var isHeaderNeeded = true
            // After the first event, headers and anchors depend only on how this event compares
            // with the one directly before it.
            if (index > 0) {
                val prevEvent = rawEventsList[index - 1]
                // A tournament header is needed when sportId changes. combineEvent uses this flag
                // only for main events, so child events never get a header.
                isHeaderNeeded = isEventsHaveDifferentTournament(prevEvent, event)
                // Example: rows so far number 12, and a main event's sportKind differs from the
                // previous event's. The anchor then gets itemPosition 12, which is the index of
                // the first row this event is about to add.
                if (isMainEvent && isEventsHaveDifferentSportId(prevEvent, event)) {
                    listAnchor.add(
                        TabletLineAnchorVO(
                            disciplineId = event.event.sportKind,
                            itemPosition = listEventsAndBets.size
                        )
                    )
                }
            } else {
                // The first event always gets an anchor at position 0, whether or not it is a main
                // event.
                listAnchor.add(
                    TabletLineAnchorVO(
                        disciplineId = event.event.sportKind,
                        itemPosition = 0
                    )
                )
            }

            // When there is no stored subscription, one of type NO_FAVORITE is made up from the
            // event. Its tournament fields are filled from sportName, sportId and sportKind, and
            // the line type defaults to UPCOMING when the event has none.
            listEventsAndBets.addAll(
                combineEvent(
                    eventHandler = event,
                    historyBetInfoVO = eventHistoryBetInfo,
                    isContainTables = rawEventsTables.containsKey(rootEventId),
                    subscription = eventSubscriptions[rootEventId] ?: EventSubscription(
                        eventId = rootEventId,
                        team1 = event.event.team1.orEmpty(),
                        team2 = event.event.team2,
                        team1Id = event.event.team1Id,
                        team2Id = event.event.team2Id,
                        subscriptionType = EventSubscriptionType.NO_FAVORITE,
                        tournamentTitle = event.event.sportName,
                        tournamentId = event.event.sportId,
                        disciplineId = event.event.sportKind,
                        lineType = event.event.lineType ?: LineType.UPCOMING
                    ),
                    rawEventsTables = rawEventsTables,
                    quoteStates = quoteStates,
                    isMainEvent = isMainEvent,
                    isHeaderNeeded = isHeaderNeeded
                )
            )
        }
        return listEventsAndBets to listAnchor
    }

    /**
     * Builds one event's rows by flattening up to three lists. For a main event these are an
     * optional HeaderItem and the EventHeader. Every event then gets its Event row. Table rows
     * follow only when the caller reports loaded tables, the handler reports tables and the lookup
     * by event id returns a list.
     */
    private fun combineEvent(
        eventHandler: EventHandler,
        historyBetInfoVO: EventHistoryBetInfoVO,
        isContainTables: Boolean,
        subscription: EventSubscription,
        rawEventsTables: Map<Int, List<TransformedTable>>,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        isMainEvent: Boolean = false,
        isHeaderNeeded: Boolean = false
    ): List<TabletLineItemVO> = listOfNotNull(
        if (isMainEvent) listOfNotNull(
            isHeaderNeeded.takeIf { it }?.let {
                // This header is created only when both isMainEvent and isHeaderNeeded are true.
                TabletLineItemVO.HeaderItem(
                    title = eventHandler.event.sportName,
                    tournamentId = eventHandler.event.sportId,
                    disciplineId = eventHandler.event.sportKind
                )
            },
            TabletLineItemVO.BaseEventItem.EventHeader(
                eventHandler = eventHandler,
                isBlocked = eventHandler.getIsBlocked(),
                historyBetInfoVO = historyBetInfoVO,
                eventTitle = StringVO.Plain(eventHandler.event.name)
            ),
        ) else null,
        listOfNotNull(
            TabletLineItemVO.BaseEventItem.Event(
                eventHandler = eventHandler,
                eventTitle = if (isMainEvent) {
                    // A main event's own Event row is titled with the fixed match string, because
                    // its name is already shown in the EventHeader above it.
                    StringVO.Resource(R.string.tablet_event_match)
                } else {
                    StringVO.Plain(eventHandler.event.name)
                },
                quoteStates = quoteStates,
                isExpanded = isContainTables && eventHandler.hasTables,
                isBlocked = eventHandler.getIsBlocked(),
                hasTables = eventHandler.hasTables,
                eventSubscription = subscription,
                isMainEvent = isMainEvent
            )
        ),
        if (isContainTables && eventHandler.hasTables) {
            // Table rows are built from the list stored under the handler's event id, and a
            // missing list adds no table rows.
            val tables = rawEventsTables[eventHandler.event.id]
            if (tables != null) {
                wrapToTableVO(
                    eventHandler = eventHandler,
                    quoteStates = quoteStates,
                    tablesRaw = tables
                )
            } else null
        } else null,
    ).flatten()

    /**
     * Sums the history bet counts for a root event and the events that follow it, stopping at the
     * first event that is neither the root nor one of its children. Events without a count add 0
     * and are left out of the id set.
     */
    private fun getHistoryBetInfo(
        handlers: List<EventHandler>,
        historyBetCountMap: Map<Int, Int>,
        rootEventId: Int,
        startIndex: Int
    ): EventHistoryBetInfoVO {
        val idSet = HashSet<Int>()
        var count = 0
        // This relies on children coming straight after their root in the list, since anything
        // placed later is never reached.
        for (i in startIndex..handlers.lastIndex) {
            val currentEvent = handlers[i]
            // Example: events with ids 1, 2 and 3, where 2 and 3 have rootParentId 1, then event
            // 4. With counts {1:2, 3:1} the result is ids {1, 3} and count 3.
            if (currentEvent.event.id == rootEventId || currentEvent.event.rootParentId == rootEventId) {
                count += historyBetCountMap[currentEvent.event.id]?.also { idSet.add(currentEvent.event.id) } ?: 0
            } else {
                // The scan stops here, so it never reads the rest of the list once the root's
                // block ends.
                break
            }
        }
        return EventHistoryBetInfoVO(
            eventIds = idSet,
            betCount = count
        )
    }

    /**
     * Sums the history bet counts for a favorites group: the root event's count first, then the
     * count of each subscribed event.
     */
    private fun getFavoriteHistoryBetInfo(
        historyBetCountMap: Map<Int, Int>,
        rootEventId: Int,
        childEventIds: List<EventSubscription>
    ): EventHistoryBetInfoVO {
        val idSet = HashSet<Int>()
        var count = 0
        // The root id joins the set only when it has a count.
        count += historyBetCountMap[rootEventId]?.also { idSet.add(rootEventId) } ?: 0
        // Example: root 10 with subscriptions for 11 and 12 and counts {10:1, 11:2}. The result is
        // count 3 and ids {10, 11, 12}, because each subscription id is added whether or not it
        // has a count.
        childEventIds.forEach { subscription ->
            idSet.add(subscription.eventId)
            count += historyBetCountMap[subscription.eventId]?.also { idSet.add(subscription.eventId) } ?: 0
        }
        return EventHistoryBetInfoVO(
            eventIds = idSet,
            betCount = count
        )
    }

    /**
     * Maps each prepared table to a Table row, keeping its num and name and converting its items
     * one by one while keeping their order.
     */
    private fun wrapToTableVO(
        eventHandler: EventHandler,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        tablesRaw: List<TransformedTable>
    ): List<TabletLineItemVO.BaseEventItem.Table> {

        // Every table becomes one row bound to the same event handler, so all entries use that
        // event's id and quote changes.
        return tablesRaw.map { table ->
            val tableVO = TableVO(
                num = table.num,
                title = table.tableName,
                items = table.items.map {
                    // Titles carry only text. Plain and Joint items get their entries through
                    // createTableEntryVO, and any other TableItem subtype throws
                    // IllegalStateException, which aborts building the whole list.
                    when (it) {
                        is TableItem.Title -> {
                            TableItemVO.Title(it.title)
                        }
                        is TableItem.Plain -> {
                            TableItemVO.Plain(
                                title = it.title,
                                tableEntry = createTableEntryVO(
                                    eventHandler = eventHandler,
                                    entry = it.entry,
                                    quoteStates = quoteStates
                                )
                            )
                        }
                        is TableItem.Joint -> {
                            TableItemVO.Joint(
                                title = it.title,
                                tableEntry1 = createTableEntryVO(
                                    eventHandler = eventHandler,
                                    entry = it.entryFirst,
                                    quoteStates = quoteStates
                                ),
                                tableEntry2 = createTableEntryVO(
                                    eventHandler = eventHandler,
                                    entry = it.entrySecond,
                                    quoteStates = quoteStates
                                )
                            )
                        }
                        else -> throw IllegalStateException("Table item not supported")
                    }
                }
            )
            TabletLineItemVO.BaseEventItem.Table(
                eventHandler,
                tableVO
            )
        }
    }

    /**
     * Builds one bet cell. It returns null for a null entry, which lets a Plain or Joint item have
     * an empty side. Otherwise it marks the cell as saved from the quote's selection state and
     * attaches the direction of the latest factor change.
     */
    fun createTableEntryVO(
        eventHandler: EventHandler,
        entry: TableEntry?,
        quoteStates: Map<CompositeQuoteID, QuoteState>
    ): TableEntryVO? {
        if (entry == null) return null
        // The factor id is required. A non-null entry with a null factorId throws a
        // NullPointerException here.
        val factorId = entry.factorId!!
        val quoteChange = eventHandler.getFactorChangeById(factorId)
        // This key must be built the same way as the keys in quoteStates, or every lookup misses
        // and no cell shows as saved.
        val quoteID = CompositeQuoteID(eventHandler.event.id, factorId, entry.paramValue, !entry.isVariant)
        // A quote with no recorded state counts as neither selected nor in the cart.
        val state = quoteStates[quoteID] ?: QuoteState(isSelected = false, isInCart = false)
        // The blocked flag is read from the event itself, and a cell counts as saved when its
        // quote is either selected or in the cart.
        return TableEntryVO.create(
            eventId = eventHandler.event.id,
            tableEntry = entry,
            isEventBlocked = eventHandler.event.isBlocked,
            isSaved = state.isSelected || state.isInCart,
            quoteChangeVO = QuoteChangeVO(
                id = factorId,
                paramChange = com.meldalor.core.ui.vo.Change.fromChangeDirection(quoteChange?.paramChange?.direction),
                valueChange = com.meldalor.core.ui.vo.Change.fromChangeDirection(quoteChange?.valueChange?.direction)
            )
        )
    }

    /**
     * Observable.fromCallable defers the work until subscription and then emits the callable's
     * single result, or its error. Each subscription runs the callable again.
     */
    fun wrapToAnchorBundle(
        newAnchorItems: List<TabletLineAnchorVO>,
        selectedAnchorId: Int
    ): Observable<TabletAnchorDataBundle> = Observable.fromCallable(
        TabletLineViewModelUtilsWrapToAnchorBundleClosure(
            newAnchorItems,
            selectedAnchorId
        )
    )

    /**
     * Case-insensitive match against either team name, where a missing team counts as an empty
     * name. An empty searchText matches every event.
     */
    internal fun isEventContainSearchText(handler: EventHandler, searchText: String): Boolean {
        val team1 = handler.event.team1.orEmpty().contains(searchText, ignoreCase = true)
        val team2 = handler.event.team2.orEmpty().contains(searchText, ignoreCase = true)
        return team1 || team2
    }

    /**
     * An event with no parent counts as main and is the one that gets the EventHeader row.
     */
    private fun isMainEvent(eventHandler: EventHandler): Boolean {
        return eventHandler.event.hasParent().not()
    }

    /**
     * sportId is the tournament key here, and a change in it triggers a HeaderItem for a main
     * event.
     */
    private fun isEventsHaveDifferentTournament(item1: EventHandler, item2: EventHandler): Boolean {
        return item1.event.sportId != item2.event.sportId
    }

    /**
     * sportKind is the discipline key here, and a change in it between neighbouring events
     * triggers a new anchor for a main event.
     */
    private fun isEventsHaveDifferentSportId(item1: EventHandler, item2: EventHandler): Boolean {
        return item1.event.sportKind != item2.event.sportKind
    }
}
