/*
 * Builds the view state for an event screen: tabbed pages of quote tables, a favorites page, a
 * feed page, submarket anchor chips and a coupon-history block shown above every page. The
 * two-argument-shaped helpers run first in this order: mapCouponHistoryState produces the
 * marker-to-sale-state maps that getEventSaleChange compares, and the coupon-history `map` turns
 * that result into a CouponHistoryInfoBundle. The large `map` consumes that bundle together with
 * the catalog and lineup resources, uses getTabs to drop tables with no matching quotes, and asks
 * the table widget creator for each table's items. It then builds the pages, appends anchor links,
 * and prepends the favorites and feed pages. getCompoundUpdateBundle, grabQuotesMap and
 * mapToQuoteChanges index lineup quotes by composite id and diff two such indexes into per-quote
 * changes.
 */
package com.meldalor.event.ui.internal

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.core.extension.putOrCreate
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.Change
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.event.domain.internal.CompoundUpdateBundle
import com.meldalor.event.domain.model.EventCatalogAbstractTableInfoModel
import com.meldalor.event.domain.model.EventCatalogConfigModel
import com.meldalor.event.domain.model.EventCatalogGroupModel
import com.meldalor.event.domain.model.EventCatalogModel
import com.meldalor.event.domain.model.EventCatalogTabModel
import com.meldalor.event.domain.model.EventData
import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.ui.catalog.EventTablesExtraInfo
import com.meldalor.event.ui.catalog.IEventCatalogTableWidgetCreator
import com.meldalor.event.ui.holder.eventquote.EventAnchorLinkVO
import com.meldalor.event.ui.holder.eventquote.EventCouponCountVO
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketVO
import com.meldalor.event.ui.holder.eventquote.EventTabItemVO
import com.meldalor.event.ui.model.EventPageInnerScrollRequest
import com.meldalor.event.ui.model.EventPageScrollRequest
import com.meldalor.event.ui.model.EventPagesState
import com.meldalor.event.ui.model.EventQuotesPage
import com.meldalor.event.ui.model.EventSaleChangeState
import com.meldalor.event.ui.model.EventSubmarketPosition
import com.meldalor.event.ui.model.EventSubmarketsState
import com.meldalor.event.ui.model.EventTabScrollRequest
import com.meldalor.event.ui.vo.EventTabsState
import com.meldalor.history.domain.model.CouponHistoryState
import com.meldalor.history.domain.model.CouponSaleState
import com.meldalor.history.ui.vo.CouponHistoryItemVO
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.sdk.line.model.LineType
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.google.common.primitives.Ints
import java.util.Locale

/**
 * Holds only constants, so every function depends on nothing but its arguments.
 */
object EventViewModelUtil {

    /**
     * Serves as both the tab id and the page id of the favorites page, and is compared against
     * actualSelectedTab to decide selection.
     */
    private const val FAVORITE_TAB_ID = "EVENT_CATALOG_FAVORITE_ID"
    /**
     * Serves as both the tab id and the page id of the feed page; the feed tab is selected only
     * when the incoming selection already equals this id.
     */
    private const val FEED_TAB_ID = "EVENT_CATALOG_FEED_ID"

    /**
     * Result of getTabs. tablesByTab and tabs are filled together, so every key of tablesByTab
     * also has a model in tabs. actualSelectedTab is the requested tab id when one was given, even
     * if that tab has no tables.
     */
    class TabsInfo(
        val tabVOs: List<EventTabItemVO>,
        val tablesByTab: Map<String, List<EventCatalogAbstractTableInfoModel>>,
        val tabs: Map<String, EventCatalogTabModel>,
        val actualSelectedTab: String?
    )

    /**
     * A table model paired with the items built for it in favorites mode. getFavoriteQuotesPage
     * later groups these items by the model's groupId and tabId.
     */
    private class FavoriteItem(val tableInfo: EventCatalogAbstractTableInfoModel, val items: List<IViewObject>)

    /**
     * Loading and Error make the catalog `map` return a whole-screen loading or error state before
     * it reads any catalog data. The items of Info are placed on top of every page.
     */
    sealed class CouponHistoryInfoBundle {
        object Loading : CouponHistoryInfoBundle()
        data class Error(val errorData: ErrorData) : CouponHistoryInfoBundle()
        data class Info(val items: List<IViewObject>, val shouldScrollToTop: Boolean) : CouponHistoryInfoBundle()
    }

    /**
     * Quotes indexed two ways: by event kind and then quote id, and by event id and then quote id.
     * Both maps are filled from the same quotes in getEventQuotesBundle.
     */
    class QuotesBundle(
        val quotesByEventKind: Map<String, Map<Int, QuoteData>>,
        val quotesByEventID: Map<Int, Map<Int, QuoteData>>
    )

    /**
     * The optional fields default to null, so the loading, empty and error factories leave
     * submarket positions, selection and inner scroll unset.
     */
    class EventInfoBundle(
        val pagesState: EventPagesState,
        val tabsState: EventTabsState,
        val actualSelectedTab: String? = null,
        val submarketPositions: List<EventSubmarketPosition>? = null,
        val pageInnerScrollRequest: EventPageInnerScrollRequest? = null
    ) {

        companion object {

            /**
             * Produces a single page with id "loading" that holds only the spinner item, with the
             * tab bar hidden.
             */
            fun loadingState(): EventInfoBundle =
                EventInfoBundle(
                    pagesState = EventPagesState(
                        listOf(
                            EventQuotesPage(
                                "loading",
                                listOf(LoadingVO)
                            )
                        )
                    ),
                    tabsState = EventTabsState.Hidden
                )

            /**
             * topItems go above the empty placeholder, so callers passing coupon-history items
             * keep that block visible even when there are no quotes.
             */
            fun emptyState(topItems: List<IViewObject> = emptyList()): EventInfoBundle =
                EventInfoBundle(
                    pagesState = EventPagesState(
                        listOf(
                            EventQuotesPage(
                                "empty",
                                topItems + EmptyStateVO(
                                    icon = ImageVO.Attribute(R.attr.empty_state_betting),
                                    text = StringVO.Resource(R.string.event_quotes_empty)
                                )
                            )
                        )
                    ),
                    tabsState = EventTabsState.Hidden
                )

            /**
             * The error text is a callback closure capturing errorData, so the message is resolved
             * when it is rendered rather than here.
             */
            fun errorState(errorData: ErrorData): EventInfoBundle =
                EventInfoBundle(
                    pagesState = EventPagesState(
                        listOf(
                            EventQuotesPage(
                                "error",
                                listOf(
                                    ProblemStateVO(
                                        icon = ImageVO.Attribute(R.attr.empty_state_binoculars),
                                        text = StringVO.Callback(EventViewModelUtilEventInfoBundleCompanionErrorStateClosure(errorData)),
                                        isButtonTextVisible = true
                                    )
                                )
                            )
                        )
                    ),
                    tabsState = EventTabsState.Hidden
                )
        }
    }

