/*
 * Turns the top-table domain data into the flat list of view objects the top screen renders, and
 * also builds the quick-games row and the prefetch info for opening an event. mapTopBundle is the
 * entry point: on success it builds the tab row with createSections and the scrolling content with
 * createItems from the same sections list, and on error it yields no tabs and a single
 * problem-state item. createItems first works out which disciplines the selected tab shows, then
 * adds the smart-filter strip from createSmartFilters. It then emits discipline headers,
 * tournament headers and event rows in nested order and ends with the footer items. Nothing is
 * stored between calls: every input, including the clock reading and the per-discipline market
 * choice, arrives as a parameter.
 */
package com.meldalor.top.impl.fon.ui.internal

import com.solrerix.core.common.ext.asCoefficientString
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.utils.colorVO
import com.meldalor.core.commons.utils.iconResId
import com.meldalor.core.commons.utils.title
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Section
import com.meldalor.core.sportbook.api.event.ServingTeam
import com.meldalor.core.sportbook.api.event.TranslationInfo
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.core.sportbook.commons.ui.mapper.PenaltyMapper
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.TeamScoreChangeVO
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuotesCountVO
import com.meldalor.core.uikit.widgets.buttons.MarketVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType
import com.meldalor.top.commons.domain.models.TopTable
import com.meldalor.top.commons.ui.vo.TopQuoteVO
import com.meldalor.top.commons.ui.vo.TopScoreVO
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.data.ScrollMode
import com.meldalor.top.impl.fon.ui.data.TopBundleVO
import com.meldalor.top.impl.fon.ui.data.TopDiscipline
import com.meldalor.top.impl.fon.ui.data.TopDisciplineHeaderButtonsMode
import com.meldalor.top.impl.fon.ui.data.TopSection
import com.meldalor.top.impl.fon.ui.data.TopTableQuoteState
import com.meldalor.top.impl.fon.ui.internal.ext.getIcon
import com.meldalor.top.impl.fon.ui.internal.ext.getTitle
import com.meldalor.top.impl.fon.ui.vo.TopDisciplineHeaderVO
import com.meldalor.top.impl.fon.ui.vo.TopEventVO
import com.meldalor.top.impl.fon.ui.vo.TopSectionVO
import com.meldalor.top.impl.fon.ui.vo.TopSmartFiltersVO
import com.meldalor.top.impl.fon.ui.vo.TopSmartFilterVO
import com.meldalor.top.impl.fon.ui.vo.TopTournamentHeaderVO
import com.meldalor.top.impl.fon.ui.widget.AllSportInDisciplineButtonVO
import com.meldalor.top.impl.fon.ui.widget.QuickGameItemVO

/**
 * Holds only functions and one private data class, so every result depends solely on the arguments
 * passed in.
 */
internal object TopViewModelUtil {
    /**
     * Builds the horizontal quick-games row: one QuickGameItemVO per game that QuickGamesType
     * recognises, with an 8dp vertical divider between neighbours. It returns an empty list when
     * the feature is disabled or its games list is null.
     */
    fun mapQuickGames(appFeatures: IAppFeatures): List<IViewObject> {
        // The takeIf/let chain yields null when quickGames is disabled or games is null, and
        // control then drops to the empty list at the end. The return inside let leaves the whole
        // function, not just the lambda.
        appFeatures.quickGames.takeIf { it.isEnabled }?.games
            ?.let { games ->
                return buildList {
                    // Unknown json values are dropped before indexing, so index and lastIndex
                    // refer only to games that are actually shown. Example: configured [a,
                    // unknown, b] gives two known games and exactly one divider, placed between a
                    // and b.
                    val knownGames = games.mapNotNull { QuickGamesType.byJsonValue(it) }
                    knownGames.forEachIndexed { index, game ->
                        add(
                            QuickGameItemVO("quick_game_item_${game.jsonValue}",
                                title = if (appFeatures.useBettingTermsV2 && game == QuickGamesType.LOBBY) {
                                    // Only the LOBBY entry switches to the alternate title
                                    // resource, and only when useBettingTermsV2 is on; every other
                                    // game keeps its own title.
                                    IStringVO.Resource(R.string.tabbar_item_quick_games_title_2)
                                } else {
                                    game.title
                                }, iconResId = game.iconResId, colorVo = game.colorVO,
                                type = game))

                        // Compare against the last index among known games, so the last shown
                        // game never gets a trailing divider.
                        if (index != knownGames.lastIndex) {
                            // Each divider id is built from the preceding game's json value, so
                            // divider ids are distinct whenever the shown games are distinct.
                            add(DividerVO.Vertical(id = "quick_game_${game.jsonValue}_divider",
                                width = ISizeVO.Dip(8)))
                        }
                    }
                }
            }

        // Reached only when the feature is off or no games list is configured; an enabled feature
        // with an empty or all-unknown list returns an empty list from inside let instead.
        return emptyList()
    }

