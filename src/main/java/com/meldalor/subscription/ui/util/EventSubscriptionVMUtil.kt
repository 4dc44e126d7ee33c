/*
 * Turns subscribed events, live and pre-match line data, team logos, quote selections and coupon
 * history into the flat list of view objects that the subscription screen renders. The public map
 * checks the live, line and logo resources one after another and stops at the first that is still
 * loading or has failed; only when all three hold data does the private map build the list. That
 * list has tournament headers, event rows, quote group sets and dividers in a fixed order.
 * getUpdateBundle and mapToQuoteChanges work beside it: the first indexes a fresh set of events
 * and quotes, and the second compares two such quote indexes so that changed coefficients can be
 * marked.
 */
package com.meldalor.subscription.ui.util

import android.view.ViewOutlineProvider

import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.outline.QuoteGroupFullOutlineProvider
import com.meldalor.core.ui.outline.QuoteGroupLeftOutlineProvider
import com.meldalor.core.ui.outline.QuoteGroupRightOutlineProvider
import com.meldalor.core.ui.vo.Change
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.util.extensions.Tuple4
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.history.domain.model.CouponHistoryState
import com.meldalor.history.domain.model.CouponState
import com.meldalor.history.ui.vo.CouponHistoryItemVO
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.data.LineQuoteData
import com.meldalor.line.domain.data.LineSubcategoryData
import com.meldalor.line.domain.data.LineTournamentData
import com.meldalor.line.domain.repository.ILineEventRepository
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.line.domain.util.LogoUtil
import com.meldalor.line.ui.holder.LineTournamentVO
import com.meldalor.line.ui.holder.quotegroup.MultiTitleQuoteGroupVO
import com.meldalor.line.ui.holder.quotegroup.QuoteGroupSetVO
import com.meldalor.line.ui.holder.quotegroup.SingleTitleQuoteGroupVO
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.line.ui.vo.QuoteGroupState
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.sdk.line.model.LineType
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionFinishedEventVO
import com.meldalor.subscription.commons.ui.data.EventSubscriptionInfoBundle
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState
import com.meldalor.subscription.commons.ui.data.EventSubscriptionUpdateBundle
import com.meldalor.subscription.ui.widget.EventSubscriptionCouponHistoryStatuses
import com.meldalor.utils.DisciplineUtils
import com.meldalor.core.commons.utils.QuoteUtils
import com.solrerix.core.common.ext.asCoefficientString

import io.reactivex.Observable

import java.util.LinkedList

/**
 * Holds no state of its own apart from the three outline providers, so every screen that uses it
 * shares those providers.
 */
object EventSubscriptionVMUtil {

    /**
     * Emits the live and line event resources, the logo resource and the subscription list as a
     * single tuple for each new subscription list.
     */
    fun getSubscriptionStream(
        eventSubscriptionUC: IEventSubscriptionUC,
        lineEventRepository: ILineEventRepository,
        logoRepository: ILogoRepository,
        schedulersProvider: ISchedulerProvider
    ): Observable<Tuple4<Resource<List<LineEventData>>, Resource<List<LineEventData>>, Resource<Map<Int, TeamLogo>>, List<EventSubscription>>> {
        // switchMapSingle drops the pending load for an older subscription list once a newer list
        // arrives, so a slow response for stale subscriptions can never be emitted.
        return eventSubscriptionUC.rxEventSubscriptions
            .map(EventSubscriptionVMUtilGetSubscriptionStreamClosure)
            .switchMapSingle(EventSubscriptionVMUtilGetSubscriptionStreamClosure2(lineEventRepository, logoRepository, schedulersProvider))
    }