    /**
     * Visible list positions of the current page. isChangeByScroll decides whether
     * getSubmarketsState reports a section for the list to follow.
     */
    data class AnchorTopBottomPositions(
        val topVisiblePosition: Int,
        val bottomVisiblePosition: Int,
        val isChangeByScroll: Boolean
    )

    /**
     * Builds one anchor chip per submarket, with ids of the form "submarket_anchor_<index>". An
     * explicit selectedAnchorId wins. Without it, the last submarket starting above the bottom
     * visible position is selected. If neither applies, the first anchor is selected. A
     * selectedAnchorId that matches no generated id leaves every chip unselected.
     */
    fun getSubmarketsState(
        submarkets: List<EventSubmarketPosition>?,
        topBottomPositions: AnchorTopBottomPositions?,
        selectedAnchorId: String?
    ): EventSubmarketsState {
        /**
         * A null list and an empty list both hide the anchor bar.
         */
        if (submarkets.isNullOrEmpty()) {
            return EventSubmarketsState.Hidden
        }

        val anchors = mutableListOf<EventSubmarketAnchorVO>()
        var selectedPosition: Int? = null

        var anchorId: String? = selectedAnchorId

        if (anchorId == null) {
            if (topBottomPositions != null) {
                // Example: posIndex values [0, 12, 30] with bottomVisiblePosition 20 give
                // indexOfLast 1, so "submarket_anchor_1" is selected. With bottomVisiblePosition
                // 0, no entry qualifies and the index is -1.
                val index =
                    submarkets.indexOfLast { it.posIndex < topBottomPositions.bottomVisiblePosition }
                anchorId = if (index != -1) {
                    "submarket_anchor_$index"
                } else {
                    null
                }
            }
        }

        /**
         * Falls back to the first anchor when no explicit id was given and either the positions
         * were null or no submarket qualified.
         */
        anchorId = anchorId ?: "submarket_anchor_${0}"

        submarkets.forEachIndexed { index, submarket ->
            val id = "submarket_anchor_$index"
            val isSelected = id == anchorId

            if (isSelected) {
                selectedPosition = index
            }

            anchors += EventSubmarketAnchorVO(
                id = id,
                name = submarket.name,
                position = submarket.posIndex,
                isSelected = isSelected
            )
        }

        /**
         * topVisibleSectionId is the selected index only when the change came from scrolling. For
         * null positions or non-scroll changes it is null, so the bar does not re-center itself.
         */
        return EventSubmarketsState.Data(
            submarkets = anchors,
            topVisibleSectionId = if (topBottomPositions?.isChangeByScroll != true) null else selectedPosition
        )
    }

