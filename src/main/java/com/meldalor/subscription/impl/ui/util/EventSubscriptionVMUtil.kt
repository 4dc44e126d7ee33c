/*
 * Turns a user's event subscriptions into a flat list of view objects for a subscriptions screen,
 * and builds the reactive stream that feeds that list. getSubscriptionStream emits, for each
 * change in subscriptions, a tuple of live-event, upcoming-event and logo resources together with
 * the subscription list. The public map unwraps those resources, returning a loading or problem
 * bundle early when one is not a success, then hands plain data to the internal map, which lays
 * out tournament headers, dividers, event cards and quote groups. getUpdateBundle indexes quotes,
 * first-entry scores and events from the same event lists for incremental updates. The object
 * keeps no state between calls; every map it uses is rebuilt from the arguments.
 */
package com.meldalor.subscription.impl.ui.util

import android.annotation.SuppressLint
import com.solrerix.core.common.data.Tuple4
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.betting.api.domain.data.QuoteUpdate
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.getErrorData
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.ExtraEventType
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.sportbook.api.logo.ILogoRepository
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.logo.data.FullTeamLogos
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.core.sportbook.api.scorechange.CompositeScoreInfo
import com.meldalor.core.sportbook.api.scorechange.ScoreInfo
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.core.sportbook.commons.event.repository.ILineEventRepository
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.TeamScoreChangeVO
import com.meldalor.core.sportbook.impl.fon.quotes.mapper.QuoteGroupMapper
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.history.api.domain.model.CouponHistoryState
import com.meldalor.history.api.domain.model.CouponState
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.meldalor.line.impl.fon.ui.vo.LineTournamentVO
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.commons.ui.data.EventSubscriptionCouponHistoryStatuses
import com.meldalor.subscription.commons.ui.data.EventSubscriptionInfoBundle
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState
import com.meldalor.subscription.commons.ui.data.EventSubscriptionUpdateBundle
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionFinishedEventVO
import com.meldalor.subscription.impl.R
import com.meldalor.subscription.impl.ui.data.EventSubscriptionProblemStateAction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.util.LinkedList
import kotlin.math.min

internal object EventSubscriptionVMUtil {