    /**
     * Builds a change entry only for keys found in both maps; a quote that is new or was removed
     * gets no entry, and mapQuote then treats it as unchanged.
     */
    fun mapToQuoteChanges(
        prevQuoteMap: Map<CompositeQuoteID, LineQuoteData>,
        currentQuoteMap: Map<CompositeQuoteID, LineQuoteData>
    ): Map<CompositeQuoteID, QuoteChangeVO> {
        // Keyed by the full composite id, so one quoteId with two different parameter values is
        // compared as two separate quotes.
        val quoteChanges = HashMap<CompositeQuoteID, QuoteChangeVO>()
        currentQuoteMap.forEach { (key, currentQuote) ->
            val prevQuote = prevQuoteMap[key]
            if (prevQuote != null) {
                // A parameter change is computed only when both sides have a paramValue; if either
                // one is null, the parameter counts as unchanged.
                val paramChange = if (prevQuote.paramValue != null
                    && currentQuote.paramValue != null
                ) {
                    Change.create(prevQuote.paramValue, currentQuote.paramValue)
                } else {
                    Change.NONE
                }
                // The coefficient change is always computed from the previous and current values,
                // whether or not the parameter changed.
                quoteChanges[key] = QuoteChangeVO(
                    key.quoteId,
                    paramChange,
                    Change.create(prevQuote.value, currentQuote.value)
                )
            }
        }

        return quoteChanges
    }

    /**
     * Merges live and line events into a single lookup for quotes and events; the quote lists that
     * grabQuotesMap also returns are not used here.
     */
    fun getUpdateBundle(
        liveEvents: List<LineEventData>,
        lineEvents: List<LineEventData>
    ): EventSubscriptionUpdateBundle {
        val quotesMap = HashMap<CompositeQuoteID, LineQuoteData>()
        val liveQuotesGrab = grabQuotesMap(liveEvents)
        val lineQuotesGrab = grabQuotesMap(lineEvents)

        // Line quotes are put in after live quotes, so if both share a composite id, the line
        // quote wins.
        quotesMap.putAll(liveQuotesGrab.first)
        quotesMap.putAll(lineQuotesGrab.first)

        // Map plus keeps the right-hand value, so an eventId found in both lists maps to its line
        // event.
        val eventMap = liveEvents.associateBy { it.eventId } +
                lineEvents.associateBy { it.eventId }
        // The plain list is concatenated without removing duplicates, live events first.
        val eventList = liveEvents + lineEvents

        return EventSubscriptionUpdateBundle(
            quotesMap,
            eventMap,
            eventList
        )
    }

    /**
     * Flattens events into subcategories and then quotes, and returns both an index by composite
     * id and an ordered list of updates tagged with the owning event's id.
     */
    private fun grabQuotesMap(
        events: List<LineEventData>
    ): Pair<Map<CompositeQuoteID, LineQuoteData>, List<QuoteUpdate<LineQuoteData>>> {
        val quotesMap = HashMap<CompositeQuoteID, LineQuoteData>()
        val quoteList = ArrayList<QuoteUpdate<LineQuoteData>>()
        // Quotes whose eventId or quoteId is zero are skipped, and such entries never reach either
        // collection.
        events.forEach { event ->
            event.subcategories.forEach { subcategory ->
                subcategory.quotes.forEach { quote ->
                    if (quote.eventId != 0 && quote.quoteId != 0) {
                        quoteList.add(QuoteUpdate(event.eventId, quote))
                        // If two quotes share a composite id, the one visited later replaces the
                        // earlier one in the map, while the list keeps both.
                        quotesMap[quote.getCompositeQuoteId()] = quote
                    }
                }
            }
        }

        return Pair(quotesMap, quoteList)
    }

    /**
     * The key joins event, quote, parameter value and flex flag, so a quote with a changed
     * parameter counts as a different quote.
     */
    private fun LineQuoteData.getCompositeQuoteId(): CompositeQuoteID =
        CompositeQuoteID(eventId, quoteId, paramValue, isFlexParam)

