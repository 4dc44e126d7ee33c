/*
 * Turns the top screen's domain bundle into the view objects the screen renders. The public map
 * call splits the work in two. Sections become toolbar tabs whose colours depend on selection and
 * theme. Entities become a flat list that opens with optional smart-filter and tournament
 * carousels, followed by event rows, headers and spacer dividers. The output of every private
 * builder goes into a single TopBundleVO, and none of the code keeps state between calls, so each
 * call rebuilds the whole list from its arguments.
 */
package com.meldalor.top.ui.internal

import android.graphics.Color
import com.meldalor.AppTheme
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.top.ui.holder.TopDisciplineHeaderVO
import com.meldalor.top.ui.holder.TopDisciplineTitleVO
import com.meldalor.top.ui.holder.TopEventVO
import com.meldalor.top.ui.holder.TopMarketVO
import com.meldalor.top.ui.holder.TopSectionVO
import com.meldalor.top.ui.holder.TopSmartFilterVO
import com.meldalor.top.ui.holder.TopSmartFiltersVO
import com.meldalor.top.ui.holder.TopTournamentHeaderVO
import com.meldalor.top.ui.holder.TopTournamentsVO
import com.meldalor.top.ui.viewmodel.data.ScrollMode
import com.meldalor.top.ui.vo.TopBundle
import com.meldalor.top.ui.vo.TopBundleVO
import com.meldalor.top.ui.vo.TopEntitiesBundle
import com.meldalor.top.ui.vo.TopEntity
import com.meldalor.top.ui.vo.TopSection
import com.meldalor.top.ui.vo.TopSectionsBundle
import com.meldalor.top.ui.vo.TopSmartFiltersBundle
import com.meldalor.top.ui.vo.TopTournamentLogo
import com.meldalor.top.ui.vo.TopTournamentsBundle
import com.meldalor.utils.DisciplineUtils
import com.solrerix.core.common.ext.asCoefficientString

/**
 * Holds no fields, so map can be called from any view model update without setup or ordering
 * concerns.
 */
internal object TopViewModelUtil {

    /**
     * Single entry point: each bundle part is routed to its own builder, and the scroll modes and
     * reset flag pass through unchanged.
     */
    fun map(
        bundle: TopBundle,
        shouldResetScrollPosition: Boolean,
        smartFiltersScrollMode: ScrollMode?,
        tournamentScrollMode: ScrollMode?,
        currentThemeId: String,
    ): TopBundleVO {
        // toolbarScrollFlags is 5 only when the entities bundle is Shown and its resource is
        // Success. Hidden, Loading, Error and Failure all give 0.
        return TopBundleVO(
            sections = bundle.sectionsBundle.createSectionItems(currentThemeId),
            entities = createEntities(
                bundle.tournamentsBundle,
                tournamentScrollMode,
                bundle.smartFiltersBundle,
                smartFiltersScrollMode,
                bundle.entitiesBundle,
            ),
            shouldResetEntitiesScrollPosition = shouldResetScrollPosition,
            toolbarScrollFlags = bundle.entitiesBundle
                .takeIf { it is TopEntitiesBundle.Shown && it.entitiesRes is Resource.Success }
                ?.let { 5 } ?: 0,
        )
    }