    /**
     * Checks inputs in a fixed order: coupon history first, then the catalog, then the lineup,
     * then whether any quotes exist, then whether a config exists. Each of these checks can return
     * early with a loading, error or empty state. After that it builds one page per tab that has
     * tables. Each table is built with the widget creator up to three times with different
     * trailing flags: once for the tab page, once for favorites and once for the feed. It then
     * adds anchor links, prepends the favorites and feed tabs, and works out the pager scroll
     * target.
     */
    fun map(
        catalogResource: Resource<EventCatalogModel>,
        lineupResource: Resource<LineupData>,
        logos: Map<Int, TeamLogo>,
        tableWidgetCreator: IEventCatalogTableWidgetCreator,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
        optSelectedTab: Optional<String>,
        tablesExtraInfo: EventTablesExtraInfo,
        tabScrollRequest: EventTabScrollRequest?,
        pageScrollRequest: EventPageScrollRequest?,
        pageInnerScrollRequest: EventPageInnerScrollRequest?,
        wasContentShown: Boolean,
        couponHistoryInfoBundle: CouponHistoryInfoBundle,
        appFeatures: AppFeatures
    ): EventInfoBundle {
        // Coupon history is checked first, so a loading or failing history blanks the whole screen
        // even when the catalog is ready.
        if (couponHistoryInfoBundle is CouponHistoryInfoBundle.Loading) {
            return EventInfoBundle.loadingState()
        } else if (couponHistoryInfoBundle is CouponHistoryInfoBundle.Error) {
            return EventInfoBundle.errorState(couponHistoryInfoBundle.errorData)
        }

        // Only Info remains after the two checks above, so this cast matches the last subclass.
        val couponHistoryInfo = couponHistoryInfoBundle as CouponHistoryInfoBundle.Info

        // Keeps the Success resource itself; its payload is read later as catalog.data.
        val catalog = when (catalogResource) {
            is Resource.Loading -> return EventInfoBundle.loadingState()
            is Resource.Error -> return EventInfoBundle.errorState(catalogResource.getErrorData())
            is Resource.Failure -> return EventInfoBundle.errorState(catalogResource.getErrorData())
            is Resource.Success -> catalogResource
        }

        val lineupResourceContent = when (lineupResource) {
            is Resource.Loading -> return EventInfoBundle.loadingState()
            is Resource.Error -> return EventInfoBundle.errorState(lineupResource.getErrorData())
            is Resource.Failure -> return EventInfoBundle.errorState(lineupResource.getErrorData())
            is Resource.Success -> lineupResource
        }

        // If no event kind carries a quote with non-zero event and quote ids, the screen shows the
        // empty state with the coupon history still on top.
        val quotesBundle = getEventQuotesBundle(lineupResourceContent.data)
        if (quotesBundle.quotesByEventKind.isEmpty()) {
            return EventInfoBundle.emptyState(couponHistoryInfo.items)
        }

        // A null line type is treated as UPCOMING when picking the config. A missing config for
        // that discipline and line type also leads to the empty state.
        val config = catalog.data.getActualConfig(
            lineupResourceContent.data.disciplineId,
            lineupResourceContent.data.lineType ?: LineType.UPCOMING
        ) ?: return EventInfoBundle.emptyState(couponHistoryInfo.items)

        val tabsInfo = getTabs(config, quotesBundle, optSelectedTab)
        var actualSelectedTab = tabsInfo.actualSelectedTab
        // Copied into a mutable list because the favorites and feed tabs are inserted at index 0
        // later.
        val tabVOs = tabsInfo.tabVOs.toMutableList()

        val pages = mutableListOf<EventQuotesPage>()

        // Collects favorite tables across all tabs; favoritesTableIds keeps a table that appears
        // in several tabs from being added twice.
        val allFavoritesItems = mutableListOf<FavoriteItem>()
        val favoritesTableIds = mutableSetOf<String>()

        // Sub events keyed by event id; the bundle below adds the main event, which replaces any
        // sub event with the same id.
        val allEvents = lineupResourceContent.data.subEvents.associateBy { event -> event.eventId }

        val feedItems = mutableListOf<IViewObject>()

        // Per tab, the config groups that got a submarket header, in page order.
        // fillPagesWithLinksToAnchor reads them to list group titles.
        val anchorsPerTab = mutableMapOf<String, MutableList<EventCatalogGroupModel>>()

        // Set only when pageInnerScrollRequest targets a tab that actually produced a page. It is
        // returned so the caller knows the request was applied.
        var initialPositionToScroll: EventPageInnerScrollRequest? = null

        // A single shared input passed to every getWidgets call, combining the main event, all
        // events by id, the blocked flag, quote states and changes, extra table info, both quote
        // indexes, logos and feature flags.
        val bundle = EventCatalogGeneralInfoBundle(
            lineupResourceContent.data.mainEvent,
            lineupResourceContent.data.mainEvent.eventId.let { allEvents.plus(it to lineupResourceContent.data.mainEvent) },
            lineupResourceContent.data.mainEvent.isBlocked,
            quoteStates,
            quoteChanges,
            tablesExtraInfo,
            quotesBundle.quotesByEventKind,
            quotesBundle.quotesByEventID,
            logos,
            appFeatures
        )

        // Events by kind, with the main event overwriting any sub event of the same kind. Headers
        // use it to look up the score and comment for a group's event kind.
        val eventKindType =
            lineupResourceContent.data.subEvents.associateBy { it.kind }.toMutableMap()
        eventKindType[lineupResourceContent.data.mainEvent.kind] = lineupResourceContent.data.mainEvent

        // Iterates in the insertion order of getTabs, which follows the config, so pages appear in
        // config tab order.
        tabsInfo.tablesByTab.forEach { (tabId, tables) ->
            if (tables.isNotEmpty()) {
                // Cannot be null, because getTabs writes tabs and tablesByTab under the same key
                // at the same time.
                val tabConfig = tabsInfo.tabs[tabId]!!

                // Items mirrored into the feed; they are filled only for tabs with
                // isFavoriteActionEnabled.
                val preLoadedItems = mutableListOf<IViewObject>()

                // Stays false until the first table of the tab has been processed, so the first
                // header on a page gets no top divider.
                var isFirstAdded = false
                val page = mutableListOf<IViewObject>()

                val isOneTable = tables.size == 1

                // Consecutive tables with the same groupId share one header. Example: tables in
                // groups A, A, B produce headers before the first A table and before B only.
                var lastSubmarketId: String? = null
                var isSubmarketCreated = false

                // The tab-page build uses flags (false, false), the favorites build uses (false,
                // true) and the feed build uses (true, false).
                tables.forEach { tableModel ->

                    val tableVO = tableWidgetCreator.getWidgets(
                        bundle,
                        tableModel,
                        config,
                        isOneTable,
                        false,
                        false
                    )

                    // A null result adds nothing to the page, but the feed variant below is still
                    // requested and isFirstAdded is still set.
                    if (tableVO != null) {
                        // A favorite table is built in favorites mode only the first time its
                        // favoriteTableId is seen across all tabs.
                        if (tableVO.favoriteTableId in tablesExtraInfo.favoriteTables && tableVO.favoriteTableId !in favoritesTableIds) {
                            val favoritesTableVO = tableWidgetCreator.getWidgets(
                                bundle,
                                tableModel,
                                config,
                                isOneTable,
                                false,
                                true
                            )

                            if (favoritesTableVO != null) {
                                allFavoritesItems += FavoriteItem(tableModel, favoritesTableVO.items)
                                favoritesTableIds += favoritesTableVO.favoriteTableId
                            }
                        }

                        val tableGroupId = tableModel.groupId

                        if (tableGroupId != null) { //submarket header
                            // A groupId missing from the config yields no header, but the table's
                            // items are still appended below.
                            val group = config.groups[tableGroupId]
                            val quotes = eventKindType[group?.eventKind]
                            // When the group is missing, lastSubmarketId is not updated, so the
                            // next table of a known group still gets its header.
                            if (lastSubmarketId != tableModel.groupId && group != null) {
                                // A top divider appears only after the first table, and only when
                                // the page does not already end with a divider, which avoids two
                                // dividers in a row.
                                val items = getSubmarketDivAndSpace(
                                    id = tableModel.eventKindId,
                                    withDivider = isFirstAdded && page.lastOrNull() !is DividerVO
                                )

                                page += items

                                // The same spacing items go into the feed, so the feed shows the
                                // same header layout as the tab.
                                if (tabConfig.isFavoriteActionEnabled) {
                                    preLoadedItems += items
                                }

                                // The score is shown only when the group asks for it and both
                                // score fields of the event for that kind are present; the comment
                                // is shown whenever that event has one.
                                page += EventSubmarketVO(
                                    id = "submarket_${tableModel.eventKindId}_${tableVO.tableId}",
                                    name = StringVO.Plain(group.title.uppercase(Locale.getDefault())),
                                    score = if (group.showScore && quotes?.score1 != null && quotes.score2 != null) {
                                        StringVO.Callback(EventViewModelUtilMapSubmarketClosure(quotes))
                                    } else {
                                        null
                                    },
                                    comment = quotes?.comment?.let { StringVO.Plain(it) }
                                ).also { vo ->
                                    anchorsPerTab.putOrCreate(tabId, group)
                                    // The header is also mirrored into the feed when the tab
                                    // supports the favorite action.
                                    if (tabConfig.isFavoriteActionEnabled) {
                                        preLoadedItems += vo
                                    }
                                }

                                // Recording the group here is what suppresses a duplicate header
                                // for the next table in the same group.
                                lastSubmarketId = tableModel.groupId
                                isSubmarketCreated = true
                            }
                        }

                        // The table's own items always follow its header, or follow the previous
                        // table's items when no new header was added.
                        page += tableVO.items
                    }

                    // The feed variant is requested even when the tab-page build returned null.
                    if (tabConfig.isFavoriteActionEnabled) {
                        val tableVO = tableWidgetCreator.getWidgets(
                            bundle,
                            tableModel,
                            config,
                            isOneTable,
                            true,
                            false
                        )

                        if (tableVO != null) {
                            preLoadedItems += tableVO.items
                        }
                    }

                    isFirstAdded = true
                }

                // A tab that produced no group header still gets a labelled section in the feed,
                // titled with the tab title of its first table.
                if (!isSubmarketCreated && tabConfig.isFavoriteActionEnabled) {
                    feedItems += getSubmarketDivAndSpace(
                        id = "event_catalog_feed_div_space_$tabId",
                        withDivider = false
                    )

                    feedItems += EventSubmarketVO(
                        id = "event_catalog_feed_$tabId",
                        name = StringVO.Plain(tables.first().tabTitle),
                        score = null,
                        comment = null
                    )
                }

                // The feed grows tab by tab, so its sections follow config tab order.
                feedItems += preLoadedItems

                // Coupon history sits on top of every tab page.
                val items = couponHistoryInfo.items + page

                // An inner scroll request for this tab wins and is remembered for the result.
                // Otherwise the page scrolls to 0 only when coupon history asked to scroll to top,
                // and null keeps the current position.
                val scrollInitialPosition =
                    if (pageInnerScrollRequest != null && pageInnerScrollRequest.tabId == tabId) {
                        initialPositionToScroll = pageInnerScrollRequest
                        pageInnerScrollRequest.position
                    } else {
                        if (couponHistoryInfo.shouldScrollToTop) {
                            0
                        } else {
                            null
                        }
                    }

                // showAnchors later decides whether anchor links are appended; isSubmarketCreated
                // records whether any group header exists on this page.
                val quotesPage = EventQuotesPage(
                    tabId,
                    items,
                    scrollInitialPosition,
                    tables.first().tabTitle,
                    tabConfig.showAnchors,
                    isSubmarketCreated
                )

                pages.add(quotesPage)
            }
        }

        // Runs before the favorites and feed pages are inserted, so only config tab pages can
        // receive anchor links.
        fillPagesWithLinksToAnchor(pages, anchorsPerTab, tabsInfo)

        // favorites
        var submarketPositions: List<EventSubmarketPosition>? = null
        if (allFavoritesItems.isNotEmpty()) {
            // On the first display with no explicit pager request, the favorites tab takes the
            // selection away from the first config tab.
            if (pageScrollRequest == null && !wasContentShown) {
                tabVOs[0] = tabVOs[0].copy(
                    isSelected = false
                )

                actualSelectedTab = FAVORITE_TAB_ID
            }

            // When content was already shown or a pager request exists, the favorites tab is
            // selected only if it was already the selected tab.
            val isSelected = actualSelectedTab == FAVORITE_TAB_ID
            val tabVO = EventTabItemVO(
                FAVORITE_TAB_ID,
                EventTabItemVO.Type.Image(ImageVO.Resource(R.drawable.ic_event_subscription)),
                isSelected
            )
            // The favorites tab and page both go to index 0, keeping tabVOs and pages aligned by
            // position.
            tabVOs.add(0, tabVO)

            val page = getFavoriteQuotesPage(
                eventKindType,
                config,
                allFavoritesItems,
                couponHistoryInfo
            )

            pages.add(0, page)
        } else {
            // With no favorites left, a stale favorites selection falls back to the first page's
            // id, or to null when there are no pages.
            if (actualSelectedTab == FAVORITE_TAB_ID) {
                actualSelectedTab = pages.firstOrNull()?.id
            }
        }

        // feed
        if (feedItems.isNotEmpty()) {
            // Inserted at index 0 after favorites, so the final order is feed, favorites, then
            // config tabs. The feed tab is never auto-selected.
            val tabVO = EventTabItemVO(
                FEED_TAB_ID,
                EventTabItemVO.Type.Text(StringVO.Resource(R.string.event_catalog_feed)),
                actualSelectedTab == FEED_TAB_ID
            )
            tabVOs.add(0, tabVO)

            pages.add(
                0,
                EventQuotesPage(
                    FEED_TAB_ID,
                    couponHistoryInfo.items + feedItems,
                    if (couponHistoryInfo.shouldScrollToTop) 0 else null,
                    "feed"
                )
            )
        }

        // Submarket positions are computed only for a regular tab page; the favorites and feed
        // pages leave them null.
        val page = pages.firstOrNull {
            it.id == actualSelectedTab
        }

        if (page != null) {
            if (actualSelectedTab != FAVORITE_TAB_ID && actualSelectedTab != FEED_TAB_ID) {
                submarketPositions = getSubmarketPositionsInfo(page.items)
            }
        }

        // Checked after the favorites and feed pages are added, so the empty state appears only
        // when none of the three kinds of page exists.
        if (pages.isEmpty()) {
            return EventInfoBundle.emptyState(couponHistoryInfo.items)
        }

        val eventPageScrollRequest = if (pageScrollRequest != null) {
            pageScrollRequest
        } else {
            // Once content has been shown, the pager stays on the current tab. Before that it
            // opens at the selected tab, or at the first page when that tab has no page.
            if (wasContentShown) {
                // indexOfFirst gives -1 when no tab carries the selected id, and this branch
                // passes that value on unchanged.
                val selectedTabIndex = tabVOs.indexOfFirst { it.id == actualSelectedTab }

                EventPageScrollRequest(selectedTabIndex, false)
            } else {
                // Example: tabs [feed, favorites, A, B] with B selected give index 3. An id with
                // no tab gives -1, which is raised to 0.
                EventPageScrollRequest(tabVOs.indexOfFirst { it.id == actualSelectedTab }.coerceAtLeast(0), false)
            }
        }
        // The tab bar is hidden when no tab VOs exist, for instance when only a feed or favorites
        // page was possible but none was built.
        return EventInfoBundle(
            pagesState = EventPagesState(
                pages,
                pageScrollRequest = eventPageScrollRequest,
                showPager = true
            ),
            tabsState = if (tabVOs.isEmpty()) {
                EventTabsState.Hidden
            } else {
                EventTabsState.Data(tabVOs, tabScrollRequest)
            },
            actualSelectedTab = actualSelectedTab,
            submarketPositions = submarketPositions,
            pageInnerScrollRequest = initialPositionToScroll
        )
    }