    /**
     * Builds one quote group view object per subcategory, in order, for a single event's
     * horizontal quote set.
     */
    private fun mapQuoteGroups(
        subcategories: List<LineSubcategoryData>,
        event: LineEventData,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>
    ): List<IViewObject> {
        val quoteGroups = ArrayList<IViewObject>(subcategories.size)
        // Declared outside the subcategory loop, so the alternation of quote styles carries on
        // from one group into the next.
        var colorCounter = 0
        subcategories.forEachIndexed { index, subcategory ->
            val quoteGroupKey = "quote_event_${event.eventId}_subcategory_${subcategory.subcategoryId}"
            val singleTitleQuoteStates = ArrayList<QuoteWidgetState<QuoteVO>>(subcategory.quotes.size)
            subcategory.quotes.forEach { quoteData ->
                val color = if (quoteData.isSubtitle) 0 else colorCounter
                colorCounter = if (quoteData.isSubtitle) color else color + 1
                singleTitleQuoteStates.add(mapQuote(quoteData, quoteStates, quoteChanges, color, event.isBlocked))
            }

            // Picks the background and clipping by position. One subcategory gets the fully
            // rounded shape, and with three subcategories the indexes 0, 1 and 2 get left,
            // parallel and right.
            val (backgroundId: Int, rounded: ViewOutlineProvider?) = when {
                subcategories.size == 1 -> {
                    R.drawable.bg_line_quote_group_set_full to fullOutlineProvider
                }
                index == 0 -> {
                    R.drawable.bg_line_quote_group_set_left to leftOutlineProvider
                }
                index == subcategories.size - 1 -> {
                    R.drawable.bg_line_quote_group_set_right to rightOutlineProvider
                }
                else -> {
                    // Middle groups have no outline provider, so they are not clipped to rounded
                    // corners.
                    R.drawable.bg_line_quote_group_set_parallel to null
                }
            }

            // isTotal is checked before isHand, so a subcategory with both flags becomes a
            // single-title group.
            val quoteGroupState: IViewObject = if (subcategory.isTotal) {
                SingleTitleQuoteGroupVO(
                    quoteGroupKey,
                    QuoteGroupState.SingleTitleQuoteGroup(
                        groupName = StringVO.Callback(EventSubscriptionVMUtilMapQuoteGroupsClosure1x1(subcategory)),
                        quoteStates = singleTitleQuoteStates,
                        isSuspended = false
                    ),
                    backgroundId,
                    rounded
                )
            } else if (subcategory.isHand) {
                // Builds one title per quote from the same quotes as singleTitleQuoteStates, so
                // the two lists always have equal length.
                val groupNames = ArrayList<StringVO>(subcategory.quotes.size)
                subcategory.quotes.forEach {
                    groupNames.add(StringVO.Callback(EventSubscriptionVMUtilSpecialInlinedMapLambda1(it, subcategory)))
                }
                val quoteGroupState = QuoteGroupState.MultiTitleQuoteGroup(
                    groupNames,
                    singleTitleQuoteStates,
                    false
                )
                MultiTitleQuoteGroupVO(quoteGroupKey, quoteGroupState, backgroundId, rounded)
            } else {
                val groupName = StringVO.Plain(subcategory.name)
                SingleTitleQuoteGroupVO(
                    quoteGroupKey,
                    QuoteGroupState.SingleTitleQuoteGroup(
                        groupName,
                        singleTitleQuoteStates,
                        false
                    ),
                    backgroundId,
                    rounded
                )
            }
            quoteGroups.add(quoteGroupState)
        }
        return quoteGroups
    }