    /**
     * Hidden gives no tabs. Shown maps each section to one tab, in list order.
     */
    private fun TopSectionsBundle.createSectionItems(currentThemeId: String): List<IViewObject> {
        // Selection is decided by equality with selectedSection, so at most the tabs equal to that
        // section are highlighted.
        return when (this) {
            is TopSectionsBundle.Hidden -> emptyList()
            is TopSectionsBundle.Shown -> sections.map { section ->
                val isSelected = selectedSection == section
                // The title is a callback built from the section rather than a fixed string, so
                // the text is resolved later by whatever evaluates StringVO.Callback.
                TopSectionVO(
                    id = when (section) {
                        // The two fixed sections get the constant ids -1 and -2. Discipline
                        // sections reuse their discipline id.
                        TopSection.SuperTop -> -1
                        TopSection.Compilations -> -2
                        is TopSection.ByDiscipline -> section.discipline.id
                    },
                    data = section,
                    title = StringVO.Callback(TopViewModelUtilCreateSectionItemsClosure1x1(section)),
                    titleColor = if (isSelected) {
                        // The active text colour is picked only for the selected tab. Every other
                        // tab uses the inactive text attribute below.
                        ColorVO.Attribute(R.attr.color_toolbar_active_text)
                    } else {
                        ColorVO.Attribute(R.attr.color_toolbar_noactive_text)
                    },
                    icon = section.icon,
                    iconTint = when {
                        // Tint order: an unselected tab always gets the inactive tint, whatever
                        // the theme. A selected tab checks the theme first, then the section kind.
                        isSelected -> {
                            when (currentThemeId) {
                                // Under the Retro theme, a selected tab of any kind uses the
                                // toolbar active colour instead of red or the discipline colour.
                                AppTheme.Retro.id -> {
                                    ColorVO.Attribute(R.attr.color_toolbar_active)
                                }
                                else -> {
                                    // The when over section covers all three kinds without else,
                                    // so adding a new TopSection kind makes this fail to compile
                                    // until it is handled.
                                    when (section) {
                                        TopSection.SuperTop -> ColorVO.Attribute(R.attr.color_red)
                                        TopSection.Compilations -> ColorVO.Attribute(R.attr.color_red)
                                        is TopSection.ByDiscipline -> getDisciplineColorVO(section.discipline.id)
                                    }
                                }
                            }
                        }
                        else -> ColorVO.Attribute(R.attr.color_toolbar_noactive)
                    },
                )
            }
        }
    }

    /**
     * Gives the discipline's light colour. It is shared by selected discipline tabs and by the
     * bottom divider under tournament headers, so both always match for the same discipline id.
     */
    private fun getDisciplineColorVO(disciplineId: Int): ColorVO =
        DisciplineUtils.lightColor(disciplineId)

    /**
     * Chooses the list shape from the entities resource. Hidden gives nothing. Error and Failure
     * give one problem-state item with a retry button. Loading gives the filter row plus a loader.
     * Success gives the full list.
     */
    private fun createEntities(
        tournamentsBundle: TopTournamentsBundle,
        tournamentScrollMode: ScrollMode?,
        smartFiltersBundle: TopSmartFiltersBundle,
        smartFiltersScrollMode: ScrollMode?,
        bundle: TopEntitiesBundle,
    ): List<IViewObject> {
        // Error and Failure build the same view and differ only in the description callback, which
        // is built from the whole bundle.
        return when (bundle) {
            is TopEntitiesBundle.Hidden -> emptyList()
            is TopEntitiesBundle.Shown -> when (val entities = bundle.entitiesRes) {
                is Resource.Error -> listOf(
                    ProblemStateVO(
                        image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                        description = StringVO.Callback(
                            TopViewModelUtilCreateEntitiesClosure3(bundle)
                        ),
                        retryButtonEnabled = true,
                    ),
                )
                is Resource.Failure -> listOf(
                    ProblemStateVO(
                        image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                        description = StringVO.Callback(
                            TopViewModelUtilCreateEntitiesClosure4(bundle)
                        ),
                        retryButtonEnabled = true,
                    ),
                )
                is Resource.Loading -> {
                    // While loading, the smart-filter row stays visible if any filters exist, so
                    // it does not vanish and reappear around the loader.
                    val smartFiltersData = createSmartFilters(smartFiltersBundle)
                        .takeIf { it.smartFilters.isNotEmpty() }
                    // listOfNotNull drops the null placeholder. With no filters the result is just
                    // [LoadingVO], otherwise it is [filters row, LoadingVO].
                    listOfNotNull<IViewObject>(
                        if (smartFiltersData != null) {
                            TopSmartFiltersVO(
                                filters = smartFiltersData.smartFilters,
                                scrollToPosition = smartFiltersData.scrollToPosition,
                                scrollMode = smartFiltersScrollMode,
                            )
                        } else {
                            // null stands for no filter row and is filtered out by listOfNotNull
                            // above.
                            null
                        },
                        LoadingVO,
                    )
                }
                is Resource.Success -> createEntities(
                    tournamentsBundle,
                    tournamentScrollMode,
                    smartFiltersBundle,
                    smartFiltersScrollMode,
                    entities.data,
                )
            }
        }
    }