    /**
     * For each page with showAnchors, appends a block made of a top divider (skipped when the page
     * already ends with one), an 8dp spacer and a bottom divider. Then it adds one link per anchor
     * tab, with 1dp dividers between links but none after the last. Each link shows the tab title,
     * the anchor tab's table count and up to three of that tab's group titles.
     */
    private fun fillPagesWithLinksToAnchor(
        pages: MutableList<EventQuotesPage>,
        anchorsPerTab: Map<String, List<EventCatalogGroupModel>>,
        tabsInfo: TabsInfo
    ) {
        // Only tabs that survived filtering in getTabs are in tabsInfo.tabs, so a config anchor
        // tab with no matching quotes gets no link.
        val anchorsTabs = tabsInfo.tabs.values.filter { it.isAnchor }

        if (anchorsTabs.isNotEmpty()) {
            if (pages.isNotEmpty()) {
                pages.indices.forEach { pageIndex ->
                    val page = pages[pageIndex]
                    if (page.showAnchors) {
                        val linkItems = anchorsTabs.mapIndexed { positionIndex, posTab ->
                            val tables = tabsInfo.tablesByTab[posTab.id]!!
                            val anchors = anchorsPerTab[posTab.id]
                            val count = anchors?.size ?: 0

                            val anchorsStringBuilder = StringBuilder()

                            if (anchors != null) {
                                // Example: five groups give maxItems 3 and the text "A, B, C".
                                // Because count is over 3, the right text is built by a callback
                                // from the builder; with zero groups the text is empty and
                                // rightText is null.
                                val maxItems = Ints.min(3, count)

                                for (anchorIndex in 0 until maxItems) {
                                    anchorsStringBuilder.append(anchors[anchorIndex].title)
                                    if (anchorIndex < maxItems - 1) {
                                        anchorsStringBuilder.append(", ")
                                    }
                                }
                            }

                            listOf(
                                EventAnchorLinkVO(
                                    id = "anchor_link_${positionIndex}_${page.id}",
                                    leftText = StringVO.Plain(posTab.title),
                                    rightText = if (count > 3) {
                                        StringVO.Callback(EventViewModelUtilFillPagesWithLinksToAnchorAnchorLinksDescriptionClosure1x1(anchorsStringBuilder))
                                    } else {
                                        anchorsStringBuilder.toString().takeIf { it.isNotEmpty() }
                                            ?.let { text ->
                                                StringVO.Plain(text)
                                            }
                                    },
                                    count = StringVO.Plain(tables.size.toString()),
                                    tabId = posTab.id
                                ),
                                if (anchorsTabs.size - 1 != positionIndex) {
                                    DividerVO.getDivider(
                                        "anchor_divider_${page.id}_$positionIndex",
                                        SizeVO.Dip(1),
                                        1,
                                        ColorVO.Attribute(R.attr.color_500_a20)
                                    )
                                } else {
                                    null
                                }
                            ).filterNotNull()
                        }.flatten()

                        val allItems = listOfNotNull(
                            if (pages[pageIndex].items.lastOrNull() is DividerVO) {
                                null
                            } else {
                                DividerVO.getDivider(
                                    "anchor_divider_${page.id}_top",
                                    SizeVO.Dip(1),
                                    1,
                                    ColorVO.Attribute(R.attr.color_500_a20)
                                )
                            },
                            DividerVO.getDivider(
                                "anchor_space_${page.id}_center",
                                SizeVO.Dip(8),
                                1,
                                ColorVO.Attribute(R.attr.color_150)
                            ),
                            DividerVO.getDivider(
                                "anchor_divider_${page.id}_bottom",
                                SizeVO.Dip(1),
                                1,
                                ColorVO.Attribute(R.attr.color_500_a20)
                            )
                        ) + linkItems

                        // Pages are replaced with copies because items is rebuilt by concatenation
                        // rather than changed in place.
                        pages[pageIndex] =
                            pages[pageIndex].copy(items = pages[pageIndex].items + allItems)
                    }
                }
            }
        }
    }