    /**
     * Turns one quote into widget state. A subtitle row has a title and a fixed white style only,
     * while a normal quote carries its coefficient, change marker, blocked flag and selection
     * flags.
     */
    private fun mapQuote(
        q: LineQuoteData,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
        color: Int,
        isEventBlocked: Boolean
    ): QuoteWidgetState<QuoteVO> = when {
        q.isSubtitle -> {
            val qSub = QuoteWidgetState.Subtitle(
                title = StringVO.Plain(q.name),
                themeResId = R.style.Widget_Meldalor_Quote2_Line_White
            )
            qSub
        }
        else -> {
            val quoteId = q.getCompositeQuoteId()
            // A quote missing from the state map gets QuoteState(false, false), and a quote
            // missing from the change map gets NONE for both the parameter and the value.
            val quoteState = quoteStates[quoteId] ?: QuoteState(false, false)
            val quoteChange = quoteChanges[quoteId] ?: QuoteChangeVO(q.quoteId, Change.NONE, Change.NONE)
            // The quote is shown blocked if either the quote itself or its whole event is blocked;
            // the data object gets the same combined flag.
            val isBlocked = q.isBlocked || isEventBlocked
            QuoteWidgetState.Normal<QuoteVO>(
                title = StringVO.Plain(q.name),
                value = StringVO.Plain(q.value.asCoefficientString()),
                valueChange = quoteChange,
                isBlocked = isBlocked,
                isSelected = quoteState.isSelected,
                isInCart = quoteState.isInCart,
                data = QuoteVO(
                    q.quoteId,
                    q.eventId,
                    q.name,
                    q.value,
                    q.param,
                    q.paramValue,
                    q.isFlexParam,
                    isBlocked,
                    quoteChange,
                    quoteState
                ),
                themeResId = if (color % 2 == 0) {
                    // An even colour index selects the black style and an odd index the white one;
                    // for example colour 2 is black and colour 3 is white.
                    R.style.Widget_Meldalor_Quote2_Line_Black
                } else {
                    R.style.Widget_Meldalor_Quote2_Line_White
                }
            )
        }

    }

    /**
     * All three providers use the same corner radius dimension and differ only in which corners
     * they round.
     */
    private val leftOutlineProvider = QuoteGroupLeftOutlineProvider(SizeVO.Dimen(R.dimen.line_quote_group_radius))
    private val rightOutlineProvider = QuoteGroupRightOutlineProvider(SizeVO.Dimen(R.dimen.line_quote_group_radius))
    private val fullOutlineProvider = QuoteGroupFullOutlineProvider(SizeVO.Dimen(R.dimen.line_quote_group_radius))