    /**
     * Copies what the event screen needs to start loading early. Team names are filled only for
     * FullTeamEvent and become empty strings otherwise. Scores come from the main-time block and
     * go through toIntOrNull, so a missing or non-numeric score becomes null instead of throwing.
     * isFinished is passed as false for every event.
     */
    fun mapPrefetchInfo(event: Event, appFeatures: IAppFeatures, lang: String): EventPrefetchInfo {
        // For full-team events the name joins both team names with a spaced dash, e.g. teams A and
        // B give "A - B"; single-team events use their own eventName.
        return EventPrefetchInfo(eventId = event.eventID, disciplineId = event.metaInfo.disciplineID,
            eventName = when (val eventType = event.eventType) {
                is EventType.FullTeamEvent -> "${eventType.team1Name} - ${eventType.team2Name}"
                is EventType.SingleTeamEvent -> eventType.eventName
            }, team1 = (event.eventType as? EventType.FullTeamEvent)?.team1Name.orEmpty(),
            team2 = (event.eventType as? EventType.FullTeamEvent)?.team2Name.orEmpty(),
            score1 = event.eventScores?.mainTimeScore?.team1Score?.currentScore?.toIntOrNull(),
            specialScore1 = event.eventScores?.mainTimeScore?.team1Score?.currentSpecialScore,
            score2 = event.eventScores?.mainTimeScore?.team2Score?.currentScore?.toIntOrNull(),
            specialScore2 = event.eventScores?.mainTimeScore?.team2Score?.currentSpecialScore,
            tournamentName = event.metaInfo.tournamentName,
            tournamentId = event.metaInfo.tournamentID,
            translationInfo = TranslationInfo(event.translationInfo.providers), isFinished = false,
            lineType = event.lineType)
    }

    /**
     * Folds the fallible top table and the current UI selection into one TopBundleVO. The
     * scroll-reset flag is passed through unchanged in both branches.
     */
    fun mapTopBundle(topTableInstance: FallibleInstance<TopTable>, liveFilterEnabled: Boolean,
                     selectedSection: TopSection, selectedSmartFilterID: Int?,
                     selectedMarkets: Map<Int, CompositeMarketID>, shouldResetScrollPosition: Boolean,
                     footerState: FooterState, smartFiltersScrollMode: ScrollMode?,
                     dataFormatFactory: IDateFormatFactory, clock: IClock, appFeatures: IAppFeatures,
                     appVariant: AppVariant): TopBundleVO = when (topTableInstance) {
        is FallibleInstance.Success -> {
            // Tabs and entities are derived from the same sections list, so the tab marked
            // selected and the shown content describe the same selection. toolbarScrollFlags is 5
            // when at least one section exists and 0 when the list is empty, which matches the
            // value used in the error branch.
            TopBundleVO(sections = createSections(sections = topTableInstance.instance.sections,
                selectedSection = selectedSection, appVariant = appVariant),
                entities = createItems(sections = topTableInstance.instance.sections,
                    liveFilterEnabled = liveFilterEnabled, selectedSection = selectedSection,
                    selectedSmartFilterID = selectedSmartFilterID, selectedMarkets = selectedMarkets,
                    smartFiltersScrollMode = smartFiltersScrollMode, dataFormatFactory = dataFormatFactory,
                    clock = clock, appFeatures = appFeatures, appVariant = appVariant,
                    footerState = footerState), shouldResetEntitiesScrollPosition = shouldResetScrollPosition,
                toolbarScrollFlags = if (topTableInstance.instance.sections.isNotEmpty()) 5 else 0)
        }

        is FallibleInstance.Error -> {
            // On error there are no tabs, and the entity list holds only the problem state mapped
            // from errorData.
            TopBundleVO(sections = emptyList(),
                entities = listOf(topTableInstance.errorData.toProblemStateVO()),
                shouldResetEntitiesScrollPosition = shouldResetScrollPosition, toolbarScrollFlags = 0)
        }
    }