    /**
     * Records each submarket header's position as index - 1, which points at the spacer placed
     * just before the header. Indices include the coupon-history items at the top. Example:
     * [history, spacer, header A, ...] gives posIndex 1 for A. Returns null for fewer than two
     * headers, since a single anchor is not worth showing.
     */
    private fun getSubmarketPositionsInfo(items: List<IViewObject>): List<EventSubmarketPosition>? {
        val submarkets = mutableListOf<EventSubmarketPosition>()
        items.forEachIndexed { index, vo ->
            when (vo) {
                is EventSubmarketVO -> {
                    submarkets += EventSubmarketPosition(
                        name = vo.name,
                        posIndex = index - 1
                    )
                }
            }
        }

        return if (submarkets.isEmpty() || submarkets.size == 1) {
            null
        } else {
            submarkets
        }
    }

    /**
     * Builds the favorites page from items collected across tabs. Items are grouped by groupId in
     * first-seen order. Ungrouped items get one header per tab, titled with the tab title, while
     * grouped items get one header per known config group. Coupon history is placed on top, as on
     * the other pages.
     */
    private fun getFavoriteQuotesPage(
        eventsByEventKindID: Map<String, EventData>,
        config: EventCatalogConfigModel,
        favoriteItems: List<FavoriteItem>,
        couponHistoryInfoBundle: CouponHistoryInfoBundle.Info
    ): EventQuotesPage {
        val preItems = mutableListOf<IViewObject>()
        val groupedByGroupIds = favoriteItems.groupBy { it.tableInfo.groupId }

        // groups missing from the config are skipped without advancing the index
        var index = 0
        groupedByGroupIds.forEach { entry ->
            val (_, items) = entry

            val groupId = entry.key

            if (groupId == null) {
                // Items are regrouped by tabId and flattened, so each tab forms one run. The fold
                // carries the previous tabId, and a header is emitted only when the tabId changes.
                // Example: tabs X, Y, X become X, X, Y with two headers.
                items
                    .groupBy { it.tableInfo.tabId }
                    .values
                    .flatten()
                    .fold(null) { s: String?, acc: FavoriteItem ->
                        if (acc.tableInfo.tabId != s) {
                            preItems += getSubmarketDivAndSpace(
                                id = acc.tableInfo.eventKindId,
                                withDivider = index != 0 && preItems.lastOrNull() !is DividerVO
                            )

                            preItems += EventSubmarketVO(
                                id = "submarket_${acc.tableInfo.eventKindId}_${acc.tableInfo.tableId}",
                                name = StringVO.Plain(acc.tableInfo.tabTitle.uppercase(Locale.getDefault())),
                                score = null,
                                comment = null
                            )
                        }

                        preItems += acc.items

                        acc.tableInfo.tabId
                    }
            } else {
                // A group absent from the config drops all its favorite items, and index is not
                // advanced.
                val group = config.groups[groupId] ?: return@forEach

                val quotes = eventsByEventKindID[group.eventKind]

                // Falls back to groupId for the spacing ids when the group has no event kind.
                preItems += getSubmarketDivAndSpace(
                    id = group.eventKind ?: groupId,
                    withDivider = index != 0 && preItems.lastOrNull() !is DividerVO
                )

                // Unlike on tab pages, the header id repeats the event kind twice instead of
                // adding the table id.
                preItems += EventSubmarketVO(
                    id = "submarket_${group.eventKind}_${group.eventKind}",
                    name = StringVO.Plain(group.title.uppercase(Locale.getDefault())),
                    score = if (group.showScore && quotes?.score1 != null && quotes.score2 != null) {
                        StringVO.Callback(EventViewModelUtilGetFavoriteQuotesPageClosure(quotes))
                    } else {
                        null
                    },
                    comment = quotes?.comment?.let { StringVO.Plain(it) }
                )

                val flattenItems = arrayListOf<IViewObject>()

                items.forEach { flattenItems += it.items }

                preItems += flattenItems
            }

            // Counts only emitted groups, so the first group that actually produces a header gets
            // no top divider.
            index++
        }

        return EventQuotesPage(
            FAVORITE_TAB_ID,
            couponHistoryInfoBundle.items + preItems,
            if (couponHistoryInfoBundle.shouldScrollToTop) 0 else null,
            "favorite"
        )
    }