    /**
     * Превращаем сырые данные в список List<IViewObject>.
     */
    private fun map(
        subscriptions: List<EventSubscription>,
        liveEvents: List<LineEventData>,
        lineEvents: List<LineEventData>,
        logos: Map<Int, TeamLogo>,
        quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        appFeatures: AppFeatures,
        couponHistoryItems: List<CouponHistoryItemVO>,
        subscriptionAvailability: Boolean
    ): EventSubscriptionInfoBundle {
        // When several subscriptions share a tournament id, the title from the last of them is
        // kept.
        val tournamentMap = HashMap<Int, String?>()
        val liveMap = liveEvents.associateBy { it.eventId }
        val lineMap = lineEvents.associateBy { it.eventId }

        // The LinkedHashMap keeps tournaments in the order their first subscription appears, and
        // subscriptions in input order inside each tournament.
        val groups = LinkedHashMap<Int, MutableList<EventSubscription>>()
        subscriptions.forEach { sub ->
            tournamentMap[sub.tournamentId] = sub.tournamentTitle
            groups.getOrPut(sub.tournamentId) { mutableListOf() }.add(sub)
        }

        // finishedEvents collects the subscriptions that have no current event data. It is
        // returned next to the view list, in the same order as their rows.
        val eventsVO = LinkedList<IViewObject>()
        val finishedEvents = LinkedList<EventSubscription>()

        // Идем по всем группам
        groups.entries.forEachIndexed { ix, (tId, subs) ->
            val disciplineId = subs.firstOrNull()?.disciplineId ?: -1

            // Не ставим дивайдер для первого соревнования
            if (ix != 0) {
                // The separator between tournaments is a thin line, a 12dp gap and another thin
                // line, all with ids built from the tournament id so they stay unique.
                eventsVO.add(
                    DividerVO.getDivider(
                        id = "divider_top_${tId}",
                        dividerHeight = SizeVO.Dip(1),
                        color = ColorVO.Attribute(R.attr.color_500_a20)
                    )
                )
                eventsVO.add(
                    DividerVO.getDivider(
                        id = "divider_space_${tId}",
                        dividerHeight = SizeVO.Dip(12)
                    )
                )
                eventsVO.add(
                    DividerVO.getDivider(
                        id = "divider_bottom_${tId}",
                        dividerHeight = SizeVO.Dip(1),
                        color = ColorVO.Attribute(R.attr.color_500_a20)
                    )
                )
            }
            // The header is always marked subscribed, and its title falls back to an empty string
            // when no title was given.
            eventsVO.add(
                LineTournamentVO(
                    data = LineTournamentData(
                        id = tId,
                        title = StringVO.Plain(tournamentMap[tId] ?: ""),
                        disciplineId = disciplineId,
                        tag1 = 0,
                        tag2 = null,
                        tag3 = null
                    ),
                    isSubscribed = true,
                    hideImage = false,
                    isFavourite = false
                )
            )
            // A 2dp strip in the discipline's light colour sits right under the header; the
            // discipline comes from the group's first subscription.
            eventsVO.add(
                DividerVO.getDivider(
                    id = "tournament_discipline_divider_${tId}",
                    dividerHeight = SizeVO.Dip(2),
                    color = DisciplineUtils.lightColor(disciplineId)
                )
            )

            // Кладем отфильтрованные события
            subs.forEachIndexed { i, sub ->
                val event = when (sub.lineType) {
                    // The when is exhaustive without an else, so UPCOMING and LIVE are the only
                    // line types, and each is looked up only in its own event map.
                    LineType.UPCOMING -> lineMap[sub.eventId]
                    LineType.LIVE -> liveMap[sub.eventId]
                }

                // A subscription whose event is missing from its map is shown as a finished row,
                // built only from the subscription's own team data.
                if (event == null) {
                    finishedEvents.add(sub)
                    eventsVO.add(
                        EventSubscriptionFinishedEventVO(
                            startEventTag = "event_${sub.eventId}",
                            eventId = sub.eventId,
                            team1Logo = LogoUtil.getTeamLogo(sub.disciplineId, appFeatures, sub.team1Id, logos[sub.team1Id]),
                            team2Logo = LogoUtil.getTeamLogo(sub.disciplineId, appFeatures, sub.team2Id, logos[sub.team2Id]),
                            team1 = StringVO.Plain(sub.team1 ?: ""),
                            team2 = sub.team2?.let { StringVO.Plain(it) },
                            subscription = sub
                        )
                    )
                } else {
                    // For an active event, the first team name falls back to the event name. The
                    // score is left out when the event says none is needed.
                    eventsVO.add(
                        EventSubscriptionEventVO(
                            startEventTag = "event_${event.eventId}",
                            prefetchInfo = EventPrefetchInfo.getEventPrefetchInfo(event),
                            eventId = event.eventId,
                            team1Logo = LogoUtil.getTeamLogo(event.disciplineId, appFeatures, event.team1Id, logos[event.team1Id]),
                            team2Logo = LogoUtil.getTeamLogo(event.disciplineId, appFeatures, event.team2Id, logos[event.team2Id]),
                            team1 = StringVO.Plain(event.team1 ?: event.name),
                            team2 = event.team2?.let { StringVO.Plain(it) },
                            score = when {
                                event.isScoreNotRequired -> null
                                else -> event.eventScore
                            },
                            time = when {
                                // A live timer takes precedence. A live subscription without a
                                // timer shows no time, and an upcoming event shows its start time.
                                event.liveTimer != null -> EventTime.Live(event.liveTimer)
                                sub.lineType == LineType.LIVE -> EventTime.Empty
                                else -> EventTime.Upcoming(StringVO.Plain(event.startTime))
                            },
                            comment = event.comment?.let { StringVO.Plain(value = it) },
                            isBlocked = event.isBlocked,
                            couponHistoryStatuses = getHistoryStatuses(couponHistoryItems, event.eventId, event.parentEventId),
                            subscriptionState = EventSubscriptionState.Available(
                                eventSubscription = sub,
                                isActive = subscriptionAvailability
                            )
                        )
                    )
                    // The quote set and its 16dp spacer are added only when the event has
                    // subcategories, so events with no markets are followed directly by the next
                    // row.
                    if (event.subcategories.isNotEmpty()) {
                        eventsVO.add(
                            QuoteGroupSetVO(
                                id = "quote_event_${event.eventId}",
                                dataSet = mapQuoteGroups(event.subcategories, event, quoteStates, quoteChanges),
                                alpha = QuoteUtils.getAlpha(event.isBlocked)
                            )
                        )
                        eventsVO.add(
                            DividerVO.getDivider(
                                id = "divider_quotes_${event.eventId}",
                                dividerHeight = SizeVO.Dip(16),
                                color = ColorVO.Attribute(R.attr.color_100)
                            )
                        )
                    }
                }
                // Если это не последний элемент
                if (i != subs.lastIndex) {
                    // An inset 1dp line separates events in the same tournament; it is not added
                    // after the last one, because the tournament separator or the closing divider
                    // follows.
                    eventsVO.add(
                        DividerVO(
                            id = "divider_between_${sub.eventId}",
                            dividerHeight = SizeVO.Dip(1),
                            dividerColor = ColorVO.Attribute(R.attr.color_500_a20),
                            backgroundColor = ColorVO.Attribute(R.attr.color_100),
                            paddingTop = SizeVO.Dip(0),
                            paddingBottom = SizeVO.Dip(0),
                            marginStart = SizeVO.Dip(16),
                            marginEnd = SizeVO.Dip(16)
                        )
                    )
                }
            }
        }

        // The list is empty only when there are no subscriptions, because each tournament adds a
        // header; otherwise a closing divider ends the list.
        if (eventsVO.isNotEmpty()) {
            eventsVO.add(
                DividerVO.getDivider(
                    id = "last_divider_favorite",
                    dividerHeight = SizeVO.Dip(1),
                    color = ColorVO.Attribute(R.attr.color_500_a20)
                )
            )
        } else {
            eventsVO.add(
                EmptyStateVO(text = StringVO.Resource(R.string.subscriptions_empty))
            )
        }
        return EventSubscriptionInfoBundle(eventsVO, finishedEvents)
    }