    /**
     * Builds one tab per section, except that smart-filter sections produce no tab for one
     * specific AppVariant. A tab counts as selected when the TopSection built for it equals
     * selectedSection.
     */
    private fun createSections(sections: List<Section>, selectedSection: TopSection,
                               appVariant: AppVariant): List<IViewObject> {
        // Builds the TopSection value that the == check below compares with selectedSection.
        // isDisabledByLiveFilter is always false here, and Compilations carries the id of the
        // first smart filter, or null when the section has none.
        fun Section.toTopSection(): TopSection = when (this) {
            is Section.DisciplineSection -> TopSection.ByDiscipline(TopDiscipline(id = discipline.disciplineID,
                name = discipline.disciplineName.orEmpty(), isDisabledByLiveFilter = false))

            is Section.SuperTopSection -> TopSection.SuperTop(isDisabledByLiveFilter = false)

            is Section.SmartFilterSection -> TopSection.Compilations(isDisabledByLiveFilter = false,
                firstSmartFilterID = smartFilters.firstOrNull()?.id)
        }

        // mapNotNull lets a section be dropped by returning null from the lambda.
        return sections.mapNotNull {
            val localSection = it.toTopSection()
            val isSelected = localSection == selectedSection

            // For that one AppVariant a smart-filter section yields null here and so adds no tab;
            // for other variants every section yields a tab.
            if (appVariant == AppVariant.PARIBET_RU && it is Section.SmartFilterSection) {
                return@mapNotNull null
            }

            // Discipline tabs use their discipline id as the tab id, while the super-top and
            // smart-filter tabs use the fixed values -1 and -2.
            TopSectionVO(id = when (it) {
                is Section.DisciplineSection -> it.discipline.disciplineID
                is Section.SuperTopSection -> -1
                is Section.SmartFilterSection -> -2
            }, data = localSection, title = it.getTitle(),
                titleColor = when {
                    // A selected tab uses the active text color; every other tab uses the inactive
                    // icon attribute, which is also the tint for unselected icons.
                    isSelected -> IColorVO.Attribute(R.attr.color_sport_nav_text_active)
                    else -> IColorVO.Attribute(R.attr.color_sport_nav_icon_noactive)
                }, icon = it.getIcon(appVariant),
                iconTint = when {
                    // For a selected discipline tab the icon tint is that discipline's navigation
                    // color from DisciplineUtils, except on the specific AppVariant. There it uses
                    // the generic active attribute, the same one the super-top and smart-filter
                    // tabs use.
                    isSelected -> when (it) {
                        is Section.DisciplineSection -> {
                            if (appVariant == AppVariant.PARIBET_RU) {
                                IColorVO.Attribute(R.attr.color_sport_nav_icon_active)
                            } else {
                                getDisciplineNavIColorVO(it.discipline.disciplineID)
                            }
                        }

                        is Section.SuperTopSection -> IColorVO.Attribute(R.attr.color_sport_nav_icon_active)
                        is Section.SmartFilterSection -> IColorVO.Attribute(R.attr.color_sport_nav_icon_active)
                    }
                    else -> {
                        IColorVO.Attribute(R.attr.color_sport_nav_icon_noactive)
                    }
                })
        }
    }

    /**
     * Returns the per-discipline navigation color provided by DisciplineUtils.navColor.
     */
    private fun getDisciplineNavIColorVO(disciplineId: Int): IColorVO {
        return DisciplineUtils.navColor(disciplineId)
    }

    /**
     * Produces the scrolling content in display order. First comes the optional smart-filter strip
     * with its bottom divider. Next comes either one live-filter problem state or the nested
     * discipline, tournament and event rows, plus an optional all-sports button. The footer items
     * come last whenever the footer is enabled.
     */
    private fun createItems(sections: List<Section>, liveFilterEnabled: Boolean,
                            selectedSection: TopSection, selectedSmartFilterID: Int?,
                            selectedMarkets: Map<Int, CompositeMarketID>,
                            smartFiltersScrollMode: ScrollMode?, dataFormatFactory: IDateFormatFactory,
                            clock: IClock, appFeatures: IAppFeatures, appVariant: AppVariant,
                            footerState: FooterState): List<IViewObject> = buildList {
        // Read later when choosing the discipline header button mode.
        val isSuperTop = selectedSection is TopSection.SuperTop
        // Chooses the disciplines to display: the first super-top section's list, the disciplines
        // of the selected smart filter inside the first smart-filter section, or the single
        // discipline section with the selected id. Any lookup miss gives an empty list, and then
        // no discipline rows follow.
        val disciplines = when (selectedSection) {
            is TopSection.SuperTop -> {
                sections.filterIsInstance<Section.SuperTopSection>().firstOrNull()?.disciplines.orEmpty()
            }

            is TopSection.Compilations -> {
                // A null selectedSmartFilterID makes the inner let yield null, and null == true is
                // false, so no filter matches and the list stays empty. Example: filters with ids
                // 3 and 7 and selected id 7 use the second filter's disciplines.
                sections.filterIsInstance<Section.SmartFilterSection>().firstOrNull()?.smartFilters?.firstOrNull { filter ->
                    selectedSmartFilterID?.let { selectedSmartFilterID ->
                        filter.id == selectedSmartFilterID
                    } == true
                }?.disciplines.orEmpty()
            }

            is TopSection.ByDiscipline -> {
                // Only the first discipline section with the selected id is used; listOfNotNull
                // turns a missing section into an empty list.
                listOfNotNull(sections.filterIsInstance<Section.DisciplineSection>()
                    .firstOrNull { it.discipline.disciplineID == selectedSection.discipline.id }?.discipline)
            }
        }

        // createSmartFilters returns chips only for the compilations tab, and an empty chip list
        // adds neither the strip nor its divider, so other tabs start directly with content.
        createSmartFilters(sections = sections, selectedSection = selectedSection,
            selectedSmartFilterID = selectedSmartFilterID).let { smartFiltersData ->
            if (smartFiltersData.smartFilters.isNotEmpty()) {
                add(TopSmartFiltersVO(filters = smartFiltersData.smartFilters,
                    scrollToPosition = smartFiltersData.scrollToPosition,
                    scrollMode = smartFiltersScrollMode))
                add(DividerVO.Horizontal(id = "smart_filters_bottom_divider",
                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20), height = ISizeVO.Dip(1)))
            }
        }