    /**
     * Returns an optional 1dp divider followed by an 8dp spacer, with ids derived from the given
     * id, so two calls with the same id produce items with equal ids. Callers place a submarket
     * header right after these items, which getSubmarketPositionsInfo relies on.
     */
    private fun getSubmarketDivAndSpace(id: String, withDivider: Boolean): List<IViewObject> {
        val items = mutableListOf<IViewObject>()

        if (withDivider) {
            items += DividerVO.getDivider(
                "submarket_top_divider_$id",
                SizeVO.Dip(1),
                1,
                backgroundColor = ColorVO.Attribute(R.attr.color_500_a20)
            )
        }

        items += DividerVO.getDivider(
            "submarket_top_space_$id",
            SizeVO.Dip(8),
            1,
            backgroundColor = ColorVO.Attribute(R.attr.color_150)
        )

        return items
    }

    /**
     * Filters each tab's tables with a predicate built from the config and quotes. A Group keeps
     * only its passing items and is dropped when none pass; a Single is kept only when its table
     * passes. Tabs left with nothing are absent from both maps. Tab VOs follow the insertion order
     * of the maps, which is config order.
     */
    private fun getTabs(
        config: EventCatalogConfigModel,
        quotesBundle: QuotesBundle,
        optSelectedTab: Optional<String>
    ): TabsInfo {
        val tablesByTabId = mutableMapOf<String, MutableList<EventCatalogAbstractTableInfoModel>>()
        val tabs = mutableMapOf<String, EventCatalogTabModel>()
        val filter = EventViewModelUtilGetTabsClosure(config, quotesBundle)

        config.tabs.forEach { tabModel ->
            tabModel.tablesInfo.forEach { abstractModel ->
                val filteredModel = when (abstractModel) {
                    is EventCatalogAbstractTableInfoModel.Group -> {
                        val filtered = abstractModel.items
                            .filter(filter)

                        if (filtered.isEmpty()) {
                            null
                        } else {
                            abstractModel.copy(items = filtered)
                        }
                    }
                    is EventCatalogAbstractTableInfoModel.Single -> {
                        abstractModel.takeIf { filter(it.table) }
                    }
                }

                if (filteredModel != null) {
                    tabs[tabModel.id] = tabModel
                    tablesByTabId.putOrCreate(
                        tabModel.id,
                        filteredModel,
                        EventViewModelUtilGetTabsClosure2
                    )
                }
            }
        }

        val tabVOs = mutableListOf<EventTabItemVO>()
        // A requested tab id is used as is, even when that tab was filtered out; in that case no
        // tab VO is marked selected. Without a request, the first tab with tables is selected.
        val selectedTabId = optSelectedTab.toNullable() ?: tablesByTabId.keys.firstOrNull()

        tablesByTabId.forEach { (id, _) ->
            val tabModel = tabs[id]

            if (tabModel != null) {
                // Popular tabs show an icon instead of their title.
                val type = if (tabModel.isPopular) {
                    EventTabItemVO.Type.Image(ImageVO.Resource(R.drawable.ic_event_popular))
                } else {
                    EventTabItemVO.Type.Text(StringVO.Plain(tabModel.title))
                }

                tabVOs += EventTabItemVO(id, type, id == selectedTabId)
            }
        }

        return TabsInfo(
            tabVOs,
            tablesByTabId,
            tabs,
            selectedTabId
        )
    }