    /**
     * Gives up to three coupon result statuses for an event and the number of further matching
     * coupons, or null when no coupon matches.
     */
    private fun getHistoryStatuses(
        couponHistoryItems: List<CouponHistoryItemVO>,
        eventId: Int,
        parentEventId: Int?
    ): EventSubscriptionCouponHistoryStatuses? {
        // Keeps coupons that have any bet where the bet's eventId equals eventId or parentEventId,
        // or its rootEventID equals eventId or parentEventId.
        val allItemsForEvent = couponHistoryItems.filter { couponItem ->
            couponItem.bets.any {
                !(it.eventId != eventId && it.rootEventID != parentEventId)
                        || !(it.rootEventID != eventId && it.eventId != parentEventId)
            }
        }

        // Only the first three matches in list order are shown; any state other than won or lost
        // is shown as uncalculated.
        val statuses = allItemsForEvent.take(3).map { item ->
            when (item.state) {
                CouponState.WON -> EventSubscriptionCouponHistoryStatuses.Status.WON
                CouponState.LOST -> EventSubscriptionCouponHistoryStatuses.Status.LOST
                else -> EventSubscriptionCouponHistoryStatuses.Status.UNCALCULATED
            }
        }

        // For example, 5 matching coupons give three statuses and an overflow of 2, while exactly
        // 3 give an overflow of null.
        return if (statuses.isNotEmpty()) {
            EventSubscriptionCouponHistoryStatuses(
                statuses,
                if (allItemsForEvent.size > 3) allItemsForEvent.size - 3 else null
            )
        } else {
            null
        }
    }