    /**
     * Carries the filter items together with the index the carousel should scroll to.
     */
    private data class SmartFiltersData(
        val smartFilters: List<IViewObject>,
        val scrollToPosition: Int?,
    )

    /**
     * Builds the filter items and the scroll target from the same bundle, so the index refers to
     * positions in the built list.
     */
    private fun createSmartFilters(
        smartFiltersBundle: TopSmartFiltersBundle,
    ): SmartFiltersData {
        /**
         * Each filter maps to exactly one item, in order, so a filter's index in the bundle equals
         * its position in smartFilters.
         */
        return SmartFiltersData(
            smartFilters = when (smartFiltersBundle) {
                // Hidden gives an empty list. Both callers treat that as no filter row at all.
                TopSmartFiltersBundle.Hidden -> emptyList()
                is TopSmartFiltersBundle.Shown -> smartFiltersBundle.smartFilters.mapIndexed(
                    { index, smartFilter ->
                        TopSmartFilterVO(
                            id = smartFilter.id,
                            title = smartFilter.title,
                            imageUrl = smartFilter.imageUrl,
                            isSelected = smartFilter.isSelected,
                        )
                    }
                )
            },
            scrollToPosition = run {
                // The scroll target is the index of the first selected filter. For example, with
                // filters [a, b selected, c selected] it is 1. It is null when the bundle is
                // Hidden or nothing is selected.
                when (smartFiltersBundle) {
                    TopSmartFiltersBundle.Hidden -> null
                    is TopSmartFiltersBundle.Shown -> {
                        smartFiltersBundle.smartFilters
                            .withIndex()
                            .firstOrNull { it.value.isSelected }
                            ?.index
                    }
                }
            },
        )
    }

    /**
     * Same pairing as SmartFiltersData, but for the tournament carousel.
     */
    private data class TournamentsData(
        val tournaments: List<IViewObject>,
        val scrollToPosition: Int?,
    )

    /**
     * Maps each tournament to one carousel item and finds the first selected index, which keeps
     * item positions and the scroll target aligned.
     */
    private fun createTournaments(
        tournamentsBundle: TopTournamentsBundle,
    ): TournamentsData {
        return TournamentsData(
            tournaments = when (tournamentsBundle) {
                // Hidden gives an empty list, so no tournament row is added by the caller.
                TopTournamentsBundle.Hidden -> emptyList()
                is TopTournamentsBundle.Shown -> {
                    // Logos are looked up by tournament id. A tournament with no entry falls into
                    // the else branches and gets no logo and no tint.
                    val logoUrls = tournamentsBundle.logoUrls
                    // The index from mapIndexed is ignored, so the order of the output simply
                    // follows the order of the input.
                    tournamentsBundle.tournaments.mapIndexed { _, tournament ->
                        val logo = logoUrls[tournament.id]
                        // Original and Flag logos both supply their URL. Only the kind decides the
                        // tint below.
                        val logoUrl = when (logo) {
                            is TopTournamentLogo.Original -> logo.url
                            is TopTournamentLogo.Flag -> logo.url
                            else -> null
                        }
                        // Only Original logos are tinted, using the champ text colour. Flag logos
                        // and missing logos are left untinted.
                        val logoMarioTextColor = when (logo) {
                            is TopTournamentLogo.Original -> ColorVO.Attribute(R.attr.color_champ_text)
                            is TopTournamentLogo.Flag -> null
                            else -> null
                        }
                        // Each tournament becomes one carousel item, carrying its selection flag
                        // and discipline id unchanged.
                        com.meldalor.top.ui.holder.TopTournamentVO(
                            id = tournament.id,
                            disciplineID = tournament.disciplineID,
                            title = tournament.name,
                            logoUrl = logoUrl,
                            logoTint = logoMarioTextColor,
                            isSelected = tournament.isSelected,
                        )
                    }
                }
            },
            scrollToPosition = run {
                // The first selected tournament decides where the carousel scrolls. For example,
                // [x, y selected] gives 1, and no selection gives null.
                when (tournamentsBundle) {
                    TopTournamentsBundle.Hidden -> null
                    is TopTournamentsBundle.Shown -> {
                        tournamentsBundle.tournaments
                            .withIndex()
                            .firstOrNull { it.value.isSelected }
                            ?.index
                    }
                }
            },
        )
    }