    /**
     * Builds the ordered screen items and collects the subscriptions whose event is in neither
     * feed. Each tournament group adds, in order: separator dividers (except before the first
     * group), a header, a coloured strip, and then, for each subscription, either a finished card
     * or a full event card followed by its quote groups. Inset dividers go between subscriptions.
     * After the last group come a closing divider and an optional footer. An empty subscription
     * list yields a single problem-state item instead.
     */
    internal fun map(
        dateFormatFactory: IDateFormatFactory,
        subscriptions: List<EventSubscription>,
        liveEvents: List<LineEventData>,
        lineEvents: List<LineEventData>,
        logos: Map<Int, TeamLogo>,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        scoreChanges: Map<Int, CompositeScoreInfo>,
        appFeatures: IAppFeatures,
        logoMapper: ILogoMapper,
        couponHistoryItems: List<CouponHistoryItemVO>,
        subscriptionAvailability: Boolean,
        lang: String,
        footerState: FooterState,
        flagsByTeamIds: Map<Int, CountryFlag?>,
    ): EventSubscriptionInfoBundle {

        // If several subscriptions share a tournament id, the last one's title is kept, because
        // later writes replace earlier ones.
        val tournamentsById = hashMapOf<Int, String?>()

        // associateBy keeps the last event for a duplicated eventId, in both this map and the
        // next.
        val liveEventsById = liveEvents.associateBy { it.eventId }
        val lineEventsById = lineEvents.associateBy { it.eventId }

        subscriptions.forEach { subscription ->
            tournamentsById[subscription.tournamentId] = subscription.tournamentTitle
        }

        // groupBy keeps tournaments in order of first appearance and subscriptions in list order.
        // For example, subscriptions a, b, c in tournaments 7, 3, 7 give the groups 7 → [a, c] and
        // 3 → [b], so a and c are drawn together under one header.
        val groupsByTournamentId = subscriptions.groupBy { it.tournamentId }

        // Items are only appended, so list order is screen order; this list becomes the bundle's
        // items unchanged.
        val eventsInfoItems = LinkedList<IViewObject>()
        val finishedSubscriptions = LinkedList<EventSubscription>()

        // One mapper is created per call and reused for the quote groups of every event card
        // below.
        val quoteGroupMapper = QuoteGroupMapper(
            dateFormatFactory = dateFormatFactory,
            appFeatures = appFeatures,
        )

        // The destructured subscriptions shadows the parameter, so every use of subscriptions
        // inside this block, including lastIndex, refers to the current tournament's group only.
        groupsByTournamentId.onEachIndexed { index, (tournamentId, subscriptions) ->
            val firstSubscription = subscriptions.firstOrNull()
            // The group's discipline comes from its first subscription. It colours the strip and
            // is also the id checked for score-change animation on every event in the group, even
            // when that event's own disciplineId differs. groupBy never yields an empty group, so
            // the -1 fallback is not reached here.
            val disciplineId = firstSubscription?.disciplineId ?: -1

            // Separator block between tournaments: a thin line, a 12dp gap, and another line. The
            // tournament id in each id keeps the ids unique across groups.
            if (index != 0) {
                eventsInfoItems += DividerVO.Horizontal(
                    id = "divider_top_$tournamentId",
                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                    height = ISizeVO.Dip(1),
                )
                
                eventsInfoItems += DividerVO.Horizontal(
                    id = "divider_space_$tournamentId",
                    height = ISizeVO.Dip(12),
                )

                eventsInfoItems += DividerVO.Horizontal(
                    id = "divider_bottom_$tournamentId",
                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                    height = ISizeVO.Dip(1),
                )
            }

            val tournamentTitleInSingleLine = appFeatures.tournamentTitleInSingleLine

            // The header shows an empty string when the stored title is null.
            eventsInfoItems += LineTournamentVO(
                tournamentId,
                (tournamentsById[tournamentId] ?: "").asVO(),
                null,
                true,
                false,
                false,
                false,
                true,
                tournamentTitleInSingleLine,
                0,
            )

            // A 2dp strip under the header, coloured by DisciplineUtils.sportIndicatorColor for
            // the group's discipline.
            eventsInfoItems += DividerVO.Horizontal(
                id = "tournament_discipline_divider_$tournamentId",
                dividerColor = DisciplineUtils.sportIndicatorColor(disciplineId),
                height = ISizeVO.Dip(2),
            )

            subscriptions.forEachIndexed { subscriptionIndex, subscription ->
                val lineEventData = (lineEventsById[subscription.eventId]
                    ?: liveEventsById[subscription.eventId])

                // An event found in neither feed is shown as finished. Its logos are built from
                // the team ids stored on the subscription, and the subscription is also returned
                // in finishedEvents.
                if (lineEventData == null) {
                    val logoFullUrls = logoMapper.getFullTeamLogos(
                        disciplineId = subscription.disciplineId,
                        team1ID = subscription.team1Id,
                        logo1 = logos[subscription.team1Id],
                        team2ID = subscription.team2Id,
                        logo2 = logos[subscription.team2Id],
                    )

                    // The id format matches the live card's "event_<id>", so an event keeps the
                    // same item id when it moves from a live card to a finished card.
                    eventsInfoItems += EventSubscriptionFinishedEventVO(
                        id = "event_${subscription.eventId}",
                        eventId = subscription.eventId,
                        logoTeam1 = logoFullUrls.logoTeam1,
                        logoTeam2 = logoFullUrls.logoTeam2,
                        teamName1 = IStringVO.Plain(subscription.team1),
                        teamName2 = subscription.team2?.let { IStringVO.Plain(it) },
                        subscription = subscription,
                    )
                    finishedSubscriptions += subscription
                } else {
                    val lineEvent = lineEventData

                    val eventNotStarted = lineEvent.commentExtractor.eventNotStarted

                    // This branch is the single-logo path. It is taken when either team id or name
                    // is missing, or when the event is not a match; only the first slot is filled
                    // and the second stays null.
                    val teamLogos: FullTeamLogos?
                    if (lineEvent.team1Id == null ||
                        lineEvent.team2Id == null ||
                        lineEvent.team1 == null ||
                        lineEvent.team2 == null ||
                        lineEvent.isNotMatch
                    ) {
                        val strictTeamLogos = logoMapper.getStrictTeamLogo(
                            disciplineId = lineEvent.disciplineId,
                            teamID = lineEvent.team1Id,
                            logo = logos[lineEvent.team1Id],
                        )?.let { FullTeamLogos(it, null) }

                        val flagVoTeam1 = flagsByTeamIds[lineEvent.team1Id]
                            ?.logoSuggestedUrl
                            ?.let { IImageVO.Url(it) }
                            ?.let { FullTeamLogos(it, null) }

                        // team1UseRegionFlag true prefers the region flag and falls back to the
                        // team logo. False or null prefers the team logo and falls back to the
                        // flag. Either may be null, which leaves the card without logos.
                        teamLogos = when (lineEvent.team1UseRegionFlag) {
                            true -> flagVoTeam1 ?: strictTeamLogos
                            else -> strictTeamLogos ?: flagVoTeam1
                        }
                    } else {
                        // A full logo pair is kept only when both logos resolved. Otherwise it
                        // becomes null so that region flags can fill in below.
                        val fullTeamLogos = logoMapper.getFullTeamLogos(
                            disciplineId = lineEvent.disciplineId,
                            team1ID = lineEvent.team1Id,
                            logo1 = logos[lineEvent.team1Id],
                            team2ID = lineEvent.team2Id,
                            logo2 = logos[lineEvent.team2Id],
                            disciplineTint = IColorVO.Attribute(R.attr.color_white_100),
                        )
                            .takeIf { it.logoTeam1 != null && it.logoTeam2 != null }

                        val flagVoTeam1 = flagsByTeamIds[lineEvent.team1Id]
                        val flagVoTeam2 = flagsByTeamIds[lineEvent.team2Id]

                        val regionFlags = logoMapper.getFullRegionLogos(
                            disciplineId = lineEvent.disciplineId,
                            flag1 = flagVoTeam1,
                            flag2 = flagVoTeam2,
                        )

                        // Region flags are preferred only when both teams have the flag set to
                        // true. For example, team1 true with team2 null still prefers the team
                        // logo pair.
                        teamLogos = when (lineEvent.team1UseRegionFlag == true &&
                            lineEvent.team2UseRegionFlag == true) {
                            true -> regionFlags ?: fullTeamLogos
                            else -> fullTeamLogos ?: regionFlags
                        }
                    }

                    val liveTimer = lineEvent.liveTimer

                    // The first matching case wins, so order matters: a not-started comment beats
                    // the finished flag, which beats a live timer. A LIVE event with none of these
                    // gets Empty. An event with a null start timestamp, or a date that fails to
                    // format, gets Upcoming with an empty string.
                    val eventTimeState = when {
                        eventNotStarted != null -> {
                            EventTimeState.NotStarted(eventNotStarted.asVO())
                        }

                        lineEvent.commentExtractor.isEventFinished -> {
                            EventTimeState.Finished(IStringVO.Resource(R.string.event_finished))
                        }

                        liveTimer != null -> {
                            EventTimeState.Live(
                                timer = liveTimer,
                            )
                        }

                        lineEvent.lineType == LineType.LIVE -> {
                            EventTimeState.Empty
                        }

                        else -> EventTimeState.Upcoming(
                            startDate = lineEvent.startTimestampMillis?.let { startTimeMillis ->
                                dateFormatFactory.dateTimeFullStringMonthWithoutYearVerbal
                                    .formatToVO(startTimeMillis) ?: emptyStringVO()
                            } ?: emptyStringVO()
                        )
                    }

                    // Score change animation is shown for tennis tournaments only
                    val eventScoreChange = scoreChanges[subscription.eventId]?.let {
                        // Both team score VOs are built from the composite score info whenever a
                        // change exists, but they are dropped below unless the group's discipline
                        // id is 1.
                        val team1ScoreChange = TeamScoreChangeVO(
                            previousScore = it.team1PreviousScore,
                            currentScore = it.team1CurrentScore,
                            previousSpecialScore = it.team1PreviousSpecialScore,
                            currentSpecialScore = it.team1CurrentSpecialScore,
                        )
                        val team2ScoreChange = TeamScoreChangeVO(
                            previousScore = it.team2PreviousScore,
                            currentScore = it.team2CurrentScore,
                            previousSpecialScore = it.team2PreviousSpecialScore,
                            currentSpecialScore = it.team2CurrentSpecialScore,
                        )
                        when (disciplineId == 1) {
                            true -> EventScoreChangeVO(
                                eventId = it.eventId,
                                team1ScoreChangeVO = team1ScoreChange,
                                team2ScoreChangeVO = team2ScoreChange,
                            )
                            else -> null
                        }
                    }

                    // Full card for an event present in a feed. The team name falls back to the
                    // event name for events without a first team, and scores, history statuses and
                    // stream flags are all derived here.
                    eventsInfoItems += EventSubscriptionEventVO(
                        id = "event_${lineEvent.eventId}",
                        prefetchInfo = EventPrefetchInfo(
                            eventId = lineEvent.parentEventId ?: lineEvent.eventId,
                            disciplineId = lineEvent.disciplineId,
                            eventName = lineEvent.name,
                            team1 = lineEvent.team1 ?: lineEvent.name,
                            team2 = lineEvent.team2,
                            score1 = when (lineEvent.isScoreNotRequired) {
                                // Scores are hidden when not required. Otherwise the text is
                                // parsed, so "2" becomes 2 and a non-numeric value such as "A"
                                // becomes null.
                                true -> null
                                else -> lineEvent.score1?.toIntOrNull()
                            },
                            score2 = when (lineEvent.isScoreNotRequired) {
                                true -> null
                                else -> lineEvent.score2?.toIntOrNull()
                            },
                            serving = lineEvent.serving,
                            tournamentName = lineEvent.tournamentName,
                            tournamentId = lineEvent.tournament.id,
                            translationInfo = lineEvent.translationInfo,
                            isFinished = lineEvent.isFinished,
                            lineType = lineEvent.lineType,
                        ),
                        disciplineId = lineEvent.disciplineId,
                        eventId = lineEvent.eventId,
                        logoTeam1 = teamLogos?.logoTeam1,
                        logoTeam2 = teamLogos?.logoTeam2,
                        teamName1 = IStringVO.Plain(lineEvent.team1 ?: lineEvent.name),
                        teamName2 = lineEvent.team2?.let { IStringVO.Plain(it) },
                        eventScore = when (lineEvent.isScoreNotRequired) {
                            true -> null
                            else -> lineEvent.eventScore
                        },
                        eventTime = eventTimeState,
                        comment = lineEvent.commentExtractor,
                        overtimeEventCommentsExtractor = lineEvent.overtimeEventCommentsExtractor,
                        extraEventScore = when (val extraEventType = lineEvent.extraEventType) {
                            is ExtraEventType.Overtime -> {
                                // An overtime result is formatted from the two overtime scores
                                // passed to the string resource.
                                IStringVO.Resource(
                                    R.string.top_extra_event_comment_overtime,
                                    extraEventType.score1,
                                    extraEventType.score2,
                                )
                            }
                            is ExtraEventType.Penalty -> {
                                // A penalty result uses the shorter format with only the main
                                // scores unless both overtime scores are present. In that case all
                                // four scores go into the penalty format.
                                if (extraEventType.overtimeScore1 == null || extraEventType.overtimeScore2 == null) {
                                    IStringVO.Resource(
                                        R.string.line_item_extra_event_comment_no_overtime_format,
                                        extraEventType.mainScore1,
                                        extraEventType.mainScore2,
                                    )
                                } else {
                                    IStringVO.Resource(
                                        R.string.top_extra_event_comment_penalty,
                                        extraEventType.mainScore1,
                                        extraEventType.mainScore2,
                                        extraEventType.overtimeScore1,
                                        extraEventType.overtimeScore2,
                                    )
                                }
                            }
                            else -> null
                        },
                        namePrefix = lineEvent.namePrefix,
                        isBlocked = lineEvent.isBlocked,
                        historyStatuses = getHistoryStatuses(
                            couponHistoryItems = couponHistoryItems,
                            eventId = lineEvent.eventId,
                            parentEventId = lineEvent.parentEventId,
                        ),
                        subscription = EventSubscriptionState.Available(
                            subscription = subscription,
                            isFullSubscriptionAvailable = subscriptionAvailability,
                        ),
                        isWillBeLive = when (lineEvent.lineType == LineType.UPCOMING) {
                            // The will-be-live mark is shown only for upcoming events; every other
                            // line type gets false.
                            true -> lineEvent.isWillBeLive
                            else -> false
                        },
                        eventScoreChangeVO = eventScoreChange,
                        isMatchCenterExist = when (lineEvent.lineType == LineType.LIVE) {
                            // The match centre is available only for LIVE events that have a
                            // match-centre stream and whose time state is Live or Empty.
                            // NotStarted and Finished states turn it off. The video flag below
                            // follows the same rule.
                            true -> {
                                when (lineEvent.translationInfo.hasMatchCenterStream) {
                                    true -> {
                                        when (eventTimeState) {
                                            is EventTimeState.NotStarted -> false
                                            is EventTimeState.Finished -> false
                                            else -> true
                                        }
                                    }
                                    else -> false
                                }
                            }
                            else -> false
                        },
                        isTranslationExist = when (lineEvent.lineType == LineType.LIVE) {
                            // Uses the same gating as the match centre, but checks the video
                            // stream. The audio flag that follows is not gated by line type or
                            // time state.
                            true -> {
                                when (lineEvent.translationInfo.hasVideoStream) {
                                    true -> {
                                        when (eventTimeState) {
                                            is EventTimeState.NotStarted -> false
                                            is EventTimeState.Finished -> false
                                            else -> true
                                        }
                                    }
                                    else -> false
                                }
                            }
                            else -> false
                        },
                        isAudioTranslationExist = lineEvent.translationInfo.hasAudioStream,
                        hasStatistics = appFeatures.eventStatistics.isEnabled && lineEvent.getHasStatistics(),
                        isMatchOfTheDay = lineEvent.isMatchOfTheDay && lineEvent.lineType == LineType.UPCOMING,
                    )

                    // Quote groups are appended right after their event card. The mapper is given
                    // the event's blocked flag and the current quote changes and states; a null
                    // result adds nothing.
                    quoteGroupMapper.mapSubcategoryDomainToQuoteGroupVO(
                        subcategories = lineEvent.subcategories,
                        eventId = lineEvent.eventId,
                        isEventBlocked = lineEvent.isBlocked,
                        quoteChanges = quoteChanges,
                        quoteStates = quoteStates,
                    )?.also {
                        eventsInfoItems += it
                    }
                }

                // The inset divider goes only between subscriptions of the same tournament. After
                // the last one, either the next tournament's separators or the closing divider
                // follows.
                if (subscriptionIndex != subscriptions.lastIndex) {
                    eventsInfoItems += DividerVO.Horizontal(
                        id = "divider_between_${subscription.eventId}",
                        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                        backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100),
                        height = ISizeVO.Dip(1),
                        paddingStart = ISizeVO.Dip(16),
                        paddingEnd = ISizeVO.Dip(16),
                    )
                }
            }
        }