    /**
     * Checks the inputs in a fixed order: live events, line events, coupon history, then logos.
     * The first resource that is Loading returns a single loading item, and the first that is
     * Error or Failure returns a problem state with a button.
     */
    fun map(
        subscriptions: List<EventSubscription>,
        liveEventsResource: Resource<List<LineEventData>>,
        lineEventsResource: Resource<List<LineEventData>>,
        logosResource: Resource<Map<Int, TeamLogo>>,
        quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        appFeatures: AppFeatures,
        couponHistoryState: CouponHistoryState,
        subscriptionAvailability: Boolean
    ): EventSubscriptionInfoBundle {

        // Because live events are checked first, a loading live feed hides an error in the line or
        // logo resources until it finishes.
        if (liveEventsResource is Resource.Loading) return EventSubscriptionInfoBundle.wrap(LoadingVO)
        if (liveEventsResource is Resource.Error) {
            return EventSubscriptionInfoBundle.wrap(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                    StringVO.Callback(EventSubscriptionVMUtilMapClosure4(liveEventsResource)),
                    showButton = true
                )
            )
        }
        if (liveEventsResource is Resource.Failure) {
            return EventSubscriptionInfoBundle.wrap(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                    StringVO.Callback(EventSubscriptionVMUtilMapClosure5(liveEventsResource)),
                    showButton = true
                )
            )
        }
        // The cast assumes Loading, Error, Failure and Success are the only resource cases; any
        // other subtype would throw ClassCastException here.
        val liveEvents = (liveEventsResource as Resource.Success).data

        if (lineEventsResource is Resource.Loading) return EventSubscriptionInfoBundle.wrap(LoadingVO)
        if (lineEventsResource is Resource.Error) {
            return EventSubscriptionInfoBundle.wrap(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                    StringVO.Callback(EventSubscriptionVMUtilMapClosure6(lineEventsResource)),
                    showButton = true
                )
            )
        }
        if (lineEventsResource is Resource.Failure) {
            return EventSubscriptionInfoBundle.wrap(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                    StringVO.Callback(EventSubscriptionVMUtilMapClosure7(lineEventsResource)),
                    showButton = true
                )
            )
        }
        val lineEvents = (lineEventsResource as Resource.Success).data

        // Coupon history never blocks the list: every state other than Data, including Loading,
        // maps to an empty list, so the event rows simply show no statuses.
        val couponHistoryItems: List<CouponHistoryItemVO> = when (couponHistoryState) {
            CouponHistoryState.NotAuthorize, is CouponHistoryState.Error, CouponHistoryState.Empty -> emptyList()
            CouponHistoryState.Loading -> {
                EventSubscriptionInfoBundle.wrap(LoadingVO)
                emptyList()
            }
            is CouponHistoryState.Data -> couponHistoryState.items
        }

        // Logos are required as well: if they are still loading or have failed, the whole list is
        // replaced even though the event data is ready.
        if (logosResource is Resource.Loading) return EventSubscriptionInfoBundle.wrap(LoadingVO)
        if (logosResource is Resource.Error) {
            return EventSubscriptionInfoBundle.wrap(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                    StringVO.Callback(EventSubscriptionVMUtilMapClosure8(logosResource)),
                    showButton = true
                )
            )
        }
        if (logosResource is Resource.Failure) {
            return EventSubscriptionInfoBundle.wrap(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                    StringVO.Callback(EventSubscriptionVMUtilMapClosure9(logosResource)),
                    showButton = true
                )
            )
        }
        val logos = (logosResource as Resource.Success).data

        // Only reached when all three resources are Success, and hands the unwrapped data to the
        // private builder.
        return map(
            subscriptions,
            liveEvents,
            lineEvents,
            logos,
            quoteChanges,
            quoteStates,
            appFeatures,
            couponHistoryItems,
            subscriptionAvailability
        )
    }
}