    /**
     * Builds the loaded list in a fixed order: the filter row if any filters exist, then the
     * tournament row if any tournaments exist, then the items for each entity.
     */
    private fun createEntities(
        tournamentsBundle: TopTournamentsBundle,
        tournamentScrollMode: ScrollMode?,
        smartFiltersBundle: TopSmartFiltersBundle,
        smartFiltersScrollMode: ScrollMode?,
        entities: List<TopEntity>,
    ): List<IViewObject> {
        // buildList collects items in insertion order, so the order of the add calls below is the
        // order on screen.
        return buildList {
            // The filter row is added only when the mapped list is non-empty, which matches the
            // check on the Loading path.
            val smartFiltersData = createSmartFilters(smartFiltersBundle)
            smartFiltersData
                .smartFilters
                .takeIf { it.isNotEmpty() }
                ?.let { smartFilters ->
                    add(
                        TopSmartFiltersVO(
                            filters = smartFilters,
                            scrollToPosition = smartFiltersData.scrollToPosition,
                            scrollMode = smartFiltersScrollMode,
                        )
                    )
                }
            // The tournament row follows the filter row, so when both exist the filters always
            // come first.
            val tournamentsData = createTournaments(tournamentsBundle)
            // An empty tournament list, from Hidden or from no tournaments, adds nothing.
            tournamentsData
                .tournaments
                .takeIf { it.isNotEmpty() }
                ?.let { tournaments ->
                    add(
                        TopTournamentsVO(
                            tournaments = tournaments,
                            scrollToPosition = tournamentsData.scrollToPosition,
                            scrollMode = tournamentScrollMode,
                        )
                    )
                }
            // Null padding lets every entity be inspected together with the one before it.
            for ((prev, cur) in (sequenceOf(null) + entities.asSequence() + sequenceOf(null)).windowed(3)) {
                // The padding keeps each window's middle element on a real entity. For example,
                // [A, B] becomes [null, A, B, null], with windows (null, A, B) and (A, B, null).
                // An empty list produces no windows.
                when (val current = cur!!) {
                    is TopEntity.TopEvent -> {
                        // Each event becomes exactly one row. Its quotes are converted row by row
                        // into quote widget states.
                        val event = current
                        // Quote values are shown as coefficient strings, and a missing value
                        // becomes empty text. The whole quote is kept as the payload for click
                        // handling.
                        add(
                            TopEventVO(
                                id = event.id,
                                team1Name = event.team1Name,
                                team2Name = event.team2Name,
                                team1Scores = event.team1Scores,
                                team2Scores = event.team2Scores,
                                team1Serving = event.team1Serving,
                                team2Serving = event.team2Serving,
                                lineType = event.lineType,
                                marketTitle = event.marketTitle,
                                subeventTitle = event.subeventTitle,
                                eventTime = event.eventTime,
                                isBlocked = event.isBlocked,
                                quoteColumns = event.quoteColumns,
                                quotes = event.quotes.map { quoteRow ->
                                    quoteRow.mapIndexed { index, quote ->
                                        QuoteWidgetState.Normal(
                                            name = quote.paramText?.let { paramText ->
                                                StringVO.Plain(paramText)
                                            },
                                            value = StringVO.Plain(quote.value?.asCoefficientString() ?: ""),
                                            quoteChange = QuoteChangeVO(
                                                id = quote.id,
                                                paramChange = quote.paramChange,
                                                valueChange = quote.valueChange,
                                            ),
                                            isBlocked = quote.isBlocked,
                                            isSelected = quote.isSelected,
                                            isInCart = quote.isInCart,
                                            payload = quote,
                                            styleRes = when (index % 2 == 0) {
                                                // Styles alternate by column within each quote row.
                                                // Indexes 0, 2, 4 get the Black style and 1, 3 get
                                                // the White style.
                                                true -> R.style.Widget_Meldalor_Quote2_Top_Black_Centered
                                                false -> R.style.Widget_Meldalor_Quote2_Top_White_Centered
                                            }
                                        )
                                    }
                                },
                                hasVideoStream = if (event.lineType == LineType.LIVE) {
                                    // Stream flags are honoured only for LIVE events. Any other
                                    // line type always shows no video stream.
                                    event.hasVideoStream
                                } else {
                                    // A non-LIVE event is forced to false here even if its own
                                    // flag is true.
                                    false
                                },
                                hasMcStream = if (event.lineType == LineType.LIVE) {
                                    // Same LIVE-only rule for the other stream flag.
                                    event.hasMcStream
                                } else {
                                    false
                                },
                            )
                        )
                    }
                    is TopEntity.TournamentHeader -> {
                        // The 12dip transparent gap is skipped directly after a discipline header.
                        // The first entity has a null prev, so it still gets the gap.
                        if (prev !is TopEntity.DisciplineHeader) {
                            add(
                                DividerVO.getDivider(
                                    id = "tournament_top_divider_1",
                                    size = SizeVO.Dip(12),
                                    dividerColor = ColorVO.Value(Color.TRANSPARENT),
                                )
                            )
                        }
                        // A 1dip line always separates the gap, or the discipline header, from the
                        // tournament header.
                        add(
                            DividerVO.getDivider(
                                id = "tournament_top_divider_2",
                                size = SizeVO.Dip(1),
                                dividerColor = ColorVO.Attribute(R.attr.color_500_a20),
                            )
                        )
                        // The header carries the tournament's own header items and a flag for
                        // whether to show its name.
                        val tournamentHeader = current
                        add(
                            TopTournamentHeaderVO(
                                id = tournamentHeader.id,
                                title = tournamentHeader.name,
                                shouldShowTitle = tournamentHeader.shouldShowName,
                                tournamentVOs = tournamentHeader.headers,
                            )
                        )
                        // A 2dip bottom divider in the discipline's light colour closes the
                        // header. Its id includes the discipline id.
                        add(
                            DividerVO.getDivider(
                                id = "tournament_bottom_divider_${tournamentHeader.disciplineID}",
                                size = SizeVO.Dip(2),
                                dividerColor = getDisciplineColorVO(tournamentHeader.disciplineID),
                            )
                        )
                    }
                    is TopEntity.DisciplineHeader -> {
                        // A 12dip gap is added only when an event row comes just before this
                        // header. A first header, or one after a tournament header, gets no gap.
                        if (prev is TopEntity.TopEvent) {
                            add(
                                DividerVO.getDivider(
                                    id = "discipline_top_divider",
                                    size = SizeVO.Dip(12),
                                    dividerColor = ColorVO.Value(Color.TRANSPARENT),
                                )
                            )
                        }
                        // The header's inner items come from createDisciplineHeaderItems, not as
                        // separate list entries.
                        val disciplineHeader = current
                        add(
                            TopDisciplineHeaderVO(
                                id = disciplineHeader.id,
                                name = disciplineHeader.name,
                                shouldShowTitle = disciplineHeader.shouldShowTitle,
                                items = createDisciplineHeaderItems(disciplineHeader),
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds a discipline header's contents: a title, an 8dip spacer, then a market chip and an
     * 8dip spacer for each market.
     */
    private fun createDisciplineHeaderItems(entity: TopEntity.DisciplineHeader) = buildList<IViewObject> {
        // The title is always first, even when there are no markets.
        add(TopDisciplineTitleVO(name = entity.name))
        // This spacer is added before the markets are checked, so the contents always have at
        // least two items.
        add(
            DividerVO.getDivider(
                id = "space",
                size = SizeVO.Dip(8),
                dividerColor = ColorVO.Transparent,
            )
        )
        // A null markets list adds nothing, leaving just the title and the spacer. A market is
        // marked selected when its id equals the selected market's id.
        entity.markets?.forEachIndexed { i, market ->
            add(
                TopMarketVO(
                    id = market.id,
                    disciplineID = entity.id,
                    name = market.name,
                    isSelected = market.id == entity.selectedMarket?.id
                )
            )
            // Spacer ids use the market index. For example, three markets give space_0, space_1
            // and space_2.
            add(
                DividerVO.getDivider(
                    id = "space_$i",
                    size = SizeVO.Dip(8),
                    dividerColor = ColorVO.Transparent,
                )
            )
        }
    }

}
