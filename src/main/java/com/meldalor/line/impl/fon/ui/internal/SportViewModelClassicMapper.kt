/*
 * Turns a SportTable result into the LineState for the classic line screen. The result is either a
 * loading, error or empty state, or a flat list of view objects. mapLineState picks the discipline
 * and asks commonMapper for the discipline tabs. For a loaded discipline that passes the filter,
 * it calls mapItems, which emits tournament headers and hands each expanded tournament to
 * mapEvents. mapEvents emits date headers, event rows, quote groups and dividers, plus the rows
 * from mapSubEvents for expanded events. Scroll targets are then found as indexes into the tab
 * list and the item list.
 */
package com.meldalor.line.impl.fon.ui.internal

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.sportbook.api.event.CompositeMarket
import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.SubEvent
import com.meldalor.core.sportbook.api.event.TranslationType
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.sportbook.api.logo.data.FullTeamLogos
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.quotes.mapper.IQuoteGroupMapper
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.line.commons.domain.data.SportTable
import com.meldalor.line.commons.ui.data.SubEventsState
import com.meldalor.line.commons.ui.filter.ILineFilter
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.data.LineState
import com.meldalor.line.impl.fon.ui.data.TournamentInfo
import com.meldalor.line.impl.fon.ui.vo.LineClassicEventVO
import com.meldalor.line.impl.fon.ui.vo.LineClassicSubEventVO
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO
import com.meldalor.line.impl.fon.ui.vo.LineTournamentVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableComplexTournamentHeaderVO
import com.gojuno.koptional.Optional
import javax.inject.Inject

/**
 * Every field is an injected collaborator held in a val, so the mapper keeps no mutable state
 * between calls. All per-screen state, such as selection, expansion and scroll requests, comes in
 * as arguments.
 */
class SportViewModelClassicMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val commonMapper: ISportViewModelCommonMapper,
    private val quoteGroupMapper: IQuoteGroupMapper,
    private val logoMapper: ILogoMapper,
) : ISportViewModelClassicMapper {

    /**
     * selectedTournamentsInfo is keyed by tournament id, and expandedEventsByTournamentID maps a
     * tournament id to a map of event id to flag. Exactly one branch of the nested checks below
     * produces the returned state. Each branch that shows a loading item asks the logo providers
     * for their next values again.
     */
    override fun mapLineState(
        sportTable: SportTable,
        lineType: LineType,
        lineFilter: ILineFilter,
        selectedDisciplineIdOpt: Optional<Int>,
        selectedTournamentsInfo: Map<Int, TournamentInfo>,
        expandedEventsByTournamentID: Map<Int, Map<Int, Boolean?>>,
        isFirstFetch: Boolean,
        shouldScrollToSelectedDiscipline: Boolean,
        scrollToDisciplineID: Int?,
        scrollToTournamentID: Int?,
        footerState: FooterState,
    ): LineState {
        // An Empty table means nothing has arrived yet, so the screen shows only the sponsor
        // loading item and the default state's other fields.
        return when (sportTable) {
            is SportTable.Empty -> LineState.default.copy(
                items = listOf(
                    SponsorLoadingVO(
                        sponsorLogo = sponsorLogoProvider.nextLogo,
                        appVariant = appMetaInfo.appVariant,
                        favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO(),
                    )
                ),
            )
            is SportTable.Error -> {
                // Errors replace the whole list with one problem item built from the error data,
                // with no discipline tabs.
                LineState.default.copy(
                    items = listOf(
                        sportTable.errorData.toProblemStateVO()
                    )
                )
            }
            is SportTable.Success -> {
                // The table can still hold data for another line type, for example LIVE data when
                // UPCOMING is requested. That data is shown as loading rather than as rows of the
                // wrong line type.
                if (sportTable.data.lineType != lineType) {
                    LineState.default.copy(
                        items = listOf(
                            SponsorLoadingVO(
                                sponsorLogo = sponsorLogoProvider.nextLogo,
                                appVariant = appMetaInfo.appVariant,
                                favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO(),
                            )
                        )
                    )
                } else {
                    val sections = sportTable.data.sections
                    val selectedDisciplineId = selectedDisciplineIdOpt.toNullable()
                    // Falls back to the first section when no id is selected or the id is absent.
                    // For example, a request for 7 with sections [3, 5] selects discipline 3.
                    val selectedDiscipline =
                        sections.firstOrNull { it.discipline.disciplineID == selectedDisciplineId }
                            ?.discipline
                            ?: sections.firstOrNull()?.discipline
                    // This is null only when sections is empty, because otherwise the fallback
                    // always finds the first section.
                    if (selectedDiscipline == null) {
                        LineState(
                            disciplines = emptyList(),
                            items = listOf(
                                ProblemStateVO(
                                    title = IStringVO.Resource(R.string.events_empty),
                                    retryButtonEnabled = false,
                                )
                            )
                        )
                    } else {
                        val selectedDisciplineID = selectedDiscipline.disciplineID
                        // The tab list is built from all sections with the chosen id marked. It
                        // can still come back empty, which the next check handles.
                        val allDisciplines = commonMapper.mapSections(
                            selectedDisciplineID = selectedDisciplineID,
                            sections = sections,
                            appVariant = appMetaInfo.appVariant,
                        )

                        // An empty tab list gets the same "no events" problem item as an empty
                        // section list, with retry disabled.
                        if (allDisciplines.isEmpty()) {
                            LineState(
                                disciplines = emptyList(),
                                items = listOf(
                                    ProblemStateVO(
                                        title = IStringVO.Resource(R.string.events_empty),
                                        retryButtonEnabled = false,
                                    )
                                )
                            )
                        } else if (selectedDiscipline.isLoaded.not()) {
                            // The tabs are already usable here, but the body shows a loading item
                            // until the selected discipline's data is loaded.
                            LineState(
                                disciplines = allDisciplines,
                                items = listOf(
                                    SponsorLoadingVO(
                                        sponsorLogo = sponsorLogoProvider.nextLogo,
                                        appVariant = appMetaInfo.appVariant,
                                        favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO(),
                                    )
                                )
                            )
                        } else if (selectedDiscipline.isLoaded &&
                            lineFilter.disciplinesFilter(selectedDiscipline).not()
                        ) {
                            // When the filter rejects the discipline, the problem item depends on
                            // its translations. A null list counts both as having no translations
                            // and as having no audio, so hasAudioStream is false and isEmpty is
                            // true.
                            val availableTranslations = selectedDiscipline.availableTranslations
                            val hasAudioStream = availableTranslations?.contains(TranslationType.AUDIO) ?: false
                            val isEmpty = availableTranslations.isNullOrEmpty()

                            LineState(
                                disciplines = allDisciplines,
                                items = listOf(
                                    commonMapper.createProblemStateVO(
                                        hasNoTranslations = isEmpty,
                                        hasAudioTranslations = hasAudioStream,
                                        filterType = lineFilter.filterType,
                                        appVariant = appMetaInfo.appVariant,
                                        lineType = lineType,
                                    )
                                )
                            )
                        } else {
                            // viewObjects is the body before any footer is added, so indexes found
                            // in it stay valid after the footer is appended at the end.
                            val viewObjects = mapItems(
                                discipline = selectedDiscipline,
                                lineType = lineType,
                                lineFilter = lineFilter,
                                selectedTournamentsInfo = selectedTournamentsInfo,
                                expandedEventsByTournamentID = expandedEventsByTournamentID,
                            )

                            // A discipline id that is not in the list maps to null in both
                            // branches.
                            val scrollToDiscipline = when {
                                // Первый фетч с заданным scrollToDisciplineID
                                isFirstFetch && scrollToDisciplineID != null -> {
                                    // indexOfFirst gives -1 for a missing id and takeIf turns that
                                    // into null. This first-fetch branch wins over
                                    // shouldScrollToSelectedDiscipline when both apply.
                                    allDisciplines.indexOfFirst { discipline ->
                                        discipline.disciplineID == scrollToDisciplineID
                                    }.takeIf { it >= 0 }
                                }
                                // Явный запрос прокрутки к выбранной дисциплине
                                shouldScrollToSelectedDiscipline -> {
                                    // This branch finds the discipline that was actually chosen,
                                    // which may be the first-section fallback rather than the
                                    // requested id.
                                    val index = allDisciplines.indexOfFirst { discipline ->
                                        discipline.disciplineID == selectedDisciplineID
                                    }
                                    index.takeIf { it >= 0 }
                                }
                                else -> null
                            }

                            // Прокрутка к турниру:
                            // - только при первом фетче с заданным scrollToTournamentID
                            val scrollToTournament = when {
                                // A tournament is matched either by its plain header or by a table
                                // header carrying the same id. The first match in list order is
                                // used.
                                isFirstFetch && scrollToTournamentID != null ->
                                    viewObjects.indexOfFirst { vo ->
                                        (vo is LineTournamentVO && vo.tournamentID == scrollToTournamentID) ||
                                        (vo is LineTableComplexTournamentHeaderVO && vo.tournament.tournamentID == scrollToTournamentID)
                                    }.takeIf { it >= 0 }
                                else -> null
                            }

                            // selectedTournament and selectedDiscipline are set only when a
                            // position was found, so an id is never reported without a matching
                            // scroll position.
                            LineState(
                                disciplines = allDisciplines,
                                toolbarScrollFlags = 5,
                                items = if (viewObjects.isNotEmpty()) {
                                    // The footer is added only after real content and only when
                                    // enabled, so it never sits beneath a loading item.
                                    if (footerState is FooterState.Enabled) {
                                        viewObjects + footerState.toVoWithTopDivider()
                                    } else {
                                        viewObjects
                                    }
                                } else {
                                    // An empty body, for example when every tournament is filtered
                                    // out, falls back to the loading item instead of a blank list.
                                    listOf(
                                        SponsorLoadingVO(
                                            sponsorLogo = sponsorLogoProvider.nextLogo,
                                            appVariant = appMetaInfo.appVariant,
                                            favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO(),
                                        )
                                    )
                                },
                                scrollToDisciplinePosition = scrollToDiscipline,
                                scrollToItemPosition = scrollToTournament,
                                selectedTournament = if (scrollToTournament != null) scrollToTournamentID else null,
                                selectedDiscipline = if (scrollToDiscipline != null) scrollToDisciplineID else null,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the body for one discipline. Each tournament that passes the filter gets a header,
     * and only expanded tournaments add their event rows. Dividers go between tournaments and
     * after the last one.
     */
    private fun mapItems(
        discipline: Discipline,
        lineType: LineType,
        lineFilter: ILineFilter,
        selectedTournamentsInfo: Map<Int, TournamentInfo>,
        expandedEventsByTournamentID: Map<Int, Map<Int, Boolean?>>
    ): List<IViewObject> {
        val items = ArrayList<IViewObject>()

        // The filter runs before indexing, so index 0 below is the first visible tournament and
        // not the first in the data.
        val filteredTournaments = discipline.tournaments
            .filter(lineFilter.tournamentsFilter)

        filteredTournaments.forEachIndexed { index, tournament ->
            val isExpanded = commonMapper.isTournamentExpanded(tournament, selectedTournamentsInfo)

            // Tournaments are separated rather than prefixed, so no divider appears above the
            // first header. The id embeds the tournament id to keep divider ids unique.
            if (index > 0) {
                items.add(
                    DividerVO.Horizontal(
                        id = "top_tournament_${tournament.tournamentID}_divider",
                        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                        height = ISizeVO.Dip(1)
                    )
                )
            }

            // isInProgress defaults to false for tournaments with no entry in
            // selectedTournamentsInfo. The header's divider appears only for expanded tournaments
            // in the LIVE line.
            items.add(
                LineTournamentVO(
                    tournamentID = tournament.tournamentID,
                    tournamentName = tournament.tournamentName.asVO(),
                    countryFlag = tournament.countryFlag?.logoSuggestedUrl?.let { IImageVO.Url(it) },
                    isExpanded = isExpanded,
                    isInProgress = selectedTournamentsInfo[tournament.tournamentID]?.isInProgress ?: false,
                    isClickable = true,
                    isDividerVisible = lineType == LineType.LIVE && isExpanded,
                    isWhite = !isExpanded,
                    isSingleLine = appFeatures.tournamentTitleInSingleLine,
                    eventsCount = tournament.rootEventsCount
                )
            )

            if (isExpanded) {
                val events = tournament.events
                // A tournament's own special markets replace the discipline's markets when
                // present. When it has none, the discipline's markets supply the quote columns.
                val eventMarkets = tournament.specialMarkets.ifEmpty { discipline.markets }
                // A tournament with no recorded expansion state gets an empty map, which leaves
                // every event to the default rule in isEventExpanded.
                val tournamentExpandedEvents = expandedEventsByTournamentID[tournament.tournamentID] ?: emptyMap()

                // hasSpecialMarkets is passed down because it makes the event and sub-event rows
                // in this tournament non-clickable.
                items.addAll(mapEvents(
                    events = events,
                    markets = eventMarkets,
                    lineFilter = lineFilter,
                    expandedEvents = tournamentExpandedEvents,
                    lineType = lineType,
                    hasSpecialMarkets = tournament.specialMarkets.isNotEmpty(),
                ))
            }
        }

        // Every visible tournament adds a header, so this closing divider appears exactly when at
        // least one tournament passed the filter.
        if (items.isNotEmpty()) {
            items.add(
                DividerVO.Horizontal(
                    id = "bottom_divider",
                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                    height = ISizeVO.Dip(1)
                )
            )
        }

        return items
    }

    /**
     * Emits the rows for one tournament's events. lastTime carries the start timestamp of the last
     * date header across iterations, so header and divider decisions depend on the order of
     * events.
     */
    private fun mapEvents(
        events: List<Event>,
        markets: List<CompositeMarket>,
        lineFilter: ILineFilter,
        expandedEvents: Map<Int, Boolean?>,
        lineType: LineType,
        hasSpecialMarkets: Boolean
    ): List<IViewObject> {
        val items = ArrayList<IViewObject>()

        val filteredEvents = events.filter(lineFilter.eventsFilter)

        // Zero marks that no date header has been emitted yet in this tournament.
        var lastTime = 0L
        filteredEvents.forEachIndexed { index, event ->
            val isEventExpanded = commonMapper.isEventExpanded(
                event = event,
                expandedEvents = expandedEvents,
                isQuotesEmpty = event.quotesByMarketID.isEmpty()
            )

            when (val time = event.eventTime) {
                is EventTime.Upcoming -> {
                    // Only UPCOMING events with a timestamp can start a header, and only when the
                    // timestamp differs from the previous header's. For example, timestamps 1000,
                    // 1000, 2000 give headers before the first and third events.
                    time.startTimeTimestampMillis?.let { startTimeTimestamp ->
                        if (lineType == LineType.UPCOMING && lastTime != startTimeTimestamp) {
                            // The label is built lazily from a Context: a verbal date without the
                            // year plus the time, joined by a string resource and uppercased.
                            val dateTimeFormatter = IStringVO.Callback { context ->
                                val date = dateFormatFactory.dateWithoutYearVerbal
                                    .formatToVO(startTimeTimestamp).get(context)
                                val time = dateFormatFactory.timeOnly
                                    .format(startTimeTimestamp)
                                context.getString(R.string.line_date_time, date, time)
                                    .uppercase()
                            }

                            // A divider goes above each date header except when the header opens
                            // the list.
                            if (index > 0) {
                                items.add(
                                    DividerVO.Horizontal(
                                        id = "date_divider_${dateTimeFormatter.hashCode()}",
                                        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                                        height = ISizeVO.Dip(1)
                                    )
                                )
                            }

                            // The id combines the timestamp, tournament id and event id, so two
                            // groups with the same time in different tournaments stay distinct.
                            items.add(
                                LineDateGroupVO(
                                    id = "line_date_group_" +
                                            "${startTimeTimestamp}_" +
                                            "${event.metaInfo.tournamentID}_" +
                                            "${event.eventID}",
                                    name = dateTimeFormatter,
                                )
                            )

                            lastTime = startTimeTimestamp
                        }
                    }
                }

                else -> {}
            }

            // The score is computed once because it is used both for the row and for building the
            // score-change view object.
            val eventScores = commonMapper.mapScore(event)

            val logos = when (val type = event.eventType) {
                is EventType.FullTeamEvent -> {
                    val team1Logo = type.team1Logo
                    val team2Logo = type.team2Logo
                    // Team image logos count only when both teams have one. A single missing logo
                    // discards the pair so the flag pair can take over.
                    val imagesLogos = logoMapper.getFullTeamLogos(
                        disciplineId = event.metaInfo.disciplineID,
                        team1ID = type.team1Id,
                        logo1 = team1Logo,
                        team2ID = type.team2Id,
                        logo2 = team2Logo,
                    ).takeIf { it.logoTeam1 != null && it.logoTeam2 != null }

                    val flagLogo = logoMapper.getFullRegionLogos(
                        disciplineId = event.metaInfo.disciplineID,
                        flag1 = type.team1CountryFlag,
                        flag2 = type.team2CountryFlag,
                    )

                    // Only when both teams request region flags are flags preferred. In every
                    // other case image logos win, and each side falls back to the other when it is
                    // null.
                    when {
                        type.team1UseRegionFlag == true &&
                                type.team2UseRegionFlag == true -> flagLogo ?: imagesLogos

                        else -> imagesLogos ?: flagLogo
                    }
                }

                is EventType.SingleTeamEvent -> {
                    val teamLogo = type.teamLogo
                    // A single team's logo is wrapped into a FullTeamLogos with an empty second
                    // slot so it can share the same result type as two-team events.
                    val teamImageLogos = logoMapper.getStrictTeamLogo(
                        disciplineId = event.metaInfo.disciplineID,
                        teamID = type.teamID,
                        logo = teamLogo,
                    )?.let {
                        FullTeamLogos(
                            logoTeam1 = it,
                            logoTeam2 = null
                        )
                    }

                    val teamCountryFlag = type.teamCountryFlag
                    val flagTeamLogos =  teamCountryFlag?.logoSuggestedUrl
                        ?.let { FullTeamLogos(
                            logoTeam1 = IImageVO.Url(it),
                            logoTeam2 = null
                        )}

                    // A null teamUseRegionFlag is treated like false, so images are preferred and
                    // flags are the fallback.
                    when (type.teamUseRegionFlag) {
                        true -> flagTeamLogos ?: teamImageLogos
                        else -> teamImageLogos ?: flagTeamLogos
                    }
                }

                else -> null
            }

            // The row id combines the event id and the root event id.
            items.add(
                LineClassicEventVO(
                    id = "classic_event_" +
                            "${event.eventID}_" +
                            "${event.rootEventID}",
                    eventId = event.eventID,
                    tournamentID = event.metaInfo.tournamentID,
                    disciplineId = event.metaInfo.disciplineID,
                    logoTeam1 = logos?.logoTeam1,
                    logoTeam2 = if (event.eventType is EventType.SingleTeamEvent) null else logos?.logoTeam2,
                    teamNames = commonMapper.mapTeamNames(event.eventType),
                    namePrefix = event.eventType.namePrefix?.asVO(),
                    eventScore = eventScores,
                    eventTime = commonMapper.mapEventTime(eventTime = event.eventTime, isLiveEvent = event.isLive),
                    isBlocked = event.isBlocked,
                    isMatchCenterExist = event.isLive && event.translationInfo.hasMatchCenterStream &&
                            event.eventTime !is EventTime.NotStarted &&
                            event.eventTime !is EventTime.Finished,
                    isTranslationExist = event.isLive && event.translationInfo.hasVideoStream &&
                            event.eventTime !is EventTime.NotStarted &&
                            event.eventTime !is EventTime.Finished,
                    isAudioTranslationExist = event.translationInfo.hasAudioStream,
                    hasStatistics = appFeatures.eventStatistics.isEnabled && event.hasStatistics,
                    isExpanded = isEventExpanded,
                    subEvents = when {
                        // An expanded event shows the Opened state even with zero sub-events. An
                        // unexpanded one shows a count only when sub-events exist, and otherwise a
                        // dash.
                        isEventExpanded -> SubEventsState.Opened(text = IStringVO.Plain("+${event.subEvents.size}"))
                        event.subEvents.isNotEmpty() -> SubEventsState.Exist(text = IStringVO.Plain("+${event.subEvents.size}"))
                        else -> SubEventsState.Empty(text = IStringVO.Plain("\u2014"))
                    },
                    isMatchOfTheDay = event.isMatchOfTheDay && !event.isLive,
                    isNotMatch = event.eventType.isNotMatch,
                    serving = (event.eventType as? EventType.FullTeamEvent)?.servingTeam,
                    extraEventTitle = event.eventScores?.scoresTitle,
                    eventPenaltyVO = commonMapper.mapEventPenalty(event),
                    eventScoreChangeVO = commonMapper.mapEventScoreChange(event, eventScores),
                    scoreComment = when {
                        // Live events in discipline id 1 drop the score comment. orEmpty then
                        // turns any missing comment into an empty string.
                        event.metaInfo.disciplineID == 1 && event.isLive -> null
                        else -> event.eventScores?.scoreComment
                    }.orEmpty(),
                    additionalInfoComment = event.comment.orEmpty(),
                    extraEventScoreComment = commonMapper.mapExtraEventComment(event),
                    previousMatchScoreComment = event.eventScores?.previousMatchScoreComment.orEmpty(),
                    extraTime = when (val time = event.eventTime) {
                        is EventTime.Live -> time.extraTime
                        else -> null
                    },
                    timeout = when (val time = event.eventTime) {
                        is EventTime.Live -> time.timeout
                        else -> null
                    },
                    period = event.eventType.periodComment,
                    isClickable = hasSpecialMarkets.not() &&
                            event.eventType.isNotMatch.not(),
                )
            )

            // The quote group is built against the tournament-level markets chosen in mapItems. A
            // null result adds no row.
            val quoteGroupVO = quoteGroupMapper.mapQuotesDomainToQuoteGroupVO(
                quotesByMarketID = event.quotesByMarketID,
                markets = markets,
                eventId = event.eventID,
                isEventBlocked = event.isBlocked
            )

            quoteGroupVO?.let { items.add(it) }

            // The LIVE line separates every pair of rows. In other cases a divider is added only
            // when no date header will follow, because a new header brings its own divider.
            val needsDivider = when {
                // если последний эвент
                index == filteredEvents.lastIndex -> false
                // если live - сделать divider
                lineType == LineType.LIVE -> true
                else -> {
                    // This peeks at the next shown event in the filtered list; lastTime holds the
                    // latest date header emitted, and a match means no new header will separate
                    // the two rows.
                    val nextEventTime = filteredEvents.getOrNull(index + 1)?.eventTime
                    // если в следующем эвенте то же date-time, сделать divider
                    nextEventTime is EventTime.Upcoming
                            && nextEventTime.startTimeTimestampMillis == lastTime
                }
            }

            if (needsDivider) {
                items.add(
                    DividerVO.Horizontal(
                        id = "divider_of_event_${event.eventID}",
                        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                        height = ISizeVO.Dip(1)
                    )
                )
            }

            // An expanded event is followed by its sub-event rows. Three or more sub-events end
            // with a collapse button, and fewer end with an 8dp spacer.
            if (isEventExpanded) {
                val subMarkets = markets
                items.addAll(
                    mapSubEvents(
                        subEvents = event.subEvents,
                        markets = subMarkets,
                        quoteGroupMapper = quoteGroupMapper,
                        hasSpecialMarkets = hasSpecialMarkets,
                        isNotMatch = event.eventType.isNotMatch,
                    )
                )

                // The button receives both the event and tournament ids, which together identify
                // the event's expansion state.
                if (event.subEvents.size >= 3) {
                    items.add(
                        commonMapper.createCollapseButton(
                            eventID = event.eventID,
                            tournamentID = event.metaInfo.tournamentID,
                            isEventExpanded = isEventExpanded
                        )
                    )
                } else {
                    items.add(
                        DividerVO.Horizontal(
                            id = "space_after_event_${event.eventID}",
                            backgroundColor = IColorVO.Attribute(R.attr.color_bg_grey_500_05),
                            height = ISizeVO.Dip(8),
                        )
                    )
                }

                // Если эвент не последний, отделяем его подсобытия
                if (index != filteredEvents.lastIndex) {
                    items.add(
                        DividerVO.Horizontal(
                            id = "divider_of_event_sub_events_${event.eventID}",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            height = ISizeVO.Dip(1)
                        )
                    )
                }
            }
        }

        return items
    }


    /**
     * Produces one row per sub-event in the given order, each followed by its quote group when the
     * quote mapper returns one.
     */
    private fun mapSubEvents(
        subEvents: List<SubEvent>,
        markets: List<CompositeMarket>,
        quoteGroupMapper: IQuoteGroupMapper,
        hasSpecialMarkets: Boolean,
        isNotMatch: Boolean,
    ): List<IViewObject> {
        val items = ArrayList<IViewObject>()

        subEvents.forEach { subEvent ->
            items.add(
                LineClassicSubEventVO(
                    id = "sub_event_${subEvent.subEventID}_${subEvent.rootEventID}",
                    subEventID = subEvent.rootEventID,
                    eventID = subEvent.subEventID,
                    eventKind = subEvent.eventKind,
                    parentEventId = subEvent.rootEventID,
                    isBlocked = subEvent.isBlocked,
                    score = when {
                        // Only live sub-events show a score; others always get null.
                        subEvent.isLive -> {
                            when {
                                // A sub-event that does not require a score and has none shows
                                // nothing.
                                subEvent.isScoreNotRequired && subEvent.score == null -> null

                                // When both special scores are non-empty, they replace the plain
                                // score, for example "15 : 30".
                                subEvent.team1SpecialScore.isNullOrEmpty().not()
                                        && subEvent.team2SpecialScore.isNullOrEmpty().not() -> {
                                    val score1 = subEvent.team1SpecialScore
                                    val score2 = subEvent.team2SpecialScore
                                    "$score1 : $score2".asVO()
                                }
                                else -> subEvent.score?.asVO()
                            }
                        }
                        else -> null
                    },
                    name = subEvent.eventName.asVO(),
                    comment = subEvent.comment?.asVO(),
                    subEventKindIds = subEvent.subEventKindIds,
                    isClickable = hasSpecialMarkets.not() &&
                            isNotMatch.not(),
                )
            )

            // Sub-events reuse the parent event's markets, so their quotes line up with the
            // parent's columns.
            val quoteGroupVO = quoteGroupMapper.mapQuotesDomainToSubEventQuoteGroup(
                quotesByMarketID = subEvent.quotesByMarketID,
                markets = markets,
                eventId = subEvent.subEventID,
                isEventBlocked = subEvent.isBlocked
            )
            quoteGroupVO?.let { items.add(it) }
        }

        return items
    }
}