        // The list can only be empty when there are no subscriptions, because every group adds at
        // least a header and a strip.
        if (eventsInfoItems.isNotEmpty()) {
            eventsInfoItems += DividerVO.Horizontal(
                id = "last_divider_favorite",
                dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                height = ISizeVO.Dip(1),
            )

            // A footer is appended, with its own top divider, only when the footer state is
            // Enabled.
            when (footerState) {
                is FooterState.Disabled -> Unit
                is FooterState.Enabled -> {
                    eventsInfoItems += footerState.toVoWithTopDivider()
                }
            }
        } else {
            // The empty state becomes the only item. Its button carries the populars action tag,
            // so the screen can route the tap.
            ProblemStateVO(
                title = IStringVO.Resource(R.string.favourites_empty_title),
                description = IStringVO.Resource(R.string.favourites_empty_description),
                retryButtonText = IStringVO.Resource(R.string.general_populars),
                tag = EventSubscriptionProblemStateAction.ACTION_POPULARS,
                retryButtonEnabled = true,
            ).also {
                eventsInfoItems += it
            }
        }

        // finishedEvents lists, in screen order, the subscriptions that got finished cards.
        return EventSubscriptionInfoBundle(
            items = eventsInfoItems,
            finishedEvents = finishedSubscriptions,
        )
    }

    /**
     * The suppression is there because the filtered list below reuses the parameter's name.
     */
    @Suppress("NAME_SHADOWING")
    private fun getHistoryStatuses(
        couponHistoryItems: List<CouponHistoryItemVO>,
        eventId: Int,
        parentEventId: Int?,
    ): EventSubscriptionCouponHistoryStatuses? {

        // A coupon counts for this event if any of its bets matches on the event's own id or on
        // its parent's id, compared against either the bet's event id or its root event id. For
        // example, with eventId 10 and parent 5, a bet whose eventId is 5 matches through the last
        // rule.
        val couponHistoryItems = couponHistoryItems.filter {
            it.bets.any { bet ->
                when {
                    bet.eventId == eventId -> true
                    parentEventId != null && bet.rootEventID == parentEventId -> true
                    bet.rootEventID == eventId -> true
                    parentEventId != null && bet.eventId == parentEventId -> true
                    else -> false
                }
            }
        }

        // At most three statuses are shown, taken from the first three matching coupons in the
        // given order, and the overflow goes into count. Five matches give three statuses and a
        // count of 2. Three matches give a count of null. No matches make the whole result null.
        val limit = 3
        val statuses = mutableListOf<EventSubscriptionCouponHistoryStatuses.Status>()
        val amount = min(couponHistoryItems.size, limit)

        repeat(amount) { i ->
            statuses += when (couponHistoryItems[i].state) {
                // Any coupon state other than WON or LOST is shown as uncalculated.
                CouponState.WON -> EventSubscriptionCouponHistoryStatuses.Status.WON
                CouponState.LOST -> EventSubscriptionCouponHistoryStatuses.Status.LOST
                else -> EventSubscriptionCouponHistoryStatuses.Status.UNCALCULATED
            }
        }

        val rest = when {
            couponHistoryItems.size > limit -> couponHistoryItems.size - limit
            else -> null
        }

        return when (statuses.isNotEmpty()) {
            true -> EventSubscriptionCouponHistoryStatuses(statuses = statuses, count = rest)
            else -> null
        }
    }

    /**
     * Unwraps the fetched resources in a fixed order: live events, upcoming events, coupon
     * history, then logos. The first resource that is Loading returns a bundle holding only
     * LoadingVO. The first that is Error or Failure returns a problem-state bundle built from its
     * error data; both cases are handled the same way. Only when all three resources succeed does
     * the internal map run.
     */
    fun map(
        dateFormatFactory: IDateFormatFactory,
        subscriptions: List<EventSubscription>,
        liveEventsResource: Resource<List<LineEventData>>,
        lineEventsResource: Resource<List<LineEventData>>,
        logosResource: Resource<Map<Int, TeamLogo>>,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        scoreChanges: Map<Int, CompositeScoreInfo>,
        appFeatures: IAppFeatures,
        logoMapper: ILogoMapper,
        couponHistoryState: CouponHistoryState,
        subscriptionAvailability: Boolean,
        lang: String,
        footerState: FooterState,
        flagsByTeamIds: Map<Int, CountryFlag?>,
    ): EventSubscriptionInfoBundle {

        when (liveEventsResource) {
            is Resource.Loading -> return EventSubscriptionInfoBundle.wrap(LoadingVO)
            is Resource.Error -> return EventSubscriptionInfoBundle.wrap(liveEventsResource.getErrorData().toProblemStateVO())
            is Resource.Failure -> return EventSubscriptionInfoBundle.wrap(liveEventsResource.getErrorData().toProblemStateVO())
            is Resource.Success -> Unit
        }

        // This access is valid because the when above returns for every non-success case, which
        // smart-casts the resource to Success.
        val liveEvents = liveEventsResource.data

        when (lineEventsResource) {
            is Resource.Loading -> return EventSubscriptionInfoBundle.wrap(LoadingVO)
            is Resource.Error -> return EventSubscriptionInfoBundle.wrap(lineEventsResource.getErrorData().toProblemStateVO())
            is Resource.Failure -> return EventSubscriptionInfoBundle.wrap(lineEventsResource.getErrorData().toProblemStateVO())
            is Resource.Success -> Unit
        }

        val lineEvents = lineEventsResource.data

        var couponHistoryItems = emptyList<CouponHistoryItemVO>()
        // Coupon history never stops the screen from rendering. Only the Data state supplies
        // items; every other state leaves the list empty, so cards show no history statuses.
        when (couponHistoryState) {
            CouponHistoryState.NotAuthorize -> Unit
            CouponHistoryState.Loading -> EventSubscriptionInfoBundle.wrap(LoadingVO)
            is CouponHistoryState.Data -> couponHistoryItems = couponHistoryState.items
            is CouponHistoryState.Error -> Unit
            CouponHistoryState.Empty -> Unit
            CouponHistoryState.EmptyFilter -> Unit
        }

        // Logos are checked last, so a live or upcoming error is reported ahead of a logo error
        // when both fail.
        when (logosResource) {
            is Resource.Loading -> return EventSubscriptionInfoBundle.wrap(LoadingVO)
            is Resource.Error -> return EventSubscriptionInfoBundle.wrap(logosResource.getErrorData().toProblemStateVO())
            is Resource.Failure -> return EventSubscriptionInfoBundle.wrap(logosResource.getErrorData().toProblemStateVO())
            is Resource.Success -> Unit
        }

        val logos = logosResource.data

        return map(
            dateFormatFactory = dateFormatFactory,
            subscriptions = subscriptions,
            liveEvents = liveEvents,
            lineEvents = lineEvents,
            logos = logos,
            quoteChanges = quoteChanges,
            quoteStates = quoteStates,
            scoreChanges = scoreChanges,
            appFeatures = appFeatures,
            logoMapper = logoMapper,
            couponHistoryItems = couponHistoryItems,
            subscriptionAvailability = subscriptionAvailability,
            lang = lang,
            footerState = footerState,
            flagsByTeamIds = flagsByTeamIds,
        )
    }

    /**
     * Builds the lookup tables for incremental updates. Quotes come from both feeds; when a
     * composite id appears in both, the upcoming quote replaces the live one because it is added
     * second. Scores come from live events only. Events are keyed by id with the same
     * upcoming-over-live preference as the screen mapping.
     */
    fun getUpdateBundle(
        liveEvents: List<LineEventData>,
        lineEvents: List<LineEventData>,
    ): EventSubscriptionUpdateBundle {
        val quotesMap = hashMapOf<CompositeQuoteID, LineQuoteData>()

        val liveEventsQuotesPair = grabQuotesMap(liveEvents)
        quotesMap.putAll(liveEventsQuotesPair.first)

        val lineEventsQuotesPair = grabQuotesMap(lineEvents)
        quotesMap.putAll(lineEventsQuotesPair.first)

        val scoresMap = hashMapOf<Int, ScoreInfo>()

        // Upcoming events are not scanned for scores, so the scores map holds only live events
        // with two parseable first-entry scores.
        val liveScoresMap = grabScoresMap(liveEvents)
        scoresMap.putAll(liveScoresMap)

        val liveEventsMap = liveEvents.associateBy { it.eventId }
        val lineEventsMap = lineEvents.associateBy { it.eventId }
        // In map addition the right side wins on duplicate keys, which is why upcoming events
        // override live ones.
        val eventsMap = liveEventsMap + lineEventsMap
        // Plain concatenation keeps every event, live ones first, including an event present in
        // both lists.
        val orderedEvents = liveEvents + lineEvents

        return EventSubscriptionUpdateBundle(
            quotes = quotesMap,
            scores = scoresMap,
            events = eventsMap,
            eventsUpdateInfo = orderedEvents,
        )
    }

    /**
     * Walks every quote of every subcategory. Quotes with a zero eventId or quoteId are dropped.
     * Each kept quote is recorded as a QuoteUpdate tagged with the owning event's id and is
     * indexed by its composite id, where a later duplicate overwrites an earlier one.
     */
    private fun grabQuotesMap(events: List<LineEventData>): Pair<Map<CompositeQuoteID, LineQuoteData>, List<QuoteUpdate<LineQuoteData>>> {
        val quotesMap = hashMapOf<CompositeQuoteID, LineQuoteData>()
        val lineQuoteDataList = mutableListOf<QuoteUpdate<LineQuoteData>>()

        events.forEach { lineEvent ->
            lineEvent.subcategories.forEach { subcategory ->
                subcategory.quotes
                    .mapNotNull { lineQuoteData ->
                        if (lineQuoteData.eventId == 0 || lineQuoteData.quoteId == 0) null
                        else lineQuoteData
                    }
                    .onEach { lineQuoteData ->
                        lineQuoteDataList += QuoteUpdate(
                            eventId = lineEvent.eventId,
                            quote = lineQuoteData,
                        )

                        quotesMap[lineQuoteData.getCompositeQuoteId()] = lineQuoteData
                    }
            }
        }

        return quotesMap to lineQuoteDataList
    }

    /**
     * Reads only the first entry of each event's score list. Both team scores must parse as
     * integers, or the event is left out. For example, "3" and "1" give ScoreInfo(3, 1), while "3"
     * and a missing second score give nothing. Special scores are passed through unparsed and may
     * be null.
     */
    private fun grabScoresMap(events: List<LineEventData>): Map<Int, ScoreInfo> {
        val scoresMap = hashMapOf<Int, ScoreInfo>()

        events.forEachIndexed { _, lineEventData ->
            val eventId = lineEventData.eventId

            val team1CurrentScore = lineEventData.eventScore?.getOrNull(0)?.scoreTeam1?.toIntOrNull()
            val team2CurrentScore = lineEventData.eventScore?.getOrNull(0)?.scoreTeam2?.toIntOrNull()

            val team1SpecialScore = lineEventData.eventScore?.getOrNull(0)?.specialScoreTeam1
            val team2SpecialScore = lineEventData.eventScore?.getOrNull(0)?.specialScoreTeam2

            if (team1CurrentScore != null && team2CurrentScore != null) {
                val model = ScoreInfo(
                    eventId = eventId,
                    team1Score = team1CurrentScore,
                    team2Score = team2CurrentScore,
                    team1SpecialScore = team1SpecialScore,
                    team2SpecialScore = team2SpecialScore,
                )

                scoresMap[eventId] = model
            }
        }

        return scoresMap
    }

    /**
     * The key combines event id, quote id, event kind and param value, so two quotes that differ
     * only in param get separate entries.
     */
    private fun LineQuoteData.getCompositeQuoteId(): CompositeQuoteID {
        return CompositeQuoteID(
            eventId = eventId,
            quoteId = quoteId,
            eventKindID = eventKindID,
            quoteParam = paramValue
        )
    }

    /**
     * Each emission of the subscriptions map is turned into event ids, taken from the map keys, a
     * deduplicated set of team ids, and the subscription list. These drive three fetches whose
     * results are emitted together. switchMapSingle drops an in-flight fetch when newer
     * subscriptions arrive, so results for an outdated subscription set are not emitted.
     */
    @SuppressLint("CheckResult")
    fun getSubscriptionStream(
        eventSubscriptionUC: IEventSubscriptionUC,
        lineEventRepository: ILineEventRepository,
        logoRepository: ILogoRepository,
        schedulersProvider: ISchedulerProvider,
        lang: String,
    ): Observable<Tuple4<
            Resource<List<LineEventData>>,
            Resource<List<LineEventData>>,
            Resource<Map<Int, TeamLogo>>,
            List<EventSubscription>,
            >> {

        return eventSubscriptionUC.rxEventSubscriptions
            .map { subscriptionsById ->
                val eventIds = mutableListOf<Int>()
                // A set is used so a team that appears in several subscriptions is requested once.
                val teamIds = hashSetOf<Int>()

                subscriptionsById.onEach { entry ->
                    eventIds += entry.key
                    if (entry.value.team1Id != null) {
                        teamIds += entry.value.team1Id ?: 0
                    }
                    entry.value.team2Id?.let { teamIds += it }
                }

                Triple(eventIds, teamIds, subscriptionsById.values.toList())
            }
            .switchMapSingle { (eventIds, teamIds, subscriptions) ->
                val getLiveEvents = when {
                    // The same id list is sent to both the LIVE and the UPCOMING query, and each
                    // event comes back from whichever feed holds it. An empty list skips the
                    // repository and uses an empty list wrapped by wrapIntoResource.
                    eventIds.isNotEmpty() -> lineEventRepository.getEventsByIds(LineType.LIVE, eventIds, lang)
                    else -> Single.just(listOf<LineEventData>().wrapIntoResource())
                }

                val getLineEvents = when {
                    eventIds.isNotEmpty() -> lineEventRepository.getEventsByIds(LineType.UPCOMING, eventIds, lang)
                    else -> Single.just(listOf<LineEventData>().wrapIntoResource())
                }

                val getLogos = when {
                    // Logos are requested only when some subscription has a team id; otherwise an
                    // empty map is wrapped instead.
                    teamIds.isNotEmpty() -> logoRepository.getLogosByTeamIds(teamIds)
                    else -> Single.just(mapOf<Int, TeamLogo>().wrapIntoResource())
                }

                // zip waits for all three Singles, and an error from any of them fails the zipped
                // Single and so the stream. The tuple order (live, upcoming, logos, subscriptions)
                // matches the public map's parameters. subscribeOn puts the fetches on the io
                // scheduler.
                return@switchMapSingle Singles.zip(
                    getLiveEvents,
                    getLineEvents,
                    getLogos,
                ) { liveEvents, lineEvents, logos -> Tuple4(liveEvents, lineEvents, logos, subscriptions) }
                    .subscribeOn(schedulersProvider.ioScheduler)
            }
    }
}
