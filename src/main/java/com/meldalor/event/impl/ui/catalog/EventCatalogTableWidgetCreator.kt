/*
 * Turns one catalog table description, single or grouped, into an ordered list of view objects
 * headed by a table header for an event catalog screen. The public entry point picks one of three
 * private mappers by table kind and grid id, and each mapper follows the same steps. It derives
 * the compound and favorite ids and reads saved per-table state to decide expansion and custom
 * widget mode. It then checks whether any of the table's quotes are locked in a combo, asks the
 * matching injected creator for content only when the table is expanded, and finally prepends the
 * header. The response carries the compound id, favorite id and item list.
 */
package com.meldalor.event.impl.ui.catalog

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.event.api.domain.db.CompositeFavoriteTableID
import com.meldalor.event.api.domain.model.EventCatalogAbstractTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogConfigModel
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogTableType
import com.meldalor.event.commons.ui.model.EventCatalogCreatorResponse
import com.meldalor.event.commons.ui.model.EventCatalogTableCompoundID
import com.meldalor.event.commons.ui.vo.eventquote.EventTableHeaderVO
import com.meldalor.event.impl.R

/**
 * Holds one plain creator per table type, plus a single creator for special tables and one for
 * grouped tables.
 */
class EventCatalogTableWidgetCreator(
    private val plainTableCreators: Map<EventCatalogTableType, IEventCatalogPlainTableCreator>,
    private val specialTableCreator: IEventCatalogSpecialTableCreator,
    private val groupedTableCreator: IEventCatalogGroupTableCreator
) : IEventCatalogTableWidgetCreator {
    /**
     * The four boolean flags are used only to pick the default expansion state and the header's
     * expandable and favorite-action flags; none of them is passed to the content creators.
     */
    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogAbstractTableInfoModel,
        config: EventCatalogConfigModel,
        isOnlyOneTable: Boolean,
        isFeed: Boolean,
        isFavorite: Boolean,
        isFirstTable: Boolean
    ): EventCatalogCreatorResponse? {
        // Returns null when a single table has neither a plain nor a special grid id, or when the
        // plain mapper finds no creator. A Single with both ids set is mapped as plain, because
        // the plain branch is checked first.
        return when (tableInfo) {
            is EventCatalogAbstractTableInfoModel.Group -> {
                mapGroupedTables(
                    tableInfo.items,
                    infoBundle,
                    config,
                    isOnlyOneTable,
                    isFeed,
                    isFavorite,
                    isFirstTable
                )
            }
            is EventCatalogAbstractTableInfoModel.Single -> {
                when {
                    tableInfo.table.plainGridId != null -> {
                        mapPlainTable(
                            tableInfo.table.plainGridId!!,
                            infoBundle,
                            tableInfo.table,
                            config,
                            isOnlyOneTable,
                            isFeed,
                            isFavorite,
                            isFirstTable
                        )
                    }
                    tableInfo.table.specialGridId != null -> {
                        mapSpecialTable(
                            tableInfo.table.specialGridId!!,
                            infoBundle,
                            tableInfo.table,
                            config,
                            isOnlyOneTable,
                            isFeed,
                            isFavorite,
                            isFirstTable
                        )

                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Builds the header, optional content and a trailing divider for a table laid out on a grid
     * from config.tables.
     */
    private fun mapPlainTable(
        grid: String,
        bundle: EventCatalogGeneralInfoBundle,
        table: EventCatalogTableInfoModel,
        config: EventCatalogConfigModel,
        isOnlyOneTable: Boolean,
        isFeed: Boolean,
        isFavorite: Boolean,
        isFirstTable: Boolean
    ): EventCatalogCreatorResponse? {
        // Returning before any work means a table type with no registered creator yields null
        // rather than a header with no content.
        val creator = plainTableCreators[table.type] ?: return null
        val items = mutableListOf<IViewObject>()
        val compoundID = EventCatalogTableCompoundID(table.tabId, table.id)
        // The favorite key combines discipline, event kind, grid and tab, so the same grid on
        // another tab or discipline is a separate favorite.
        val favoriteID = CompositeFavoriteTableID(
            bundle.eventData.tournamentInfo.disciplineId,
            table.eventKindId,
            grid,
            table.tabId
        )
        val isFavoriteTable = favoriteID in bundle.tablesExtraInfo.favoriteTables
        // Rules are checked in order. In feed or favorites mode, saved state wins and otherwise
        // only favorites open. For tables with the favorite action, saved state wins and otherwise
        // main, sole or first tables open. All other tables are always expanded. Example: isFeed
        // true, isFavorite false and no saved entry give false, so the table starts collapsed.
        val expanded = when {
            isFeed || isFavorite -> bundle.tablesExtraInfo.expandableTables[compoundID] ?: isFavorite
            table.favoriteActionEnabled -> when {
                compoundID in bundle.tablesExtraInfo.expandableTables -> {
                    bundle.tablesExtraInfo.expandableTables[compoundID] ?: isFirstTable
                }
                table.isMainTable || isOnlyOneTable || isFirstTable -> true
                else -> false
            }
            else -> true
        }
        // A saved toggle state for this table wins; with none, the table opens in custom widget
        // mode exactly when it supports it.
        val customWidgetMode =
            bundle.tablesExtraInfo.tablesCustomWidgetMode[compoundID] ?: table.isCustomWidgetModeAvailable()

        // The toggle can be offered only for an expanded table that supports custom widget mode;
        // the content creator may later narrow this.
        var customWidgetModeAvailable = if (expanded) table.isCustomWidgetModeAvailable() else false
        // Quote states count only for the main event and the events in bundle.events; the rest are
        // dropped before the lock check.
        val eventIDs = setOf(bundle.eventData.eventId) + bundle.events.keys.map { it }
        val filteredQuoteStates = bundle.quoteStates.filterKeys { it.eventId in eventIDs }
        val eventKindsQuotes = bundle.quotesByEventKind[table.eventKindId] ?: mapOf()
        // Quote ids come from every cell of the table's grid and are resolved against this event
        // kind's quotes by factorId. Cells with no matching quote are skipped, and a missing grid
        // config yields no quotes.
        val gridQuotesIDs = config.tables[table.plainGridId]?.grid?.flatten().orEmpty()
        val gridQuotes = gridQuotesIDs.mapNotNull { eventKindsQuotes[it.factorId] }
        var hasLockedQuotes = false
        // Sets hasLockedQuotes when any grid quote's id appears in some state's combo set for that
        // quote's event kind. The break leaves only the inner loop, so the remaining quotes are
        // still scanned, but the flag never goes back to false.
        for (quote in gridQuotes) {
            for ((_, value) in filteredQuoteStates.entries) {
                val lockedComboQuotes = value.comboQuoteIDs[quote.eventKindId] ?: setOf()
                if (quote.quoteId in lockedComboQuotes) {
                    hasLockedQuotes = true
                    break
                }
            }
        }
        // Content is built only for expanded tables, so a collapsed plain table renders as header
        // plus divider.
        if (expanded) {
            val response = creator.getWidgets(
                infoBundle = bundle,
                tableInfo = table,
                tables = config.tables,
                quotes = eventKindsQuotes,
                isCustomWidgetMode = customWidgetMode
            )
            // The creator's override applies only when the toggle was already allowed. It can
            // therefore hide the toggle but never show it for a table without the mode, and a null
            // override keeps the current value.
            customWidgetModeAvailable = if (!customWidgetModeAvailable) {
                customWidgetModeAvailable
            } else {
                response.overrideCustomWidgetModePossibility ?: customWidgetModeAvailable
            }
            items.addAll(response.items)
        }
        // Unlike the special and grouped mappers, this one appends the divider whether or not the
        // table is expanded.
        items.add(
            DividerVO.Horizontal(
                id = "event_catalog_divider_${table.plainGridId}_${table.eventKindId}",
                dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                height = ISizeVO.Dip(1)
            )
        )
        // The header is inserted at index 0 after the content, so it sits first while still
        // reflecting the toggle availability as adjusted by the creator. Expandability and the
        // favorite action are both on for tables with the favorite action and for any table in
        // feed or favorites mode.
        items.add(
            0,
            EventTableHeaderVO(
                id = compoundID,
                favoriteId = favoriteID,
                favoriteActionEnabled = table.favoriteActionEnabled || isFeed || isFavorite,
                name = IStringVO.Plain(table.title.orEmpty()),
                description = table.description?.let { IStringVO.Plain(it) },
                isSubscribed = isFavoriteTable,
                tableTogglerVisibility = customWidgetModeAvailable,
                isCustomWidgetMode = customWidgetMode,
                isExpandable = table.favoriteActionEnabled || isFeed || isFavorite,
                isExpanded = expanded,
                hasComboFactors = hasLockedQuotes
            )
        )
        return EventCatalogCreatorResponse(compoundID, favoriteID, items)
    }

    /**
     * Follows the same flow as mapPlainTable for tables backed by config.specialTables. It never
     * returns null, defaults custom widget mode to true and adds a divider only when collapsed.
     */
    private fun mapSpecialTable(
        grid: String,
        bundle: EventCatalogGeneralInfoBundle,
        table: EventCatalogTableInfoModel,
        config: EventCatalogConfigModel,
        isOnlyOneTable: Boolean,
        isFeed: Boolean,
        isFavorite: Boolean,
        isFirstTable: Boolean
    ): EventCatalogCreatorResponse {
        val items = mutableListOf<IViewObject>()
        val compoundID = EventCatalogTableCompoundID(table.tabId, table.id)
        val favoriteID = CompositeFavoriteTableID(
            bundle.eventData.tournamentInfo.disciplineId,
            table.eventKindId,
            grid,
            table.tabId
        )
        val isFavoriteTable = favoriteID in bundle.tablesExtraInfo.favoriteTables
        val expanded = when {
            isFeed || isFavorite -> bundle.tablesExtraInfo.expandableTables[compoundID] ?: isFavorite
            table.favoriteActionEnabled -> when {
                compoundID in bundle.tablesExtraInfo.expandableTables -> bundle.tablesExtraInfo.expandableTables[compoundID] ?: isFirstTable
                table.isMainTable || isOnlyOneTable || isFirstTable -> true
                else -> false
            }
            else -> true
        }
        val customWidgetMode =
            bundle.tablesExtraInfo.tablesCustomWidgetMode[compoundID] ?: true
        val eventIDs = setOf(bundle.eventData.eventId) + bundle.events.keys.map { it }
        val filteredQuoteStates = bundle.quoteStates.filterKeys { it.eventId in eventIDs }
        val eventKindsQuotes = bundle.quotesByEventKind[table.eventKindId] ?: mapOf()
        // Special tables list their quote ids directly, so the ids are looked up without going
        // through grid cells.
        val gridQuotesIDs = config.specialTables[table.specialGridId]?.quotes.orEmpty()
        val gridQuotes = gridQuotesIDs.mapNotNull { eventKindsQuotes[it] }
        var hasLockedQuotes = false
        for (quote in gridQuotes) {
            for ((_, value) in filteredQuoteStates.entries) {
                val lockedComboQuotes = value.comboQuoteIDs[quote.eventKindId] ?: setOf()
                if (quote.quoteId in lockedComboQuotes) {
                    hasLockedQuotes = true
                    break
                }
            }
        }
        // When expanded, the toggle is shown unless the creator's override says otherwise. When
        // collapsed, the toggle is hidden and a divider takes the place of the content.
        val customWidgetModeAvailable = if (expanded) {
            val response = specialTableCreator.getWidgets(
                infoBundle = bundle,
                tableInfo = table,
                tables = config.specialTables,
                quotes = eventKindsQuotes,
                isCustomWidgetMode = customWidgetMode
            )
            items.addAll(response.items)
            response.overrideCustomWidgetModePossibility ?: expanded
        } else {
            items.add(
                DividerVO.Horizontal(
                    id = "event_catalog_divider_${grid}_${table.eventKindId}",
                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                    height = ISizeVO.Dip(1)
                )
            )
            expanded
        }
        items.add(
            0,
            EventTableHeaderVO(
                id = compoundID,
                favoriteId = favoriteID,
                favoriteActionEnabled = table.favoriteActionEnabled || isFeed || isFavorite,
                name = IStringVO.Plain(table.title.orEmpty()),
                description = table.description?.let { IStringVO.Plain(it) },
                isSubscribed = isFavoriteTable,
                tableTogglerVisibility = customWidgetModeAvailable,
                isCustomWidgetMode = customWidgetMode,
                isExpandable = table.favoriteActionEnabled || isFeed || isFavorite,
                isExpanded = expanded,
                hasComboFactors = hasLockedQuotes
            )
        )
        return EventCatalogCreatorResponse(compoundID, favoriteID, items)
    }

    /**
     * Renders several tables under one header, taking the id, favorite key, title, description and
     * expansion state from the first table.
     */
    private fun mapGroupedTables(
        tables: List<EventCatalogTableInfoModel>,
        bundle: EventCatalogGeneralInfoBundle,
        config: EventCatalogConfigModel,
        isOnlyOneTable: Boolean,
        isFeed: Boolean,
        isFavorite: Boolean,
        isFirstTable: Boolean
    ): EventCatalogCreatorResponse {
        val items = mutableListOf<IViewObject>()
        // An empty list throws IndexOutOfBoundsException here. A first table with neither grid id
        // throws NullPointerException at the !! below.
        val firstTable = tables[0]
        val grid = firstTable.plainGridId ?: firstTable.specialGridId!!

        val compoundID = EventCatalogTableCompoundID(firstTable.tabId, firstTable.id)
        val favoriteID = CompositeFavoriteTableID(
            bundle.eventData.tournamentInfo.disciplineId,
            firstTable.eventKindId,
            grid,
            firstTable.tabId
        )
        val isFavoriteTable = favoriteID in bundle.tablesExtraInfo.favoriteTables
        val expanded = when {
            isFeed || isFavorite -> bundle.tablesExtraInfo.expandableTables[compoundID] ?: isFavorite
            firstTable.favoriteActionEnabled -> when {
                compoundID in bundle.tablesExtraInfo.expandableTables -> {
                    bundle.tablesExtraInfo.expandableTables[compoundID] ?: isFirstTable
                }
                firstTable.isMainTable || isOnlyOneTable || isFirstTable -> true
                else -> false
            }
            else -> true
        }
        // A saved toggle state wins; otherwise grouped tables open in custom widget mode.
        val customWidgetMode =
            bundle.tablesExtraInfo.tablesCustomWidgetMode[compoundID] ?: true
        // Whether the toggle can be offered comes from the first table's isParamWidget flag rather
        // than from isCustomWidgetModeAvailable.
        var customWidgetModeAvailable = if (expanded) firstTable.isParamWidget else false
        val eventIDs = setOf(bundle.eventData.eventId) + bundle.events.keys.map { it }
        val filteredQuoteStates = bundle.quoteStates.filterKeys { it.eventId in eventIDs }
        val eventKindsQuotes = bundle.quotesByEventKind[firstTable.eventKindId] ?: mapOf()
        // Cells are gathered from the grid of every table in the group, and tables with no entry
        // in config.tables contribute nothing. All of these quotes are resolved against the first
        // table's event kind only.
        val tablesCells = tables.mapNotNull { it ->
            config.tables[it.plainGridId]?.grid?.flatten()
        }
        val gridQuotesIDs = tablesCells.flatMap { it }
        val gridQuotes = gridQuotesIDs.mapNotNull { eventKindsQuotes[it.factorId] }
        var hasLockedQuotes = false
        for (quote in gridQuotes) {
            for ((_, value) in filteredQuoteStates.entries) {
                val lockedComboQuotes = value.comboQuoteIDs[quote.eventKindId] ?: setOf()
                if (quote.quoteId in lockedComboQuotes) {
                    hasLockedQuotes = true
                    break
                }
            }
        }
        if (expanded) {
            val response = groupedTableCreator.getWidgets(
                infoBundle = bundle,
                config = config,
                tables = tables,
                quotes = eventKindsQuotes,
                isCustomWidgetMode = customWidgetMode
            )
            // As in the plain mapper, the override can only switch an allowed toggle off or keep
            // it.
            customWidgetModeAvailable = if (!customWidgetModeAvailable) {
                customWidgetModeAvailable
            } else {
                response.overrideCustomWidgetModePossibility ?: customWidgetModeAvailable
            }
            items.addAll(response.items)
        } else {
            // A collapsed group gets a divider under its header in place of content, and the
            // divider id uses the first table's grid.
            items.add(
                DividerVO.Horizontal(
                    id = "event_catalog_divider_${grid}_${firstTable.eventKindId}",
                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                    height = ISizeVO.Dip(1)
                )
            )
        }
        items.add(
            0,
            EventTableHeaderVO(
                id = compoundID,
                favoriteId = favoriteID,
                favoriteActionEnabled = firstTable.favoriteActionEnabled || isFeed || isFavorite,
                name = IStringVO.Plain(firstTable.title.orEmpty()),
                description = firstTable.description?.let { IStringVO.Plain(it) },
                isSubscribed = isFavoriteTable,
                tableTogglerVisibility = if (expanded) customWidgetModeAvailable else false,
                isCustomWidgetMode = customWidgetMode,
                isExpandable = firstTable.favoriteActionEnabled || isFeed || isFavorite,
                isExpanded = expanded,
                hasComboFactors = hasLockedQuotes
            )
        )
        return EventCatalogCreatorResponse(compoundID, favoriteID, items)
    }
}