        // When the live filter is on and not one event among the resolved disciplines is live, the
        // whole content becomes one problem state. This also happens when disciplines is empty.
        // The all-sports button in the else branch is then skipped, but the footer below is still
        // added.
        if (liveFilterEnabled && disciplines.flatMap { it.tournaments }
                .flatMap { it.events }.none { it.isLive }) {

            add(createProblemStateVO(selectedSection = selectedSection))
        } else {
            // The live test is applied at every level. When the filter is on, disciplines with no
            // live event, tournaments with no live event and non-live events are each dropped, so
            // no header is shown without live rows under it. With the filter off every item
            // passes.
            disciplines.asSequence().filter { discipline ->
                if (liveFilterEnabled) {
                    discipline.tournaments.any { tournament ->
                        tournament.events.any { it.isLive }
                    }
                } else {
                    true
                }
            }.forEachIndexed { index, discipline ->
                val selectedMarketID = selectedMarkets[discipline.disciplineID] ?: discipline.markets.firstOrNull()?.compositeMarketID
                // Null when the stored id is not among this discipline's current markets. In that
                // case no market chip is marked selected and tournament headers get no column
                // names, while quotes are still looked up through the stored id.
                val selectedMarket = discipline.markets.firstOrNull { it.compositeMarketID == selectedMarketID }

                // index counts only disciplines that passed the live filter, so the 8dp separator
                // sits between shown disciplines and never above the first.
                if (index != 0) {
                    add(DividerVO.Horizontal(id = "discipline_top_divider_${discipline.disciplineID}",
                        dividerColor = IColorVO.Attribute(R.attr.color_bg_page_100),
                        height = ISizeVO.Dip(8)))
                }

                // The discipline title is shown only outside a single-discipline tab. The header
                // gets ALL_EVENTS buttons only for the super-top tab on the one specific
                // AppVariant; every other case shows the market chips.
                add(TopDisciplineHeaderVO(id = discipline.disciplineID,
                    name = discipline.disciplineName.orEmpty(), shouldShowTitle = selectedSection !is TopSection.ByDiscipline,
                    markets = discipline.markets.map { market ->
                        MarketVO(id = market.compositeMarketID, name = market.name.asVO(),
                            isSelected = market.compositeMarketID == selectedMarketID)
                    }, topDisciplineHeaderButtonsMode = when {
                        appVariant == AppVariant.PARIBET_RU && isSuperTop -> {
                            TopDisciplineHeaderButtonsMode.ALL_EVENTS
                        }

                        else -> {
                            TopDisciplineHeaderButtonsMode.MARKETS
                        }
                    })
                )

                // Each shown tournament gets a header carrying the selected market's short column
                // names, or null headers when no market object was resolved.
                discipline.tournaments.asSequence().filter { tounament ->
                    if (liveFilterEnabled) {
                        tounament.events.any { it.isLive }
                    } else {
                        true
                    }
                }.forEach { tournament ->
                    add(TopTournamentHeaderVO(id = tournament.tournamentID,
                        name = tournament.tournamentName,
                        headers = selectedMarket?.marketHeaders?.map { it.shortName }))

                    // With the live filter off, !liveFilterEnabled is true and every event passes;
                    // with it on, only live events remain.
                    tournament.events.asSequence().filter { event ->
                        !liveFilterEnabled || event.isLive
                    }.forEach { event ->
                        val quoteTitle = selectedMarketID?.marketIds?.let { marketIds ->
                            marketIds.map { event.quotesByMarketID[it] }.firstOrNull()?.firstOrNull {
                                // The market title is the first non-null quoteTitle in the list
                                // found for the first id of the composite market id.
                                it.quoteTitle != null
                            }?.quoteTitle
                        }
                        // Quotes are read the same way: only the first id of the composite market
                        // is looked up in quotesByMarketID, and the first entry with a non-empty
                        // quotes list supplies the row. That entry can differ from the one that
                        // gave the title.
                        val quotes = selectedMarketID?.marketIds?.let { marketIds ->
                            marketIds.map { event.quotesByMarketID[it] }.firstOrNull()?.firstOrNull {
                                !it.quotes.isNullOrEmpty()
                            }?.quotes
                        }
                        // Each quote becomes a widget state whose TopQuoteVO payload repeats the
                        // same ids and flags, with isInCoupon mapped to isInCart. Styles alternate
                        // by column: even indices get the black style and odd ones the white
                        // style, so three quotes give black, white, black.
                        val quoteWidgets = quotes?.mapIndexed { index, quote ->
                            QuoteWidgetState.Normal(name = quote.paramText?.let { paramText ->
                                // The parameter is hidden when the market title already contains it
                                if (quoteTitle?.contains(other = paramText, ignoreCase = true) == true) {
                                    null
                                } else {
                                    IStringVO.Plain(paramText)
                                }
                            }, value = IStringVO.Plain(quote.value.asCoefficientString().orEmpty()),
                                quoteChange = QuoteChange(quote.quoteID, quote.paramChange, quote.valueChange),
                                isBlocked = quote.isBlocked, isSelected = quote.isSelected,
                                isIndependent = quote.isIndependent, isCombo = quote.isCombo,
                                isComboPart = quote.isComboPart, isInCart = quote.isInCoupon,
                                isFastBetEnabled = quote.isFastBetEnabled,
                                payload = TopQuoteVO(id = quote.quoteID, eventId = quote.eventID,
                                    subEventId = quote.subEventID, value = quote.value,
                                    paramText = quote.paramText, hasFlexParam = quote.hasFlexParam,
                                    isBlocked = quote.isBlocked, valueChange = quote.valueChange,
                                    paramChange = quote.paramChange, isInCart = quote.isInCoupon,
                                    isSelected = quote.isSelected, isFastBetEnabled = quote.isFastBetEnabled),
                                styleRes = when (index % 2 == 0) {
                                    true -> R.style.Widget_Meldalor_Quote_Top_Black_Centered
                                    false -> R.style.Widget_Meldalor_Quote_Top_White_Centered
                                }, marketHeader = IStringVO.Plain("")
                            )
                        }


                        // Headline score priority: the penalty block if present, else the overtime
                        // block, but only for discipline id 1, else the main-time block. Example:
                        // a discipline-1 event with overtime and no penalty shows its overtime
                        // score.
                        val mainScoreTeam1 = when {
                            event.eventScores?.penaltyScore != null -> {
                                event.eventScores?.penaltyScore?.team1Score
                            }

                            event.eventScores?.overtimeScore != null && event.metaInfo.disciplineID == 1 -> {
                                event.eventScores?.overtimeScore?.team1Score
                            }

                            else -> {
                                event.eventScores?.mainTimeScore?.team1Score
                            }
                        }
                        // Uses the same conditions as team 1, so both sides always come from the
                        // same score block.
                        val mainScoreTeam2 = when {
                            event.eventScores?.penaltyScore != null -> {
                                event.eventScores?.penaltyScore?.team2Score
                            }

                            event.eventScores?.overtimeScore != null && event.metaInfo.disciplineID == 1 -> {
                                event.eventScores?.overtimeScore?.team2Score
                            }

                            else -> {
                                event.eventScores?.mainTimeScore?.team2Score
                            }
                        }

                        // Missing red-card counts become zero, and main-time and overtime counts
                        // are added together below, e.g. 1 in main time plus 1 in overtime shows
                        // 2.
                        val team1RedCardCount =
                            event.eventScores?.mainTimeScore?.team1RedCardCount ?: 0
                        val team2RedCardCount =
                            event.eventScores?.mainTimeScore?.team2RedCardCount ?: 0
                        val team1RedCardCountExtraTime =
                            event.eventScores?.overtimeScore?.team1RedCardCount ?: 0
                        val team2RedCardCountExtraTime =
                            event.eventScores?.overtimeScore?.team2RedCardCount ?: 0

                        // Serving flags are false for any event that is not a FullTeamEvent, and a
                        // missing line type is shown as UPCOMING. Video and match-center flags
                        // need a live event whose time is neither NotStarted nor Finished. The
                        // audio flag depends only on the translation info, and statistics also
                        // need the feature flag.
                        add(TopEventVO(id = event.eventID,
                            disciplineId = discipline.disciplineID,
                            team1Name = (event.eventType as? EventType.FullTeamEvent)?.team1Name,
                            team2Name = (event.eventType as? EventType.FullTeamEvent)?.team2Name,
                            team1Scores = listOf(TopScoreVO(value = mainScoreTeam1?.currentSpecialScore
                                ?: mainScoreTeam1?.currentScore.orEmpty(), index = 0)) + when (event.metaInfo.disciplineID) {
                                // Discipline 1 shows only the headline score at index 0. Other
                                // disciplines append their period scores at index+1, and when
                                // overtime exists its score replaces the first period's. Example:
                                // periods [2:1, 0:0] with overtime 3:3 give team 1 the values
                                // headline, 3, 0. A special score always wins over the plain one.
                                1 -> emptyList<TopScoreVO>()
                                else -> event.eventScores?.overtimeScore.let { overtimeScore ->
                                    event.eventScores?.periodScores?.mapIndexed { index, item ->
                                        TopScoreVO(value = if (index == 0 && overtimeScore != null) {
                                            overtimeScore.team1Score.currentSpecialScore ?: overtimeScore.team1Score.currentScore
                                        } else {
                                            item.team1Score.currentSpecialScore ?: item.team1Score.currentScore
                                        }, index = index + 1)
                                    }
                                }.orEmpty()
                            }, team2Scores = listOf(TopScoreVO(value = mainScoreTeam2?.currentSpecialScore
                                ?: mainScoreTeam2?.currentScore.orEmpty(), index = 0)) + when (event.metaInfo.disciplineID) {
                                // Same layout as team1Scores, read from team 2's side of each
                                // block.
                                1 -> emptyList<TopScoreVO>()
                                else -> event.eventScores?.overtimeScore.let { overtimeScore ->
                                    event.eventScores?.periodScores?.mapIndexed { index, item ->
                                        TopScoreVO(value = if (index == 0 && overtimeScore != null) {
                                            overtimeScore.team2Score.currentSpecialScore ?: overtimeScore.team2Score.currentScore
                                        } else {
                                            item.team2Score.currentSpecialScore ?: item.team2Score.currentScore
                                        }, index = index + 1)
                                    }
                                }.orEmpty()
                            }, team1RedCard = team1RedCardCount + team1RedCardCountExtraTime,
                            team2RedCard = team2RedCardCount + team2RedCardCountExtraTime,
                            team1Serving = (event.eventType as? EventType.FullTeamEvent)?.servingTeam == ServingTeam.TEAM_1,
                            team2Serving = (event.eventType as? EventType.FullTeamEvent)?.servingTeam == ServingTeam.TEAM_2,
                            lineType = event.lineType ?: LineType.UPCOMING, marketTitle = quoteTitle,
                            subeventTitle = event.eventScores?.scoresTitle,
                            eventTime = when (val eventTime = event.eventTime) {
                                is EventTime.NotStarted -> {
                                    EventTimeState.NotStarted(comment = eventTime.comment.asVO())
                                }

                                is EventTime.Live.WithTimer -> {
                                    // Pairs the provider timer value and its timestamp with the
                                    // local clock reading taken at mapping time; isTimeout depends
                                    // only on whether timeout is non-null.
                                    EventTimeState.Live(timer = LiveTimer(timerMillis = eventTime.timerMillis,
                                        timerDirection = eventTime.timerDirection.value,
                                        timerTimestampMillis = eventTime.timerTimestampMillis,
                                        systemTimestampMillis = clock.currentTimeMillis),
                                        extraTime = eventTime.extraTime, isTimeout = eventTime.timeout != null)
                                }

                                is EventTime.Live.WithoutTimer -> {
                                    // Live events without a timer show no time state.
                                    EventTimeState.Empty
                                }

                                is EventTime.Finished -> {
                                    EventTimeState.Finished(comment = IStringVO.Resource(R.string.event_finished))
                                }

                                is EventTime.Upcoming -> {
                                    // An upcoming event without a start timestamp falls back to an
                                    // empty time state; otherwise its start is formatted as a
                                    // verbal date-time without the year.
                                    eventTime.startTimeTimestampMillis?.let { time ->
                                        EventTimeState.Upcoming(startDate = dataFormatFactory.dateTimeWithoutYearVerbal.formatToVO(time))
                                    } ?: EventTimeState.Empty
                                }

                                is EventTime.Empty -> {
                                    EventTimeState.Empty
                                }
                            }, isBlocked = event.isBlocked, quoteColumns = quotes?.size,
                            quotesState = when {
                                // A null quotes list counts as empty. With no quotes but
                                // hasAnyQuote set, the event comment is shown as a message. With
                                // no quotes at all the row shows NoQuotes. Otherwise the widgets
                                // are shown.
                                quotes.isNullOrEmpty() && event.hasAnyQuote -> {
                                    // The callback reads the event comment and turns a null
                                    // comment into an empty string.
                                    TopTableQuoteState.Message(message = IStringVO.Callback { _ -> event.comment.orEmpty() },
                                        isNotMatch = event.eventType.isNotMatch)
                                }

                                quotes.isNullOrEmpty() && !event.hasAnyQuote -> {
                                    TopTableQuoteState.NoQuotes
                                }

                                else -> {
                                    // In this branch quotes is non-empty, so quoteWidgets is
                                    // non-null and list holds exactly one inner list. The
                                    // quote-count label is attached only on the one specific
                                    // AppVariant, formatted from allQuotesCount.
                                    TopTableQuoteState.Quotes(
                                        list = listOfNotNull(
                                            quoteWidgets
                                        ), quotesCountVO = IStringVO.Resource(R.string.sportbook_quotes_count_format,
                                            event.allQuotesCount).takeIf { appVariant == AppVariant.PARIBET_RU }
                                            ?.let {
                                                QuotesCountVO(count = it)
                                            })
                                }
                            }, isMatchOfTheDay = event.isMatchOfTheDay,
                            hasVideoStream = event.isLive && event.translationInfo.hasVideoStream &&
                                    event.eventTime !is EventTime.NotStarted && event.eventTime !is EventTime.Finished,
                            hasMcStream = event.isLive && event.translationInfo.hasMatchCenterStream &&
                                    event.eventTime !is EventTime.NotStarted && event.eventTime !is EventTime.Finished,
                            hasAudioStream = event.translationInfo.hasAudioStream, hasStatistics = appFeatures.eventStatistics.isEnabled && event.hasStatistics,
                            eventPenaltyVO = event.eventScores?.penaltyState?.let { penalty ->
                                val minutes = if (discipline.disciplineID == 1) 5 else 0
                                // Penalty data is mapped only when penaltyState exists. Both teams
                                // and defaultPenaltyAmount receive the same minutes value: 5 for
                                // discipline 1 and 0 otherwise. A null penaltiesCount is shown as
                                // an empty string.
                                EventPenaltyVO(team1PenaltyVO = with(PenaltyMapper) { penalty.team1PenaltyState.toTeamPenaltyVO(
                                                minutes) }, team2PenaltyVO = with(PenaltyMapper) {
                                                penalty.team2PenaltyState.toTeamPenaltyVO(minutes) },
                                                penaltiesCount = (penalty.penaltiesCount ?: "").asVO(),
                                                defaultPenaltyAmount = minutes)
                            },
                            eventScoreChangesVO = when {
                                // Score-change data is built only for discipline 1 and only when
                                // both headline scores exist. It reuses the block chosen for the
                                // headline, so a penalty score takes precedence here as well.
                                mainScoreTeam1 != null && mainScoreTeam2 != null && discipline.disciplineID == 1 -> {
                                    EventScoreChangeVO(eventId = event.eventID,
                                        team1ScoreChangeVO = TeamScoreChangeVO(previousScore = mainScoreTeam1.prevScore,
                                            previousSpecialScore = mainScoreTeam1.previousSpecialScore, currentScore = mainScoreTeam1.currScore,
                                            currentSpecialScore = mainScoreTeam1.currentSpecialScore),
                                        team2ScoreChangeVO = TeamScoreChangeVO(previousScore = mainScoreTeam2.prevScore,
                                            previousSpecialScore = mainScoreTeam2.previousSpecialScore, currentScore = mainScoreTeam2.currScore,
                                            currentSpecialScore = mainScoreTeam2.currentSpecialScore))
                                }
                                else -> {
                                    null
                                }
                            }, namePrefix = event.eventType.namePrefix, rawEvent = event, additionalInfoComment = event.comment.orEmpty(),
                            scoreComment = when (discipline.disciplineID) {
                                // For discipline 1 the score comment is blanked while the event is
                                // live; other disciplines always pass scoreComment through, and
                                // null becomes empty via orEmpty.
                                1 -> {
                                    when {
                                        event.isLive -> ""
                                        else -> event.eventScores?.scoreComment
                                    }
                                }
                                else -> {
                                    event.eventScores?.scoreComment
                                }
                            }.orEmpty(), extraEventComment = when {
                                // Live events with a penalty score get a comment built from the
                                // main-time scores and the overtime scores. Without the overtime
                                // pair only the main-time pair is formatted, and without the
                                // main-time pair the comment is empty.
                                event.isLive && event.eventScores?.penaltyScore != null -> {
                                    val team1Score = event.eventScores?.mainTimeScore?.team1Score?.currentScore
                                    val team2Score =
                                        event.eventScores?.mainTimeScore?.team2Score?.currentScore
                                    val team1ScorePenalty =
                                        event.eventScores?.overtimeScore?.team1Score?.currentScore
                                    val team2ScorePenalty =
                                        event.eventScores?.overtimeScore?.team2Score?.currentScore

                                    when {
                                        // Format arguments run team 1 main, team 2 main, team 1
                                        // overtime, team 2 overtime, e.g. main 1:1 and overtime
                                        // 2:2 give 1, 1, 2, 2.
                                        team1Score != null && team2Score != null && team1ScorePenalty != null && team2ScorePenalty != null -> {
                                            IStringVO.Resource(R.string.top_extra_event_comment_penalty,
                                                team1Score, team2Score, team1ScorePenalty, team2ScorePenalty)
                                        }

                                        team1Score != null && team2Score != null -> {
                                            IStringVO.Resource(R.string.top_item_extra_event_comment_no_overtime_format,
                                                team1Score, team2Score)
                                        }

                                        else -> {
                                            emptyStringVO()
                                        }
                                    }
                                }

                                // Reached only by live events without a penalty score, since the
                                // branch above catches every live event that has one. Discipline-1
                                // events in overtime then show their main-time score.
                                event.isLive && event.eventScores?.overtimeScore != null && event.metaInfo.disciplineID == 1 -> {
                                    val team1Score =
                                        event.eventScores?.mainTimeScore?.team1Score?.currentScore
                                    val team2Score =
                                        event.eventScores?.mainTimeScore?.team2Score?.currentScore
                                    if (team1Score != null && team2Score != null) {
                                        IStringVO.Resource(R.string.top_extra_event_comment_overtime, team1Score, team2Score)
                                    } else {
                                        emptyStringVO()
                                    }
                                }

                                else -> {
                                    // Events that are not live, or that have no penalty or
                                    // qualifying overtime block, get an empty extra comment.
                                    emptyStringVO()
                                }
                            }, previousMatchScoresComment = event.eventScores?.previousMatchScoreComment.orEmpty(),
                            extraTime = (event.eventTime as? EventTime.Live)?.extraTime,
                            timeout = (event.eventTime as? EventTime.Live)?.timeout,
                            period = event.eventType.periodComment, eventName = event.eventType.eventName,
                            isNotMatch = event.eventType.isNotMatch))
                    }
                }
            }

            // Added only in the branch that shows content, so the live-filter problem state never
            // gets this button.
            if (selectedSection is TopSection.ByDiscipline && appVariant == AppVariant.PARIBET_RU) {
                add(AllSportInDisciplineButtonVO(id = "all_sports_button_${selectedSection.discipline.id}",
                    discipline = selectedSection.discipline))
            }
        }