    /**
     * Walks the main event first and then the sub events, indexing each quote under its event's
     * kind and under its event's id. Quotes with a zero event id or zero quote id are left out of
     * both indexes.
     */
    private fun getEventQuotesBundle(
        lineup: LineupData
    ): QuotesBundle {
        val quotesByEventKind = HashMap<String, MutableMap<Int, QuoteData>>()
        val quotesByEventID = HashMap<Int, MutableMap<Int, QuoteData>>()

        (listOf(lineup.mainEvent) + lineup.subEvents).forEach { event ->
            event.subcategories.forEach { subcategories ->
                subcategories.quotes.forEach { quote ->
                    if (quote.eventId != 0 && quote.quoteId != 0) {
                        quotesByEventKind.putOrCreate(event.kind, quote.quoteId, quote)
                        quotesByEventID.putOrCreate(event.eventId, quote.quoteId, quote)
                    }
                }
            }
        }

        return QuotesBundle(quotesByEventKind, quotesByEventID)
    }

    /**
     * Keys each coupon's sale state by its marker; with duplicate markers, the later item wins.
     */
    fun mapCouponHistoryState(
        items: List<CouponHistoryItemVO>
    ): Map<String, CouponSaleState> {
        val result = HashMap<String, CouponSaleState>()

        items.forEach {
            result[it.marker] = it.couponSaleVO
        }

        return result
    }

    /**
     * Scans the current states, skipping NotSellable and SellingTemporaryBlocked. As soon as a
     * current amount is higher than the latest amount for the same marker, it returns a Change
     * from the latest price to the current one. Example: current 12.5 and latest 10.0 give a
     * Change from the 10.0 text to the 12.5 text. Without any rise, it reports the last sellable
     * price seen in iteration order, or Empty when none was seen.
     */
    fun getEventSaleChange(
        currentCouponInfo: Map<String, CouponSaleState>,
        latestCouponInfo: Map<String, CouponSaleState>
    ): EventSaleChangeState {
        var sellableCouponPrice: String? = null

        currentCouponInfo.forEach { (marker, state) ->
            if (state !is CouponSaleState.NotSellable && state !is CouponSaleState.SellingTemporaryBlocked) {
                val price: String
                val priceFloat: Double
                if (state is CouponSaleState.Selling) {
                    price = state.formattedAmount
                    priceFloat = state.amount
                } else {
                    // Besides Selling, the only state this branch reads prices from is Sellable.
                    state as CouponSaleState.Sellable

                    price = state.formattedAmount
                    priceFloat = state.amount
                }

                sellableCouponPrice = price

                // A marker missing from the latest map never produces a Change, but its price
                // still counts as sellable.
                latestCouponInfo[marker]?.let { nextState ->
                    if (nextState is CouponSaleState.Sellable) {
                        if (priceFloat > nextState.amount) {
                            return EventSaleChangeState.Change(
                                fromPrice = nextState.formattedAmount,
                                toPrice = price
                            )
                        }
                    }
                    if (nextState is CouponSaleState.Selling) {
                        if (priceFloat > nextState.amount) {
                            return EventSaleChangeState.Change(
                                fromPrice = nextState.formattedAmount,
                                toPrice = price
                            )
                        }
                    }
                }
            }
        }

        val sellableCouponPriceResult = sellableCouponPrice

        return if (sellableCouponPriceResult != null) {
            EventSaleChangeState.SellableCouponExist(isColored = true, price = sellableCouponPriceResult)
        } else {
            EventSaleChangeState.Empty
        }
    }

    /**
     * Collects the main event id and all sub event ids; the set drops duplicates.
     */
    fun getAllEventIds(lineupData: LineupData): Set<Int> {
        val result = HashSet<Int>()

        result += lineupData.mainEvent.eventId

        lineupData.subEvents.forEach {
            result += it.eventId
        }

        return result
    }

