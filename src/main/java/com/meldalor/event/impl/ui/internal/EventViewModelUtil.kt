/*
 * Turns an event's lineup, catalog configuration and coupon history into the tabbed page state of
 * the event screen, with helpers for submarket anchors, coupon sale changes and quote update
 * bundles. The main map checks the loading, error, finished and empty conditions first. getTabs
 * then keeps the tabs that have quotes and picks the selected one, and a per-tab loop asks the
 * table widget creator for view objects, adding group headers and collecting favorite and feed
 * items. Outrights, statistics, favorites and feed pages are inserted afterwards, followed by
 * anchor links, the footer and scroll requests. The coupon-history map supplies the
 * CouponHistoryInfoBundle that the main map needs.
 */
package com.meldalor.event.impl.ui.internal

import com.solrerix.core.common.ext.contains
import com.solrerix.core.common.ext.get
import com.solrerix.core.common.ext.putOrCreate
import com.solrerix.domain.event.model.EventData
import com.solrerix.domain.event.model.LineupData
import com.solrerix.domain.event.model.QuoteData
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.betting.api.domain.data.QuoteUpdate
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.sportbook.api.event.EventCommentType
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Statistics
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.event.api.domain.db.CompositeFavoriteTableID
import com.meldalor.event.api.domain.model.EventCatalogAbstractTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogConfigModel
import com.meldalor.event.api.domain.model.EventCatalogGroupModel
import com.meldalor.event.api.domain.model.EventCatalogModel
import com.meldalor.event.api.domain.model.EventCatalogTabModel
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.event.commons.ui.model.EventTablesExtraInfo
import com.meldalor.event.commons.ui.vo.eventquote.EventAnchorLinkVO
import com.meldalor.event.commons.ui.vo.eventquote.EventCouponCountVO
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketVO
import com.meldalor.event.commons.ui.vo.eventquote.EventTabItemVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.impl.ui.catalog.EventOutrightTableUtil
import com.meldalor.event.impl.ui.catalog.IEventCatalogTableWidgetCreator
import com.meldalor.event.impl.ui.data.EventProblemStateAction
import com.meldalor.event.impl.ui.model.CompoundUpdateBundle
import com.meldalor.event.impl.ui.model.EventPage
import com.meldalor.event.impl.ui.model.EventPageInnerScrollRequest
import com.meldalor.event.impl.ui.model.EventPageScrollRequest
import com.meldalor.event.impl.ui.model.EventPagesState
import com.meldalor.event.impl.ui.model.EventQuotesPage
import com.meldalor.event.impl.ui.model.EventSaleChangeState
import com.meldalor.event.impl.ui.model.EventStatisticPage
import com.meldalor.event.impl.ui.model.EventSubmarketPosition
import com.meldalor.event.impl.ui.model.EventSubmarketsState
import com.meldalor.event.impl.ui.model.EventTabScrollRequest
import com.meldalor.event.impl.ui.model.EventTabsState
import com.meldalor.event.impl.ui.model.ScrollDirection
import com.meldalor.event.impl.ui.widget.statistics.EventStatisticsVO
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.history.api.domain.model.CouponHistoryState
import com.meldalor.history.api.domain.model.CouponSaleState
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.google.gson.Gson

/**
 * Holds no properties, so every function builds its result only from its arguments, and the
 * mutable collections it uses are local to each call.
 */
object EventViewModelUtil {