        // Footer items come last in every case, including after a problem state.
        if (footerState is FooterState.Enabled) {
            addAll(footerState.toVoWithTopDivider())
        }
    }

    /**
     * Picks the empty-live wording by tab kind: super-top and compilations share one title,
     * description and tag, while discipline tabs and a null section share another.
     */
    private fun createProblemStateVO(selectedSection: TopSection?): ProblemStateVO {
        return when (selectedSection) {
            is TopSection.Compilations, is TopSection.SuperTop -> {
                ProblemStateVO(title = IStringVO.Resource(R.string.top_empty_live_filter_section_title),
                    description = IStringVO.Resource(R.string.top_empty_live_filter_section_description),
                    tag = "empty_section_problem")
            }

            is TopSection.ByDiscipline, null -> {
                ProblemStateVO(title = IStringVO.Resource(R.string.top_empty_live_filter_discipline_title),
                    description = IStringVO.Resource(R.string.top_empty_live_filter_discipline_description),
                    tag = "empty_discipline_problem")
            }
        }
    }

    /**
     * Builds smart-filter chips for the compilations tab only; any other tab, or a table without a
     * smart-filter section, gives an empty list and no scroll target.
     */
    private fun createSmartFilters(sections: List<Section>, selectedSection: TopSection,
                                   selectedSmartFilterID: Int?): SmartFiltersData = when (selectedSection is TopSection.Compilations) {
        true -> {
            sections.filterIsInstance<Section.SmartFilterSection>().firstOrNull()?.smartFilters?.let { filters ->
                var smartFilterToScrollPosition: Int? = null

                // scrollToPosition ends as the index of the first chip whose id equals
                // selectedSmartFilterID, or stays null when no id is selected or none matches.
                // Example: ids [4, 9, 9] with 9 selected give 1.
                SmartFiltersData(smartFilters = filters.mapIndexed { index, filter ->
                    val isSelected = selectedSmartFilterID?.let { selectedSmartFilterID ->
                        filter.id == selectedSmartFilterID
                    } == true

                    if (smartFilterToScrollPosition == null && isSelected) {
                        smartFilterToScrollPosition = index
                    }

                    // Chips use the filter's background color when one is set and the default
                    // indicator attribute otherwise; imageUrl is always null.
                    TopSmartFilterVO(id = filter.id, title = filter.name, imageUrl = null,
                        color = filter.backgroundColor?.let {
                            IColorVO.Value(it) ?: IColorVO.Attribute(R.attr.color_sport_indicator_default)
                        } ?: IColorVO.Attribute(R.attr.color_sport_indicator_default), isSelected = isSelected)
                }, scrollToPosition = smartFilterToScrollPosition)
            } ?: SmartFiltersData(smartFilters = emptyList(), scrollToPosition = null)
        }

        false -> {
            SmartFiltersData(smartFilters = emptyList(), scrollToPosition = null)
        }
    }

    /**
     * Pairs the chip list with the position the strip should scroll to, which is null when there
     * is no target.
     */
    private data class SmartFiltersData(val smartFilters: List<IViewObject>,
                                        val scrollToPosition: Int?)
}