    /**
     * Builds the coupon-history block shown at the top of pages. Data whose event filter is not
     * yet Some reports Loading. Any other non-Data state gives an empty Info that does not scroll.
     * The header text depends on the sale change state. Expanded history adds the coupon items and
     * a 6dp space, and a 1dp divider always closes the block.
     */
    fun map(
        couponHistoryState: CouponHistoryState,
        isCouponHistoryExpanded: Boolean,
        saleChangeState: EventSaleChangeState,
        isScrollToCouponsRequested: Boolean
    ): CouponHistoryInfoBundle {
        if (couponHistoryState is CouponHistoryState.Data) {
            if (couponHistoryState.optEventIdsFilter !is Some) {
                return CouponHistoryInfoBundle.Loading
            }

            val items = mutableListOf<IViewObject>()

            val text = when (saleChangeState) {
                is EventSaleChangeState.SellableCouponExist -> {
                    StringVO.Resource(R.string.coupon_sale_changes_sell_and_get, saleChangeState.price)
                }
                EventSaleChangeState.Empty -> {
                    StringVO.Resource(R.string.section_bets_by_event)
                }
                is EventSaleChangeState.Change -> {
                    StringVO.Resource(R.string.coupon_sale_changes_to_up, saleChangeState.fromPrice, saleChangeState.toPrice)
                }
            }

            // Destructures a four-element list in the order accent, value text, icon tint and
            // content text; the colored set is used whenever the sale state is colored.
            val (accentColor, valueTextColor, iconTint, contentTextColor) = if (saleChangeState.isColored) {
                listOf(
                    ColorVO.Attribute(R.attr.color_100),
                    ColorVO.Attribute(R.attr.color_blue),
                    ColorVO.Attribute(R.attr.color_100_a60),
                    ColorVO.Attribute(R.attr.color_100_a60)
                )
            } else {
                listOf(
                    ColorVO.Attribute(R.attr.color_900),
                    ColorVO.Attribute(R.attr.color_100),
                    ColorVO.Attribute(R.attr.color_900_a60),
                    ColorVO.Attribute(R.attr.color_900_a80)
                )
            }

            items += EventCouponCountVO(
                leftText = text,
                leftTextColor = accentColor,
                rightTextColor = valueTextColor,
                count = StringVO.Plain(couponHistoryState.items.size.toString()),
                iconTint = iconTint,
                isOpen = isCouponHistoryExpanded,
                couponText = contentTextColor
            )

            if (isCouponHistoryExpanded) {
                items += couponHistoryState.items

                items += DividerVO.getDivider(
                    "event_coupon_history_space_after",
                    SizeVO.Dip(6),
                    1
                )
            }

            items += DividerVO.getDivider(
                "event_coupon_history_divider_after",
                SizeVO.Dip(1),
                1,
                ColorVO.Attribute(R.attr.color_500_a20)
            )

            // isScrollToCouponsRequested becomes shouldScrollToTop, which makes every page's
            // initial scroll position 0.
            return CouponHistoryInfoBundle.Info(
                items,
                isScrollToCouponsRequested
            )
        } else {
            return CouponHistoryInfoBundle.Info(
                emptyList(),
                false
            )
        }
    }

    /**
     * Indexes quotes of the main event and of the sub events by composite id. Child quotes are
     * added after main quotes, so a child quote with the same composite id replaces the main one.
     * The events map lets the main event override a sub event with the same id. The update list
     * holds main-event updates first.
     */
    fun getCompoundUpdateBundle(
        lineupData: LineupData
    ): CompoundUpdateBundle {
        val (mainEventQuoteMap, mainEventQuotes) = grabQuotesMap(listOf(lineupData.mainEvent))
        val (childrenEventQuoteMap, childrenEventQuotes) = grabQuotesMap(lineupData.subEvents)

        val eventsMap = lineupData.subEvents.associateBy { it.eventId }.plus(lineupData.mainEvent.eventId to lineupData.mainEvent)
        val events = (lineupData.subEvents + lineupData.mainEvent)
        val quotesMap = HashMap<CompositeQuoteID, QuoteData>().also {
            it.putAll(mainEventQuoteMap)
            it.putAll(childrenEventQuoteMap)
        }

        return CompoundUpdateBundle(
            quotesMap,
            eventsMap,
            mainEventQuotes + childrenEventQuotes,
            events
        )
    }

    /**
     * Skips quotes with zero event or quote ids. Each update is tagged with the owning event's id
     * rather than the quote's own eventId. A later quote with the same composite id replaces the
     * earlier one in the map, while the update list keeps both.
     */
    private fun grabQuotesMap(events: List<EventData>): Pair<Map<CompositeQuoteID, QuoteData>, List<QuoteUpdate<QuoteData>>> {
        val quotesMap = HashMap<CompositeQuoteID, QuoteData>()
        val quoteUpdates = ArrayList<QuoteUpdate<QuoteData>>()

        events.forEach { event ->
            event.subcategories.forEach { subcategories ->
                subcategories.quotes.forEach { quote ->
                    if (quote.eventId != 0 && quote.quoteId != 0) {
                        quoteUpdates += QuoteUpdate(event.eventId, quote)
                        quotesMap[quote.getCompositeQuoteId()] = quote
                    }
                }
            }
        }

        return quotesMap to quoteUpdates
    }

    /**
     * The key combines four fields, so quotes sharing event and quote ids but differing in
     * paramValue or isFlexParam are kept apart.
     */
    private fun QuoteData.getCompositeQuoteId(): CompositeQuoteID =
        CompositeQuoteID(
            eventId = this.eventId,
            quoteId = this.quoteId,
            paramValue = this.paramValue,
            isFlexParam = this.isFlexParam
        )

    /**
     * Only composite ids present in both maps get an entry, so new and removed quotes yield no
     * change. The parameter change is NONE unless both parameter values are non-null.
     */
    fun mapToQuoteChanges(
        prevQuoteMap: Map<CompositeQuoteID, QuoteData>,
        currentQuoteMap: Map<CompositeQuoteID, QuoteData>
    ): Map<CompositeQuoteID, QuoteChangeVO> {
        val result = HashMap<CompositeQuoteID, QuoteChangeVO>()

        currentQuoteMap.forEach { (compositeID, nextQuote) ->
            val currentQuote = prevQuoteMap[compositeID]

            if (currentQuote != null) {
                val paramChange = if (currentQuote.paramValue != null && nextQuote.paramValue != null) {
                    // The null checks above do not smart-cast these properties, so they are read
                    // again with !!.
                    Change.create(currentQuote.paramValue!!, nextQuote.paramValue!!)
                } else {
                    Change.NONE
                }
                val quoteChange = Change.create(currentQuote.value, nextQuote.value)

                result[compositeID] = QuoteChangeVO(
                    quoteId = compositeID.quoteId,
                    paramValueChange = paramChange,
                    value = quoteChange
                )
            }
        }

        return result
    }
}