    /**
     * Builds the anchor strip for the submarket headers of the selected page. The selected anchor
     * is the explicit id if one is given, else one derived from the visible range, else the first
     * submarket. Each submarket becomes an EventSubmarketAnchorVO, flagged when its id matches. A
     * null or empty list hides the strip.
     */
    fun getSubmarketsState(
        submarkets: List<EventSubmarketPosition>?,
        topBottomPositions: AnchorTopBottomPositions?,
        selectedAnchorId: String?,
        isSubmarketInitialScrolled: Boolean
    ): EventSubmarketsState {
        return if (submarkets.isNullOrEmpty()) EventSubmarketsState.Hidden
        else {
            val items = mutableListOf<EventSubmarketAnchorVO>()
            // Without an explicit selection, pick the anchor matching the visible range and scroll direction
            var foundSelectedAnchor = selectedAnchorId ?: topBottomPositions?.let {
                // Scrolling up takes the first submarket starting at or below the top visible row,
                // or the one before it if that submarket starts past the bottom visible row.
                // Example with posIndex 0, 10, 25 and visible rows 12..20: index 2 starts at 25,
                // past 20, so index 1 is chosen. A top row past every submarket, such as 30, gives
                // the last index. index - 1 can produce -1, which is dropped below.
                val index = when (it.scrollDirection) {
                    ScrollDirection.TOP -> {
                        submarkets.indexOfFirst { anchor ->
                            anchor.posIndex >= it.topVisiblePosition
                        }.takeIf { index -> index >= 0 }
                            ?.let { index ->
                                val anchor = submarkets[index]
                                if (anchor.posIndex > it.bottomVisiblePosition) index - 1
                                else index
                            }
                            ?: (submarkets.lastIndex.takeIf { _ ->
                                it.topVisiblePosition > submarkets.last().posIndex
                            })
                    }
                    // Scrolling down walks back from the end to the last submarket starting at or
                    // above the bottom visible row. With posIndex 0, 10, 25 and bottom row 20,
                    // previous() returns 25 and then 10. nextIndex() then yields 1, the index of
                    // the element just returned. If no submarket qualifies, the result is null.
                    ScrollDirection.BOTTOM -> {
                        val iterator = submarkets.listIterator(submarkets.size)
                        var isNotFound = true
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().posIndex <= it.bottomVisiblePosition) {
                                isNotFound = false
                                break
                            }
                        }
                        if (isNotFound) null else iterator.nextIndex()
                    }
                }
                // Maps the chosen index to its id. Both -1 from the TOP branch and null leave the
                // selection unresolved, so the fallback below applies.
                index?.takeIf { i -> i != -1 }?.let { i -> submarkets[i].id }
            }
            // The list is non-empty here, so index 0 exists. An explicit selectedAnchorId that
            // matches no submarket is kept as it is, which leaves every item unselected and
            // selectedIndex null.
            foundSelectedAnchor = foundSelectedAnchor ?: submarkets[0].id
            var selectedIndex: Int? = null
            submarkets.forEachIndexed { index, anchor ->
                val isSelected = if (anchor.id == foundSelectedAnchor) {
                    selectedIndex = index
                    true
                } else false
                items.add(
                    EventSubmarketAnchorVO(
                        anchor.id,
                        anchor.name,
                        anchor.posIndex,
                        isSelected
                    )
                )
            }
            // The selected index is sent as a scroll target only when the change came from a
            // scroll or the strip has not yet had its initial scroll. Otherwise it is null, so the
            // strip keeps its position.
            EventSubmarketsState.Data(
                items,
                if (topBottomPositions?.isChangeByScroll != true && isSubmarketInitialScrolled) null
                else selectedIndex,
                isSubmarketInitialScrolled
            )
        }
    }

    /**
     * Builds the whole event screen state. The checks run in a fixed order and each can return
     * early. A missing lineup gives loading. A lineup error gives finished, but only when an
     * earlier success existed and the error is a Message; otherwise it gives error. A finished
     * event gives finished. Coupon history loading or error passes through. A missing or failed
     * catalog gives loading or error. No quotes, or no matching config, gives the empty state.
     * Tabs, pages and scroll requests are built only after every check has passed.
     */
    fun map(
        payload: EventPayload,
        catalogInstance: FallibleInstance<EventCatalogModel>?,
        lineupInstance: FallibleInstance<LineupData>?,
        logos: Map<Int, TeamLogo>,
        tableWidgetCreator: IEventCatalogTableWidgetCreator,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>,
        optSelectedTab: Optional<String>,
        tablesExtraInfo: EventTablesExtraInfo,
        tabScrollRequest: EventTabScrollRequest?,
        pageScrollRequest: EventPageScrollRequest?,
        pageInnerScrollRequest: EventPageInnerScrollRequest?,
        wasContentShown: Boolean,
        couponHistoryInfoBundle: CouponHistoryInfoBundle,
        successResultExisted: Boolean,
        outrightTournaments: List<Tournament>?,
        sponsorLoadingVOState: EventPagesState,
        statistics: Statistics?,
        gson: Gson,
        footerState: FooterState,
        appFeatures: IAppFeatures,
        dateFormatFactory: IDateFormatFactory,
    ): EventInfoBundle {
        lineupInstance
            ?: return EventInfoBundle.loadingState(sponsorLoadingVOState)
        if (lineupInstance is FallibleInstance.Error) {
            val errorData = lineupInstance.errorData
            return if (successResultExisted && errorData is ErrorData.Message) EventInfoBundle.finishedState()
            else EventInfoBundle.errorState(errorData)
        }
        // Null and Error have already returned above, so the instance is taken as Success.
        val lineupData = (lineupInstance as FallibleInstance.Success<LineupData>).instance
        if (lineupData.isEventFinished) {
            return EventInfoBundle.finishedState()
        }
        when (couponHistoryInfoBundle) {
            CouponHistoryInfoBundle.Loading -> return EventInfoBundle.loadingState(
                sponsorLoadingVOState
            )
            is CouponHistoryInfoBundle.Error -> return EventInfoBundle.errorState(couponHistoryInfoBundle.errorData)
            else -> Unit
        }
        // Loading and Error returned above, so the bundle is taken as Info. Its items head the
        // feed page, the favorites page and every tab page.
        val couponHistoryInfo = couponHistoryInfoBundle as CouponHistoryInfoBundle.Info
        catalogInstance
            ?: return EventInfoBundle.loadingState(sponsorLoadingVOState)
        if (catalogInstance is FallibleInstance.Error) {
            return EventInfoBundle.errorState(catalogInstance.errorData)
        }
        // Quotes whose event id or quote id is 0 are left out of the bundle, so an event that has
        // only such quotes counts as empty.
        val quotesBundle = getEventQuotesBundle(lineupData)
        if (quotesBundle.quotesByEventKind.isEmpty()) {
            return EventInfoBundle.emptyState(
                couponHistoryInfo.items,
                appFeatures.useBettingTermsV2
            )
        }
        val catalogModel = (catalogInstance as FallibleInstance.Success<EventCatalogModel>).instance
        // The config is chosen by discipline and line type, and a missing line type is treated as
        // UPCOMING. No config means the empty state.
        val config = catalogModel.getActualConfig(
            lineupData.disciplineId,
            lineupData.lineType ?: LineType.UPCOMING
        )
            ?: return EventInfoBundle.emptyState(
                couponHistoryInfo.items,
                appFeatures.useBettingTermsV2
            )
        // getTabs receives the payload's event kind as the subevent kind to look for. It also
        // receives the set registered for the payload's sub event id, or an empty set when none is
        // registered.
        val tabsInfo = getTabs(
            payload.eventKind,
            payload.subEventKindIds[payload.subEventId] ?: setOf(),
            config,
            quotesBundle,
            optSelectedTab,
            wasContentShown,
            outrightTournaments
        )
        var selectedTab = tabsInfo.actualSelectedTab
        val tabItems = tabsInfo.tabVOs.toMutableList()
        val pages = mutableListOf<EventPage>()
        val favoriteItems = mutableListOf<FavoriteItem>()
        val favoriteIds = mutableSetOf<CompositeFavoriteTableID>()
        val mainEvent = lineupData.mainEvent
        val subEvents = lineupData.subEvents
        // Keyed by event id. The main event is added last, so it replaces any sub event that
        // shares its id.
        val eventsByEventKind = subEvents.associateBy(EventData::eventId) + Pair(
            lineupData.mainEvent.eventId,
            lineupData.mainEvent
        )
        val isBlocked = lineupData.mainEvent.isBlocked
        val bundle = EventCatalogGeneralInfoBundle(
            mainEvent,
            eventsByEventKind,
            isBlocked,
            quoteStates,
            quoteChanges,
            tablesExtraInfo,
            quotesBundle.quotesByEventKind,
            quotesBundle.quotesByEventID,
            logos
        )
        // Keyed by event kind, with the main event written last so it wins over a sub event of the
        // same kind. Used to find the event whose score and comment go on a group header.
        val eventsByKind = subEvents.associateBy(EventData::eventKind).toMutableMap()
        eventsByKind[lineupData.mainEvent.eventKind] = lineupData.mainEvent
        var scrollToSubmarketId: String? = null
        // Items gathered from all tabs for the feed page
        val outerFeed = mutableListOf<IViewObject>()
        // Tab id to the groups that received a header in that tab. fillPagesWithLinksToAnchor
        // reads it to list group titles under each anchor link.
        val tablesAnchors = mutableMapOf<String, MutableList<EventCatalogGroupModel>>()
        // Built once and appended to every non-empty quotes page at the end. A disabled footer
        // adds nothing.
        val footerVO = when (footerState) {
            is FooterState.Disabled -> listOf()
            is FooterState.Enabled -> {
                footerState.toVoWithTopDivider()
            }
        }
        var eventPageInnerScrollRequest: EventPageInnerScrollRequest? = null
        // Adds one EventQuotesPage per tab that has tables, in the order of tablesByTab. A tab
        // whose favorite action is disabled is treated as constant: its items stay only on its own
        // page. Items from the other tabs are also copied into the outer feed.
        for ((tabId, tablesInfo) in tabsInfo.tablesByTab) {
            if (tablesInfo.isEmpty()) continue
            val tabInfo = tabsInfo.tabs[tabId]
            // getTabs adds a tab to tabs whenever it adds that tab's tables, so every key of
            // tablesByTab is present here.
            tabInfo!!
            val isConstantTab = !tabInfo.isFavoriteActionEnabled
            val tabItemVOs = mutableListOf<IViewObject>()
            val isSingleTable = tablesInfo.size == 1
            val itemsForFavorite = mutableListOf<IViewObject>()
            var previousGroupId: String? = null
            var hasAnchors = false
            // Each table is first requested in its normal form. The index decides isFirstTable and
            // whether a header needs a leading divider.
            tablesInfo.forEachIndexed { index, tableInfo ->
                val tableItems = tableWidgetCreator.getWidgets(
                    bundle,
                    tableInfo,
                    config,
                    isOnlyOneTable = isSingleTable,
                    isFeed = false,
                    isFavorite = false,
                    isFirstTable = index == 0
                )
                if (tableItems != null) {
                    // A table marked as favorite is rendered a second time in favorite form, but
                    // only once per favorite table id across all tabs. A table shown in two tabs
                    // therefore appears once on the favorites page.
                    if (tablesExtraInfo.favoriteTables.contains(tableItems.favoriteTableId) && !favoriteIds.contains(
                            tableItems.favoriteTableId
                        )
                    ) {
                        val widget = tableWidgetCreator.getWidgets(
                            bundle,
                            tableInfo,
                            config,
                            isOnlyOneTable = isSingleTable,
                            isFeed = false,
                            isFavorite = true,
                            isFirstTable = false
                        )
                        if (widget != null) {
                            favoriteItems.add(FavoriteItem(tableInfo, widget.items))
                            favoriteIds.add(widget.favoriteTableId)
                        }
                    }
                    // A header is added only when the group id differs from the previous table's
                    // group in this tab, so consecutive tables of one group share a single header.
                    // The leading divider is skipped for the first table and when the last item is
                    // already a divider, which prevents doubled lines.
                    if (tableInfo.groupId != null) {
                        val groupInfo = config.groups[tableInfo.groupId!!]
                        val eventAnchor = eventsByKind[groupInfo?.eventKind]
                        if (previousGroupId != tableInfo.groupId && groupInfo != null) {
                            val anchorLine = getSubmarketDivAndSpace(
                                tableInfo.eventKindId, index != 0
                                        && tabItemVOs.lastOrNull() !is DividerVO
                            )
                            tabItemVOs.addAll(anchorLine)
                            if (!isConstantTab) {
                                itemsForFavorite.addAll(anchorLine)
                            }
                            // Anchor ids combine the event kind id and the table id; for example,
                            // event kind 7 and table 12 give submarket_7_12. The scroll target is
                            // the first such header, across all tabs, in the tab and event kind
                            // that getTabs picked for the requested subevent.
                            val anchorId = "submarket_${tableInfo.eventKindId}_${tableItems.tableId}"
                            if (tabsInfo.subeventLookingForInfo != null && tabsInfo.subeventLookingForInfo.tabId == tabId
                                && tabsInfo.subeventLookingForInfo.eventKindId == tableInfo.eventKindId
                                && scrollToSubmarketId == null
                            ) {
                                scrollToSubmarketId = anchorId
                            }
                            // The title falls back to the tab title when the group title is empty,
                            // and it is upper-cased. A score such as 2:1 appears only when the
                            // group asks for it and the event has both scores; a callback builds
                            // the text. The main event's comment drops the period, score, set,
                            // overtime, status and external link parts. A sub event's comment
                            // drops only the external link.
                            val submarketItem = EventSubmarketVO(
                                anchorId,
                                IStringVO.Plain(
                                    (groupInfo.title.ifEmpty { tabInfo.title }).uppercase()
                                ),
                                if (!groupInfo.showScore || eventAnchor == null
                                    || eventAnchor.scoreInfo.score1 == null
                                    || eventAnchor.scoreInfo.score2 == null
                                ) null else IStringVO.Callback {
                                    "${eventAnchor.scoreInfo.score1}:${eventAnchor.scoreInfo.score2}"
                                },
                                if (eventAnchor?.isMainEvent == true) {
                                    eventAnchor.commentExtractor.getCommentWithout(
                                        listOf(
                                            EventCommentType.PERIOD,
                                            EventCommentType.EXTERNAL_URL,
                                            EventCommentType.OVERTIME,
                                            EventCommentType.SETS,
                                            EventCommentType.SCORES,
                                            EventCommentType.EVENT_FINISHED,
                                            EventCommentType.EVENT_NOT_STARTED,
                                        )
                                    )?.let { IStringVO.Plain(it) }
                                } else {
                                    eventAnchor?.commentExtractor?.getCommentWithout(
                                        listOf(EventCommentType.EXTERNAL_URL)
                                    )?.let { IStringVO.Plain(it) }
                                }
                            )
                            // Records the group so the anchor link for this tab can list its
                            // title.
                            tablesAnchors.putOrCreate(tabId, groupInfo)
                            tabItemVOs.add(submarketItem)
                            if (!isConstantTab) {
                                itemsForFavorite.add(submarketItem)
                            }
                            previousGroupId = tableInfo.groupId
                            hasAnchors = true
                        }
                    }
                    tabItemVOs.addAll(tableItems.items)
                }
                // Non-constant tabs also get each table in feed form for the outer feed. This
                // happens even when the normal form above returned null.
                if (!isConstantTab) {
                    val customTableItems = tableWidgetCreator.getWidgets(
                        bundle,
                        tableInfo,
                        config,
                        isOnlyOneTable = isSingleTable,
                        isFeed = true,
                        isFavorite = false,
                        isFirstTable = false,
                    )
                    if (customTableItems != null) {
                        itemsForFavorite.addAll(customTableItems.items)
                    }
                }
            }
            // A non-constant tab with no group headers still gets a spacer and a header titled
            // with its tab title in the feed. This keeps its feed items from running into the
            // previous tab's section.
            if (!hasAnchors && !isConstantTab) {
                outerFeed.addAll(getSubmarketDivAndSpace("event_catalog_feed_div_space_$tabId", false))
                outerFeed.add(
                    EventSubmarketVO(
                        "event_catalog_feed_$tabId",
                        IStringVO.Plain(tablesInfo.first().tabTitle),
                        null,
                        null
                    )
                )
            }
            // Constant tabs end with a fixed 1dp divider, and its id is the same for every
            // constant tab.
            if (isConstantTab) {
                tabItemVOs.add(
                    DividerVO.Horizontal(
                        id = "popular_tab_bottom_divider",
                        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                        height = ISizeVO.Dip(1),
                    )
                )
            }
            outerFeed.addAll(itemsForFavorite)
            // Coupon history items come first on every tab page, so positions are offsets into
            // this combined list. The scroll position first uses the submarket header found above.
            // Next comes an inner scroll request for this tab, which is also passed on in the
            // result. Last comes the top of the page when coupon history asks for it; otherwise
            // the position is null.
            val vos = couponHistoryInfo.items + tabItemVOs
            var position =
                if (scrollToSubmarketId == null) null else vos.indexOfFirst {
                    it is EventSubmarketVO && it.id == scrollToSubmarketId
                }
                    .takeIf { it != -1 }
            if (position == null) {
                if (pageInnerScrollRequest != null && pageInnerScrollRequest.tabId == tabId) {
                    position = pageInnerScrollRequest.position
                    eventPageInnerScrollRequest = pageInnerScrollRequest
                } else if (couponHistoryInfo.shouldScrollToTop) {
                    position = 0
                }
            }
            // showAnchors is read later by fillPagesWithLinksToAnchor to decide whether anchor
            // links are appended to this page.
            pages.add(
                EventQuotesPage(
                    tabId,
                    vos,
                    position,
                    false,
                    tablesInfo.first().tabTitle,
                    tabInfo.showAnchors,
                    hasAnchors
                )
            )
            // For tabs 3041 and 3051, the outrights page follows the tab's own page. This matches
            // where getTabs places the outrights tab item, right after those tab items.
            if (tabId == "3041" || tabId == "3051") {
                if (!outrightTournaments.isNullOrEmpty()) {
                    pages.add(
                        EventOutrightTableUtil.mapOutrightEventQuotesPage(
                            lineupData,
                            outrightTournaments,
                            bundle,
                            dateFormatFactory
                        ),
                    )
                }
            }
        }
        // When no page has the outrights id, the outrights page goes to index 1. getTabs gives the
        // outrights tab item the same slot in that case.
        val outrightsPage = pages.find { it.id == "EVENT_CATALOG_OUTRIGHTS_TAB_ID" }
        if (outrightsPage == null) {
            if (!outrightTournaments.isNullOrEmpty()) {
                pages.add(
                    1,
                    EventOutrightTableUtil.mapOutrightEventQuotesPage(
                        lineupData,
                        outrightTournaments,
                        bundle,
                        dateFormatFactory
                    ),
                )
            }
        }
        // Runs before the statistics, favorites and feed pages are inserted at the front, so only
        // the pages built so far can receive anchor links.
        fillPagesWithLinksToAnchor(pages, tablesAnchors, tabsInfo)
        // The statistics tab and page are inserted at index 0, and only for this statistics type.
        // The page gets the statistics url and the serialized quote states.
        statistics?.let {
            if (it.statisticsType == StatisticsType.MELDALOR) {
                val tabItem = EventTabItemVO(
                    "EVENT_STATISTICS_ID",
                    EventTabItemVO.Type.Image(
                        IImageVO.Resource(R.drawable.ic_statistics_diagram)
                    ),
                    selectedTab == "EVENT_STATISTICS_ID"
                )
                tabItems.add(0, tabItem)
                pages.add(
                    0,
                    EventStatisticPage(
                        "EVENT_STATISTICS_ID",
                        EventStatisticsVO(it.url, composeCouponMessage(quoteStates, gson))
                    )
                )
            }
        }
        // Favorites go in front of the statistics tab. On a first display with no page scroll
        // request, the favorites tab is selected and the item currently at index 0 is deselected.
        // Without favorites, a saved favorites selection falls back to the first page's id.
        if (favoriteItems.isNotEmpty()) {
            if (pageScrollRequest == null && !wasContentShown) {
                tabItems[0] = tabItems[0].copy(isSelected = false)
                selectedTab = "EVENT_CATALOG_FAVORITE_ID"
            }
            val tabItem = EventTabItemVO(
                "EVENT_CATALOG_FAVORITE_ID",
                EventTabItemVO.Type.Image(
                    IImageVO.Resource(R.drawable.ic_event_subscription)
                ),
                selectedTab == "EVENT_CATALOG_FAVORITE_ID"
            )
            tabItems.add(0, tabItem)
            pages.add(
                0, getFavoriteQuotesPage(
                    eventsByKind, config, favoriteItems, couponHistoryInfo
                )
            )
        } else if (selectedTab == "EVENT_CATALOG_FAVORITE_ID") {
            selectedTab = pages.firstOrNull()?.id
        }
        // The feed tab and page go in front of everything else, so the final order is feed,
        // favorites, statistics, then the tab pages. The feed page starts with the coupon history
        // items and scrolls to 0 only when coupon history asks for it.
        if (outerFeed.isNotEmpty()) {
            val tabItem = EventTabItemVO(
                "EVENT_CATALOG_FEED_ID",
                EventTabItemVO.Type.Text(IStringVO.Resource(R.string.event_catalog_feed)),
                selectedTab == "EVENT_CATALOG_FEED_ID",
            )
            tabItems.add(0, tabItem)
            pages.add(
                0,
                EventQuotesPage(
                    "EVENT_CATALOG_FEED_ID", couponHistoryInfo.items + outerFeed,
                    if (couponHistoryInfo.shouldScrollToTop) 0 else null, false, "feed", false, false
                )
            )
        }
        // Reached when no tab had tables and no extra page was added.
        if (pages.isEmpty()) {
            return EventInfoBundle.emptyState(
                couponHistoryInfo.items,
                appFeatures.useBettingTermsV2
            )
        }
        // Submarket positions are computed only for a regular quotes page, from its items before
        // the footer is appended. The feed page, the favorites page and pages of other kinds give
        // null.
        val selectedPage = pages.find { it.id == selectedTab }
        val submarketsInfo =
            if (selectedPage != null && selectedTab != "EVENT_CATALOG_FAVORITE_ID" && selectedTab != "EVENT_CATALOG_FEED_ID") {
                if (selectedPage is EventQuotesPage) {
                    getSubmarketPositionsInfo(selectedPage.items)
                } else {
                    null
                }
            } else null
        // The footer goes after any anchor links, at the very end of each non-empty quotes page.
        fillPagesWithFooter(pages, footerVO)
        // An explicit page scroll request takes priority. Otherwise, when content was already
        // shown or a subevent was looked for, the pager goes to the selected tab's index in
        // tabItems, and that index is used as a page index. On a first display it goes to page
        // index 1.
        val pageState = EventPagesState(
            pages,
            pageScrollRequest ?: if (wasContentShown || tabsInfo.subeventLookingForInfo != null) {
                val index = tabItems.indexOfFirst { it.id == selectedTab }
                EventPageScrollRequest(index, false)
            } else EventPageScrollRequest(1, false),
            true
        )
        // A tab strip scroll is produced only on a first display while a subevent is being looked
        // for. In every other case it is the given request or null.
        val tabsState = when {
            tabItems.isEmpty() -> EventTabsState.Hidden
            else -> EventTabsState.Data(
                tabItems,
                tabScrollRequest ?: if (wasContentShown || tabsInfo.subeventLookingForInfo == null) {
                    null
                } else {
                    val index = tabItems.indexOfFirst { it.id == selectedTab }
                    EventTabScrollRequest(index, false)
                }
            )
        }
        // The anchor id chosen for the subevent search is returned as lookingForSubMarketId.
        return EventInfoBundle(pageState, tabsState, selectedTab, submarketsInfo, eventPageInnerScrollRequest, scrollToSubmarketId)
    }

    // Serializes the quote states into the message handed to the statistics page
    private fun composeCouponMessage(
        itemStates: Map<CompositeQuoteID, QuoteState>,
        gson: Gson
    ): String {
        // Each quote state becomes a map with its ids, its param, the event kind as an Int, the
        // stored combo variants and up to two combo factors. Example: a state with no combo parts
        // and a null event kind loses the eventKind, comboFactor1 and comboFactor2 keys in the
        // filter below. That leaves eventId, factorId, p and storedComboVariants.
        val itemsData = itemStates.map { (quoteId, state) ->
            val eventKindID = quoteId.eventKindID

            val comboVariants = state.comboQuoteIDs.map { (kind, factors) ->
                mapOf(
                    "kind" to kind.toInt(),
                    "factors" to factors
                )
            }

            val mainFactor = state.comboParts?.factor1?.let {
                mapOf(
                    "factor" to it.quoteID,
                    "event" to it.eventID,
                    "kind" to it.kind.toInt(),
                    "param" to it.param
                )
            }

            val addFactor = state.comboParts?.factor2?.let {
                mapOf(
                    "factor" to it.quoteID,
                    "event" to it.eventID,
                    "kind" to it.kind.toInt(),
                    "param" to it.param
                )
            }

            mapOf(
                "eventId" to quoteId.eventId,
                "factorId" to quoteId.quoteId,
                "p" to quoteId.quoteParam,
                "eventKind" to eventKindID?.toInt(),
                "storedComboVariants" to comboVariants,
                "comboFactor1" to mainFactor,
                "comboFactor2" to addFactor
            )
        }.map {
            // Drops null-valued entries so each JSON object holds only the keys that have values.
            it.filterValues { value -> value != null }
        }

        // The envelope carries a fixed type string, with the list of quote entries under data.
        return gson.toJson(
            mapOf(
                "type" to "applicationToWebQuotesSync",
                "data" to itemsData
            )
        )
    }

    /**
     * To each quotes page with showAnchors, appends a block of dividers and one link per anchor
     * tab, each pointing to its tab by id. A link shows the tab title, up to three of its group
     * titles and its table count. A divider separates the links, except after the last one.
     * Nothing happens when no tab is an anchor tab or there are no pages.
     */
    private fun fillPagesWithLinksToAnchor(
        pages: MutableList<EventPage>,
        anchorsPerTab: Map<String, List<EventCatalogGroupModel>>,
        tabsInfo: TabsInfo
    ) {
        val tabs = tabsInfo.tabs.values.filter { it.isAnchor }
        if (tabs.isEmpty() || pages.isEmpty()) return
        for (i in 0 until pages.size) {
            val page = pages[i]
            if (page is EventQuotesPage && page.showAnchors) {
                val anchorItems = tabs.mapIndexed { tabIndex, tabInfo ->
                    val tables = tabsInfo.tablesByTab[tabInfo.id]!!
                    val tabAnchors = anchorsPerTab[tabInfo.id]
                    val countToDisplay = tabAnchors?.count() ?: 0
                    // Lists at most the first three anchor titles
                    val moreAnchorBuilder = StringBuilder()
                    tabAnchors?.let { listAnchors ->
                        for (anchorIndex in 0 until 3.coerceAtMost(countToDisplay)) {
                            moreAnchorBuilder.append(listAnchors[anchorIndex].title).append(
                                if (anchorIndex < 2.coerceAtMost(countToDisplay - 1)) ", " else ""
                            )
                        }
                    }
                    listOfNotNull<IViewObject>(
                        EventAnchorLinkVO(
                            "anchor_link_${tabIndex}_${page.id}",
                            IStringVO.Plain(tabInfo.title),
                            if (countToDisplay > 3) {
                                IStringVO.Callback {
                                    "$moreAnchorBuilder..."
                                }
                            } else moreAnchorBuilder.toString().takeIf { it.isNotEmpty() }
                                ?.let { IStringVO.Plain(it) },
                            IStringVO.Plain(tables.size.toString()),
                            tabInfo.id
                        ),
                        if ((tabs.size - 1) != tabIndex) {
                            DividerVO.Horizontal(
                                "anchor_divider_${page.id}_$tabIndex",
                                dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                                height = ISizeVO.Dip(1)
                            )
                        } else null
                    )
                }.flatten()
                // The top divider is skipped when the page already ends with a divider. An 8dp
                // spacer and a bottom divider then come before the links.
                pages[i] = page.copy(
                    items = page.items + listOfNotNull(
                        if (page.items[page.items.lastIndex] is DividerVO) null else DividerVO.Horizontal(
                            id = "anchor_divider_${page.id}_top",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            height = ISizeVO.Dip(1)
                        ),
                        DividerVO.Horizontal(
                            id = "anchor_space_${page.id}_center",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_page_100),
                            height = ISizeVO.Dip(8)
                        ),
                        DividerVO.Horizontal(
                            id = "anchor_divider_${page.id}_bottom",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            height = ISizeVO.Dip(1)
                        ),
                    ) + anchorItems
                )
            }
        }
    }

    /**
     * Replaces each non-empty EventQuotesPage with a copy that ends in the footer items. Other
     * page kinds and empty pages are left as they are.
     */
    private fun fillPagesWithFooter(
        pages: MutableList<EventPage>,
        footerVO: List<IViewObject>
    ) {
        pages.forEachIndexed { index, page ->
            if (page is EventQuotesPage && page.items.isNotEmpty()) {
                pages[index] = page.copy(
                    items = page.items + footerVO
                )
            }
        }
    }

    /**
     * Collects one position per submarket header, using the header's index minus one, which is the
     * row just before it. Fewer than two headers give null, so a single submarket produces no
     * positions.
     */
    private fun getSubmarketPositionsInfo(items: List<IViewObject>): List<EventSubmarketPosition>? {
        val submarkets = mutableListOf<EventSubmarketPosition>()
        items.forEachIndexed { index, viewObject ->
            if (viewObject is EventSubmarketVO) {
                submarkets.add(EventSubmarketPosition(viewObject.name, index - 1, viewObject.id))
            }
        }
        return if (submarkets.isEmpty() || submarkets.size == 1) null else submarkets
    }

    /**
     * Builds the favorites page from the favorite widgets in the order the tables were met.
     * Entries are grouped by group id in first-seen order. Entries without a group get one header
     * per tab, titled with the tab title. Grouped entries get one header per group, with score and
     * comment as on the tab pages, except that a sub event's comment is shown in full. Coupon
     * history items head the page.
     */
    private fun getFavoriteQuotesPage(
        eventsByEventKindID: Map<String, EventData>,
        config: EventCatalogConfigModel,
        favoriteItems: MutableList<FavoriteItem>,
        couponHistoryInfoBundle: CouponHistoryInfoBundle.Info,
    ): EventQuotesPage {
        val favoriteEventItems = mutableListOf<IViewObject>()
        val groupedByGroupID = favoriteItems.groupBy { it.tableInfo.groupId }
        // Counts only the groups that were actually added
        var index = 0
        // The index decides whether the next header gets a leading divider. A group missing from
        // the config is skipped before it is counted.
        groupedByGroupID.entries.forEach { (groupId, items) ->
            if (groupId == null) {
                val groupedByTabId = items.groupBy { it.tableInfo.tabId }
                var previousTabId: String? = null
                // Regrouping by tab id brings the ungrouped favorites of each tab together, so
                // each tab's header is added once.
                groupedByTabId.values.flatten().forEach { info ->
                    if (previousTabId != info.tableInfo.tabId) {
                        favoriteEventItems.addAll(
                            getSubmarketDivAndSpace(
                                info.tableInfo.eventKindId,
                                index != 0 && favoriteEventItems.lastOrNull() !is DividerVO
                            )
                        )
                        favoriteEventItems.add(
                            EventSubmarketVO(
                                "submarket_${info.tableInfo.eventKindId}_${info.tableInfo.tableId}",
                                IStringVO.Plain(info.tableInfo.tabTitle.uppercase()),
                                null,
                                null
                            )
                        )
                    }
                    favoriteEventItems.addAll(info.items)
                    previousTabId = info.tableInfo.tabId
                }
            } else {
                val groupInfo = config.groups[groupId] ?: return@forEach
                val eventAnchor = eventsByEventKindID[groupInfo.eventKind]
                favoriteEventItems.addAll(
                    getSubmarketDivAndSpace(
                        groupInfo.eventKind ?: groupId, index != 0
                                && favoriteEventItems.lastOrNull() !is DividerVO
                    )
                )
                favoriteEventItems.add(
                    EventSubmarketVO(
                        "submarket_${groupInfo.eventKind}_${groupInfo.eventKind}",
                        IStringVO.Plain(groupInfo.title.uppercase()),
                        if (groupInfo.showScore && eventAnchor != null) {
                            if (eventAnchor.scoreInfo.score1 != null && eventAnchor.scoreInfo.score2 != null)
                                IStringVO.Callback {
                                    "${eventAnchor.scoreInfo.score1}:${eventAnchor.scoreInfo.score2}"
                                }
                            else null
                        } else null,
                        if (eventAnchor?.isMainEvent == true) {
                            eventAnchor.commentExtractor.getCommentWithout(
                                listOf(
                                    EventCommentType.PERIOD,
                                    EventCommentType.EXTERNAL_URL,
                                    EventCommentType.OVERTIME,
                                    EventCommentType.SETS,
                                    EventCommentType.SCORES,
                                    EventCommentType.EVENT_FINISHED,
                                    EventCommentType.EVENT_NOT_STARTED,
                                )
                            )?.let { IStringVO.Plain(it) }
                        } else {
                            eventAnchor?.commentExtractor?.comment?.let { IStringVO.Plain(it) }
                        },
                    )
                )
                val quotes = items.map { it.items }.flatten()
                favoriteEventItems.addAll(quotes)
            }
            index++
        }
        return EventQuotesPage(
            "EVENT_CATALOG_FAVORITE_ID",
            couponHistoryInfoBundle.items + favoriteEventItems,
            if (couponHistoryInfoBundle.shouldScrollToTop) 0 else null,
            false,
            "favorite",
            false,
            false
        )
    }

    /**
     * Returns the rows placed before a submarket header: an optional 1dp divider, then an 8dp
     * spacer. Both ids are suffixed with the given id; for example, id 7 with a divider gives
     * submarket_top_divider_7 and submarket_top_space_7.
     */
    private fun getSubmarketDivAndSpace(id: String, withDivider: Boolean): List<IViewObject> {
        val anchorTopDividersAndSpaces = mutableListOf<IViewObject>()
        if (withDivider) {
            anchorTopDividersAndSpaces.add(
                DividerVO.Horizontal(
                    "submarket_top_divider_$id",
                    backgroundColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                    height = ISizeVO.Dip(1)
                )
            )
        }
        anchorTopDividersAndSpaces.add(
            DividerVO.Horizontal(
                "submarket_top_space_$id",
                backgroundColor = IColorVO.Attribute(R.attr.color_bg_page_100),
                height = ISizeVO.Dip(8)
            )
        )
        return anchorTopDividersAndSpaces
    }

    /**
     * Keeps only the config tabs that have at least one table with quotes, builds their tab items
     * and picks the selected tab. Group tables keep only the items that have quotes and are
     * dropped when none remain. Single tables are kept or dropped whole. For the subevent search,
     * it also counts how many tables each tab has per event kind.
     */
    private fun getTabs(
        subEventKindId: String?,
        subEventKindIds: Set<String>,
        config: EventCatalogConfigModel,
        quotesBundle: QuotesBundle,
        optSelectedTab: Optional<String>,
        wasContentShown: Boolean,
        outrightTournaments: List<Tournament>?
    ): TabsInfo {
        val tablesInfoByTabId = mutableMapOf<String, MutableList<EventCatalogAbstractTableInfoModel>>()
        val tabs = mutableMapOf<String, EventCatalogTabModel>()
        // Tab id to event kind id to table count.
        val groupEventKindTabCount = HashMap<String, MutableMap<String, Int>>()
        config.tabs.forEach { tabInfo ->
            tabInfo.tablesInfo.mapNotNull { tableInfoToTabId ->
                when (tableInfoToTabId) {
                    is EventCatalogAbstractTableInfoModel.Group -> {
                        val items = tableInfoToTabId.items.filter {
                            anyQuoteExist(it, config, quotesBundle)
                        }
                        if (items.isEmpty()) {
                            null
                        } else {
                            tableInfoToTabId.copy(
                                items = items
                            )
                        }
                    }
                    is EventCatalogAbstractTableInfoModel.Single -> {
                        if (anyQuoteExist(tableInfoToTabId.table, config, quotesBundle)) {
                            tableInfoToTabId
                        } else {
                            null
                        }
                    }
                }
            }.takeIf {
                it.isNotEmpty()
            }?.let { tablesInfo ->
                tabs[tabInfo.id] = tabInfo
                tablesInfo.forEach { tableInfo ->
                    tableInfo.tables.forEach {
                        groupEventKindTabCount.putOrCreate(
                            tabInfo.id,
                            it.eventKindId,
                            (groupEventKindTabCount.get(tabInfo.id, it.eventKindId) ?: 0) + 1
                        )
                    }
                    tablesInfoByTabId.putOrCreate(tabInfo.id, tableInfo) { mutableListOf() }
                }
            }
        }
        val tabItems = mutableListOf<EventTabItemVO>()
        // The tab holding the most tables of the requested subevent kinds; later tabs win ties
        val lookingForInfo = if (subEventKindId == null || wasContentShown) {
            null
        } else {
            var maxCount = 0
            var foundTabId: String? = null
            for ((tabId, countPerEventKind) in groupEventKindTabCount) {
                val count = countPerEventKind.entries.sumOf { e ->
                    if (subEventKindIds.contains(e.key)) {
                        e.value
                    } else {
                        0
                    }
                }
                if (count >= maxCount) {
                    foundTabId = tabId
                    maxCount = count
                }
            }
            foundTabId?.let { tabId ->
                SubeventLookingForInfo(tabId, subEventKindId)
            }
        }
        var isSelectedTabFound = false
        // Selection order: the subevent tab, then the saved selection, then the first tab with
        // tables. The feed, favorites and statistics ids count as found here, because map adds
        // those tabs later.
        var selectedTabId = lookingForInfo?.tabId ?: (
            optSelectedTab.toNullable() ?: tablesInfoByTabId.keys.firstOrNull()
        )
        isSelectedTabFound = isSelectedTabFound || selectedTabId == "EVENT_CATALOG_FEED_ID"
            || selectedTabId == "EVENT_CATALOG_FAVORITE_ID" || selectedTabId == "EVENT_STATISTICS_ID"
        tablesInfoByTabId.forEach { (tabId, _) ->
            val tab = tabs[tabId] ?: return@forEach
            // Popular tabs show an icon, the outrights id shows a resource title, and every other
            // tab shows its plain title.
            val icon = when {
                tab.isPopular -> EventTabItemVO.Type.Image(IImageVO.Resource(R.drawable.ic_event_popular))
                tab.id == "EVENT_CATALOG_OUTRIGHTS_TAB_ID" -> EventTabItemVO.Type.Text(IStringVO.Resource(R.string.eventview_page_title_outrights))
                else -> EventTabItemVO.Type.Text(IStringVO.Plain(tab.title))
            }
            val selected = tabId == selectedTabId
            val item = EventTabItemVO(
                tabId,
                icon,
                selected,
            )
            tabItems.add(item)
            // Adds the outrights item right after the 3041 or 3051 tab item when tournaments
            // exist, matching the page order built in map.
            if (tabId == "3041" || tabId == "3051") {
                if (!outrightTournaments.isNullOrEmpty()) {
                    tabItems.add(
                        EventTabItemVO(
                            "EVENT_CATALOG_OUTRIGHTS_TAB_ID",
                            EventTabItemVO.Type.Text(IStringVO.Resource(R.string.eventview_page_title_outrights)),
                            selectedTabId == "EVENT_CATALOG_OUTRIGHTS_TAB_ID"
                        )
                    )
                    if (selectedTabId == "EVENT_CATALOG_OUTRIGHTS_TAB_ID") {
                        isSelectedTabFound = true
                    }
                }
            }
            isSelectedTabFound = isSelectedTabFound || selected
        }
        // Without such a tab, the outrights item goes to index 1.
        val outrightsTab = tabItems.firstOrNull { it.id == "EVENT_CATALOG_OUTRIGHTS_TAB_ID" }
        if (outrightsTab == null) {
            if (!outrightTournaments.isNullOrEmpty()) {
                tabItems.add(
                    1,
                    EventTabItemVO(
                        "EVENT_CATALOG_OUTRIGHTS_TAB_ID",
                        EventTabItemVO.Type.Text(IStringVO.Resource(R.string.eventview_page_title_outrights)),
                        selectedTabId == "EVENT_CATALOG_OUTRIGHTS_TAB_ID"
                    )
                )
                if (selectedTabId == "EVENT_CATALOG_OUTRIGHTS_TAB_ID") {
                    isSelectedTabFound = true
                }
            }
        }
        // A saved selection that matches no shown tab leaves every item unselected. It then falls
        // back to the first tab with tables, whose item is marked as selected.
        if (!isSelectedTabFound) {
            selectedTabId = tablesInfoByTabId.keys.firstOrNull()
            tabItems.indexOfFirst {
                it.id == selectedTabId
            }.takeIf { it != -1 }
                ?.let {
                    tabItems[it] = tabItems[it].copy(isSelected = true)
                }
        }
        return TabsInfo(
            tabItems,
            tablesInfoByTabId,
            tabs,
            lookingForInfo,
            selectedTabId
        )
    }

    /**
     * Returns true when the table's plain grid, or else its special grid, lists any quote present
     * under the table's event kind. A grid id missing from the config throws
     * IllegalStateException, which propagates out of map. A table with neither grid id counts as
     * having no quotes.
     */
    private fun anyQuoteExist(
        model: EventCatalogTableInfoModel,
        config: EventCatalogConfigModel,
        bundle: QuotesBundle,
    ): Boolean {
        return when {
            model.plainGridId != null -> {
                (config.tables[model.plainGridId] ?: throw IllegalStateException("table with id = ${model.plainGridId} not found"))
                    .quotes.any { quoteId ->
                        bundle.quotesByEventKind.contains(model.eventKindId, quoteId)
                    }
            }
            model.specialGridId != null -> {
                (config.specialTables[model.specialGridId] ?: throw IllegalStateException("table with id = ${model.specialGridId} not found"))
                    .quotes.any { quoteId ->
                        bundle.quotesByEventKind.contains(model.eventKindId, quoteId)
                    }
            }
            else -> false
        }
    }

    /**
     * Indexes the quotes of the main event and the sub events twice: by the event's kind and by
     * its event id, and within each by quote id. Quotes with event id 0 or quote id 0 are skipped.
     */
    private fun getEventQuotesBundle(lineup: LineupData): QuotesBundle {
        val quotesByEventKind = HashMap<String, MutableMap<Int, QuoteData>>()
        val quotesByEventID = HashMap<Int, MutableMap<Int, QuoteData>>()
        (listOf(lineup.mainEvent) + lineup.subEvents).forEach { event ->
            event.quotes.forEach { quoteData ->
                if (quoteData.eventId == 0 || quoteData.quoteId == 0) {
                    return@forEach
                }
                quotesByEventKind.putOrCreate(event.eventKind, quoteData.quoteId, quoteData)
                quotesByEventID.putOrCreate(event.eventId, quoteData.quoteId, quoteData)
            }
        }
        return QuotesBundle(quotesByEventKind, quotesByEventID)
    }

    /**
     * Maps each coupon marker to its sale state. When markers repeat, the last item wins.
     */
    fun mapCouponHistoryState(items: List<CouponHistoryItemVO>): Map<String, CouponSaleState> {
        val stateToCouponItem = HashMap<String, CouponSaleState>()
        items.forEach {
            stateToCouponItem[it.marker] = it.couponSaleVO
        }
        return stateToCouponItem
    }

    /**
     * Looks at each coupon that is sellable or selling and compares it with the state under the
     * same marker in latestCouponInfo. The first coupon whose current amount exceeds the latest
     * sellable or selling amount returns Change, from the latest formatted price to the current
     * one. Example: a current 120 against a latest 100 gives a Change. If nothing changed, the
     * formatted price of the last coupon looked at is reported as existing. With no such coupon,
     * the result is Empty.
     */
    fun getEventSaleChange(
        currentCouponInfo: Map<String, CouponSaleState>,
        latestCouponInfo: Map<String, CouponSaleState>
    ): EventSaleChangeState {
        var price: String? = null
        currentCouponInfo.entries.forEach { (marker, couponSaleModel) ->
            if (couponSaleModel !is CouponSaleState.NotSellable
                && couponSaleModel !is CouponSaleState.SellingTemporaryBlocked
            ) {
                var couponPrice = if (couponSaleModel is CouponSaleState.Selling) {
                    price = couponSaleModel.formattedAmount
                    couponSaleModel.amount
                } else {
                    // Any state that reaches this branch and is not Selling is taken as Sellable.
                    couponSaleModel as CouponSaleState.Sellable
                    price = couponSaleModel.formattedAmount
                    couponSaleModel.amount
                }
                val latestStateInfo = latestCouponInfo[marker]
                val latestModel = when (latestStateInfo) {
                    is CouponSaleState.Sellable -> {
                        latestStateInfo.formattedAmount.takeIf {
                            couponPrice > latestStateInfo.amount
                        }
                    }
                    is CouponSaleState.Selling -> {
                        latestStateInfo.formattedAmount.takeIf {
                            couponPrice > latestStateInfo.amount
                        }
                    }
                    else -> null
                }
                if (latestModel != null) {
                    return EventSaleChangeState.Change(
                        fromPrice = latestModel,
                        toPrice = price!!
                    )
                }
            }
        }
        return if (price != null) {
            EventSaleChangeState.SellableCouponExist(
                true,
                price!!
            )
        } else {
            EventSaleChangeState.Empty
        }
    }

    /**
     * Collects the main event id and each sub event id; the set drops duplicates.
     */
    fun getAllEventIds(lineupData: LineupData): Set<Int> {
        val events = HashSet<Int>()
        events.add(lineupData.mainEvent.eventId)
        lineupData.subEvents.forEach {
            events.add(it.eventId)
        }
        return events
    }

    /**
     * Builds the coupon history block shown at the top of the event pages. A non-Data state gives
     * Info with no items and no scroll. Data without an event id filter yet gives Loading, which
     * makes the main map show its loading state. With data, the block is a header row with the
     * sale message, colors and coupon count. When expanded, the coupons and a 6dp spacer follow,
     * and a 1dp divider always comes last.
     */
    fun map(
        couponHistoryState: CouponHistoryState,
        isCouponHistoryExpanded: Boolean,
        saleChangeState: EventSaleChangeState,
        isScrollToCouponsRequested: Boolean,
        appFeatures: IAppFeatures,
    ): CouponHistoryInfoBundle {
        val items = mutableListOf<IViewObject>()
        var scrollToCoupons = false
        if (couponHistoryState is CouponHistoryState.Data) {
            val couponSellInfo = couponHistoryState
            if (couponSellInfo.optEventIdsFilter !is Some) {
                return CouponHistoryInfoBundle.Loading
            }
            // The message is a sell offer with the price, a plain section title when nothing is
            // sellable, or a from-to price message for a change. The V2 feature flag picks
            // alternative strings for the first two.
            val couponSaleMessage: IStringVO = when (saleChangeState) {
                is EventSaleChangeState.SellableCouponExist -> {
                    if (appFeatures.useBettingTermsV2) IStringVO.Resource(
                        R.string.coupon_sale_changes_sell_and_get_2,
                        saleChangeState.price
                    ) else {
                        IStringVO.Resource(
                            R.string.coupon_sale_changes_sell_and_get,
                            saleChangeState.price
                        )
                    }
                }
                EventSaleChangeState.Empty -> {
                    if (appFeatures.useBettingTermsV2) {
                        IStringVO.Resource(R.string.section_bets_by_event_2)
                    } else {
                        IStringVO.Resource(R.string.section_bets_by_event)
                    }
                }
                is EventSaleChangeState.Change -> {
                    IStringVO.Resource(
                        R.string.coupon_sale_changes_to_up,
                        saleChangeState.fromPrice,
                        saleChangeState.toPrice
                    )
                }
            }
            val couponStateBgColor: IColorVO
            val couponStateTextColor: IColorVO
            val couponsTitleTextColor: IColorVO
            val couponsBackIconColor: IColorVO
            // isColored selects either the white-on-accent palette or the grey palette for the
            // header row.
            if (saleChangeState.isColored) {
                couponStateBgColor = IColorVO.Attribute(R.attr.color_white_100)
                couponStateTextColor = IColorVO.Attribute(R.attr.color_accent_key_100)
                couponsTitleTextColor = IColorVO.Attribute(R.attr.color_white_60)
                couponsBackIconColor = IColorVO.Attribute(R.attr.color_white_60)
            } else {
                couponStateBgColor = IColorVO.Attribute(R.attr.color_grey_900_100)
                couponStateTextColor = IColorVO.Attribute(R.attr.color_bg_content_100)
                couponsTitleTextColor = IColorVO.Attribute(R.attr.color_grey_900_60)
                couponsBackIconColor = IColorVO.Attribute(R.attr.color_grey_500_100)
            }
            items.add(
                EventCouponCountVO(
                    couponSaleMessage,
                    couponStateBgColor,
                    couponStateTextColor,
                    IStringVO.Plain(couponSellInfo.items.size.toString()),
                    couponsTitleTextColor,
                    isCouponHistoryExpanded,
                    couponsBackIconColor
                )
            )
            if (isCouponHistoryExpanded) {
                items.addAll(couponSellInfo.items)
                items.add(
                    DividerVO.Horizontal(
                        "event_coupon_history_space_after",
                        backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100),
                        height = ISizeVO.Dip(6)
                    )
                )
            }
            items.add(
                DividerVO.Horizontal(
                    "event_coupon_history_divider_after",
                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                    height = ISizeVO.Dip(1)
                )
            )
            // The scroll request is honored only when coupon data is present. It becomes
            // shouldScrollToTop, which makes pages start at position 0.
            scrollToCoupons = isScrollToCouponsRequested
        }
        return CouponHistoryInfoBundle.Info(items, scrollToCoupons)
    }

    /**
     * Collects everything needed to apply a lineup update: quotes by composite id, events by id,
     * one QuoteUpdate per quote, and the list of events. Outright tournament events are treated as
     * sub events. Quotes with event id 0 or quote id 0 are left out.
     */
    fun getCompoundUpdateBundle(lineupData: LineupData): CompoundUpdateBundle {
        val subEvents: List<EventData> =
            lineupData.subEvents + (lineupData.outrightTournamentEvents ?: emptyList())
        val mainQuotesBundle = grabQuotesMap(listOf(lineupData.mainEvent))
        val subQuotesBundle = grabQuotesMap(subEvents)
        // The main event is written after the sub events, so it replaces a sub event with the same
        // id. In the quote map, sub event quotes are added last, so they win on equal composite
        // ids.
        val eventsToUpdate = subEvents.associateByTo(HashMap<Int, EventData>()) { it.eventId }
        eventsToUpdate[lineupData.mainEvent.eventId] = lineupData.mainEvent
        val updatedQuotesToAdd = mutableListOf<EventData>()
        updatedQuotesToAdd.addAll(subEvents)
        updatedQuotesToAdd.add(lineupData.mainEvent)
        val quotesWithCompositeId = HashMap<CompositeQuoteID, QuoteData>()
        quotesWithCompositeId.putAll(mainQuotesBundle.first)
        quotesWithCompositeId.putAll(subQuotesBundle.first)
        val quoteUpdates = mainQuotesBundle.second + subQuotesBundle.second
        return CompoundUpdateBundle(
            quotesWithCompositeId,
            eventsToUpdate,
            quoteUpdates,
            updatedQuotesToAdd
        )
    }

    /**
     * Returns quotes keyed by composite id, plus one QuoteUpdate per quote tagged with the owning
     * event's id, in event and quote order.
     */
    private fun grabQuotesMap(events: List<EventData>): Pair<Map<CompositeQuoteID, QuoteData>, List<QuoteUpdate<QuoteData>>> {
        val quotesWithCompositeId = mutableMapOf<CompositeQuoteID, QuoteData>()
        val quoteUpdates = mutableListOf<QuoteUpdate<QuoteData>>()
        events.forEach { eventData ->
            eventData.quotes.forEach { quote ->
                if (quote.eventId != 0 && quote.quoteId != 0) {
                    quoteUpdates.add(QuoteUpdate(eventData.eventId, quote))
                    quotesWithCompositeId[quote.getCompositeQuoteId()] = quote
                }
            }
        }
        return Pair(quotesWithCompositeId, quoteUpdates)
    }

    /**
     * Builds the composite id from the quote's own event id, quote id, event kind id and param
     * value.
     */
    private fun QuoteData.getCompositeQuoteId(): CompositeQuoteID {
        return CompositeQuoteID(
            eventId = eventId,
            quoteId = quoteId,
            eventKindID = eventKindId,
            quoteParam = paramValue
        )
    }

    /**
     * Result of getTabs: the tab items in display order, the kept tables per tab, the tab models
     * by id, and the subevent target if there is one. It also holds the selected tab id, which is
     * null when no tab has tables.
     */
    private class TabsInfo(
        val tabVOs: List<EventTabItemVO>,
        val tablesByTab: Map<String, List<EventCatalogAbstractTableInfoModel>>,
        val tabs: Map<String, EventCatalogTabModel>,
        val subeventLookingForInfo: SubeventLookingForInfo?,
        val actualSelectedTab: String?
    )

    /**
     * Loading and Error make the main map return its loading or error state. Info carries the rows
     * that head the pages and whether pages should start at the top.
     */
    sealed class CouponHistoryInfoBundle {
        object Loading : CouponHistoryInfoBundle()
        data class Error(val errorData: ErrorData) : CouponHistoryInfoBundle()
        data class Info(
            val items: List<IViewObject>,
            val shouldScrollToTop: Boolean
        ) : CouponHistoryInfoBundle()
    }

    /**
     * Output of the main map. Besides pages and tabs, it carries the selected tab, the submarket
     * positions for the anchor strip, the inner scroll request applied to a page, and the
     * submarket anchor chosen for the subevent search. The factory states leave these null and
     * hide the tabs.
     */
    class EventInfoBundle(
        val pagesState: EventPagesState,
        val tabsState: EventTabsState,
        val actualSelectedTab: String? = null,
        val submarketPositions: List<EventSubmarketPosition>? = null,
        val pageInnerScrollRequest: EventPageInnerScrollRequest? = null,
        val lookingForSubMarketId: String? = null
    ) {

        companion object {
            /**
             * Shows the given sponsor loading pages and hides the tabs.
             */
            fun loadingState(sponsorLoadingVOState: EventPagesState) = EventInfoBundle(
                sponsorLoadingVOState,
                EventTabsState.Hidden
            )

            /**
             * A single page holding the given top items followed by a no-quotes problem state that
             * offers populars. The V2 flag picks the title string.
             */
            fun emptyState(
                topItems: List<IViewObject> = listOf(),
                useBettingTermsV2: Boolean,
            ) = EventInfoBundle(
                EventPagesState(
                    listOf(
                        EventQuotesPage(
                            "empty", topItems + listOf(
                                ProblemStateVO(
                                    if (useBettingTermsV2) {
                                        IStringVO.Resource(R.string.event_no_quotes_title_2)
                                    } else {
                                        IStringVO.Resource(R.string.event_no_quotes_title)
                                    },
                                    IStringVO.Resource(R.string.event_no_quotes_description),
                                    true,
                                    IStringVO.Resource(R.string.general_populars),
                                    EventProblemStateAction.ACTION_POPULARS,
                                    "empty"
                                )
                            )
                        )
                    )
                ),
                EventTabsState.Hidden
            )

            /**
             * A single page holding the given top items followed by an event-finished problem
             * state that offers populars.
             */
            fun finishedState(topItems: List<IViewObject> = listOf()) = EventInfoBundle(
                EventPagesState(
                    listOf(
                        EventQuotesPage(
                            "empty", topItems + listOf(
                                ProblemStateVO(
                                    IStringVO.Resource(R.string.event_finished_state_title),
                                    IStringVO.Resource(R.string.event_finished_state_description),
                                    true,
                                    IStringVO.Resource(R.string.general_populars),
                                    EventProblemStateAction.ACTION_POPULARS,
                                    "finished"
                                )
                            )
                        )
                    )
                ),
                EventTabsState.Hidden
            )

            /**
             * A Message error with code 0 is shown as event not found, and any other error goes
             * through toProblemStateVO. The page holds only the problem state, with no coupon
             * history rows.
             */
            fun errorState(errorData: IErrorData): EventInfoBundle {
                val problemStateVO = if ((errorData as? ErrorData.Message)?.errorCode == 0) {
                    ProblemStateVO(
                        IStringVO.Resource(R.string.event_not_found_title),
                        IStringVO.Resource(R.string.event_not_found_description),
                        true,
                        IStringVO.Resource(R.string.general_populars),
                        EventProblemStateAction.ACTION_POPULARS,
                        "not_found"
                    )
                } else {
                    errorData.toProblemStateVO()
                }
                return EventInfoBundle(
                    EventPagesState(
                        listOf(
                            EventQuotesPage(
                                "error", listOf(
                                    problemStateVO
                                )
                            )
                        )
                    ),
                    EventTabsState.Hidden
                )
            }
        }
    }

    /**
     * The visible row range of the page list and the scroll direction. isChangeByScroll decides
     * whether getSubmarketsState returns a scroll index.
     */
    data class AnchorTopBottomPositions(
        val topVisiblePosition: Int,
        val bottomVisiblePosition: Int,
        val isChangeByScroll: Boolean,
        val scrollDirection: ScrollDirection
    )

    /**
     * The tab and event kind that getTabs chose for the requested subevent. map uses them to pick
     * the first matching submarket header as the scroll target.
     */
    class SubeventLookingForInfo(val tabId: String, val eventKindId: String)

    /**
     * Quotes indexed by event kind and by event id, and within each by quote id. Built by
     * getEventQuotesBundle and passed to the widget creator inside EventCatalogGeneralInfoBundle.
     */
    class QuotesBundle(
        val quotesByEventKind: Map<String, Map<Int, QuoteData>>,
        val quotesByEventID: Map<Int, Map<Int, QuoteData>>
    )

    /**
     * A favorite table and its favorite-form widgets, kept in discovery order until
     * getFavoriteQuotesPage lays them out.
     */
    private class FavoriteItem(
        val tableInfo: EventCatalogAbstractTableInfoModel,
        val items: List<IViewObject>
    )
}
