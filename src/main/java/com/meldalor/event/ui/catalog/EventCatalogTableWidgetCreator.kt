/*
 * Turns one catalog table description into a list of UI items that starts with a table header,
 * picking a grouped, plain or special path. getWidgets dispatches on the table model. A group goes
 * to the grouped creator. A single table goes to the plain creator registered for its type when it
 * has a plain grid id, or else to the special creator when it has a special grid id. Each path
 * works out expansion from tablesExtraInfo and the screen flags, asks its delegate for items only
 * when expanded and otherwise emits one divider. It then puts the header at index 0 and wraps the
 * list with the table's compound and favorite ids.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.event.domain.db.CompositeFavoriteTableID
import com.meldalor.event.domain.model.EventCatalogAbstractTableInfoModel
import com.meldalor.event.domain.model.EventCatalogConfigModel
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventCatalogTableType
import com.meldalor.event.ui.holder.eventquote.EventTableHeaderVO

/**
 * Plain creators are looked up by table type, so a type with no entry in the map produces no
 * widgets at all.
 */
class EventCatalogTableWidgetCreator(
    private val plainTableCreators: Map<EventCatalogTableType, IEventCatalogPlainTableCreator>,
    private val specialTableCreator: IEventCatalogSpecialTableCreator,
    private val groupedTableCreator: IEventCatalogGroupTableCreator
) : IEventCatalogTableWidgetCreator {
    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogAbstractTableInfoModel,
        config: EventCatalogConfigModel,
        isOnlyOneTable: Boolean,
        isFeed: Boolean,
        isFavorite: Boolean
    ): EventCatalogCreatorResponse? {
        return when (tableInfo) {
            is EventCatalogAbstractTableInfoModel.Group -> mapGroupedTables(
                tableInfo.items, infoBundle, config, isOnlyOneTable, isFeed, isFavorite
            )
            is EventCatalogAbstractTableInfoModel.Single -> {
                when {
                    // The plain grid id is checked first, so a table carrying both ids takes the
                    // plain path; a table with neither yields null.
                    tableInfo.table.plainGridId != null -> {
                        mapPlainTable(
                            tableInfo.table.plainGridId,
                            infoBundle,
                            tableInfo.table,
                            config,
                            isOnlyOneTable,
                            isFeed,
                            isFavorite
                        )
                    }
                    tableInfo.table.specialGridId != null -> {
                        mapSpecialTable(
                            tableInfo.table.specialGridId,
                            infoBundle,
                            tableInfo.table,
                            config,
                            isOnlyOneTable,
                            isFeed,
                            isFavorite
                        )
                    }
                    else -> null
                }
            }

        }
    }

    /**
     * Returns null when no plain creator is registered for the table's type, so such a table is
     * dropped entirely, header included.
     */
    private fun mapPlainTable(
        grid: String,
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        config: EventCatalogConfigModel,
        isOnlyOneTable: Boolean,
        isFeed: Boolean,
        isFavorite: Boolean
    ): EventCatalogCreatorResponse? {
        return plainTableCreators[tableInfo.type]?.let { creator ->
            val tableIdCompound = EventCatalogTableCompoundID(tableInfo.tabId, tableInfo.id)
            val favoriteTableID = CompositeFavoriteTableID(
                infoBundle.eventData.disciplineId,
                tableInfo.eventKindId,
                grid,
                tableInfo.tabId
            )
            mutableListOf<Any>().apply {
                val isTableFavorite = infoBundle.tablesExtraInfo.favoriteTables.contains(
                    favoriteTableID
                )
                // In the normal catalog, a table without the favorite action is always expanded.
                // With the favorite action, a stored entry wins; with no entry, it opens only when
                // it is the main or only table. In feed or favorite mode, the stored entry wins,
                // otherwise isFavorite decides, so a favorites screen defaults to expanded and a
                // feed to collapsed.
                val isExpanded = if (!isFeed && !isFavorite) {
                    if (tableInfo.favoriteActionEnabled) {
                        if (infoBundle.tablesExtraInfo.expandableTables.containsKey(tableIdCompound)) {
                            infoBundle.tablesExtraInfo.expandableTables[tableIdCompound] ?: false
                        } else {
                            tableInfo.isMainTable || isOnlyOneTable
                        }
                    } else {
                        true
                    }
                } else {
                    infoBundle.tablesExtraInfo.expandableTables[tableIdCompound] ?: isFavorite
                }
                // A stored per-table mode wins; otherwise the table's own availability flag is the
                // default. The special and grouped paths default to true instead.
                val isCustomWidgetShown =
                    infoBundle.tablesExtraInfo.tablesCustomWidgetMode[tableIdCompound] ?: tableInfo.isCustomWidgetModeAvailable
                // This is the value sent to the header. It can only be true for an expanded table
                // whose custom widget mode is available.
                var isActuallyCustomWidgetShown =
                    if (isExpanded && tableInfo.isCustomWidgetModeAvailable) {
                        true
                    } else {
                        false
                    }
                if (isExpanded) {
                    // quotesByEventKind must hold the table's event kind; otherwise the !! throws
                    // instead of returning null.
                    val response = creator.getWidgets(
                        infoBundle,
                        tableInfo,
                        config.tables,
                        infoBundle.quotesByEventKind[tableInfo.eventKindId]!!,
                        isCustomWidgetShown
                    )

                    // The delegate's override is applied only while the flag is still true. A null
                    // override keeps true, while a false override turns the header's custom widget
                    // state off.
                    if (isActuallyCustomWidgetShown) {
                        response.overrideCustomWidgetModePossibility?.also {
                            isActuallyCustomWidgetShown = it
                        }
                    }

                    addAll(response.items)
                } else {
                    // A collapsed table shows a 1dp divider instead of rows. Its key combines the
                    // plain grid id and event kind.
                    add(
                        DividerVO.getDivider(
                            "event_catalog_divider_${tableInfo.plainGridId}_${tableInfo.eventKindId}",
                            SizeVO.Dip(1),
                            1,
                            ColorVO.Attribute(
                                R.attr.color_500_a20
                            )
                        )
                    )
                }
                // The header is inserted after the items are built so that it always comes first,
                // whether the list holds rows or only the divider. Its actions are enabled by
                // favoriteActionEnabled or by feed or favorite mode, and a missing title becomes
                // an empty string.
                add(
                    0,
                    EventTableHeaderVO(
                        tableIdCompound,
                        favoriteTableID,
                        tableInfo.favoriteActionEnabled || isFeed || isFavorite,
                        StringVO.Plain(tableInfo.title ?: ""),
                        tableInfo.description?.let { StringVO.Plain(it) },
                        isTableFavorite,
                        isActuallyCustomWidgetShown,
                        isCustomWidgetShown,
                        tableInfo.favoriteActionEnabled || isFeed || isFavorite,
                        isExpanded
                    )
                )
            }.let {
                // The ids travel with the items so the caller can match later toggles back to this
                // table.
                EventCatalogCreatorResponse(tableIdCompound, favoriteTableID, it)
            }
        }
    }

    /**
     * Unlike the plain path, this always returns a response, because a single special creator
     * serves every type.
     */
    private fun mapSpecialTable(
        grid: String,
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        config: EventCatalogConfigModel,
        isOnlyOneTable: Boolean,
        isFeed: Boolean,
        isFavorite: Boolean
    ): EventCatalogCreatorResponse {
        val tableIdCompound = EventCatalogTableCompoundID(tableInfo.tabId, tableInfo.id)
        val favoriteTableID = CompositeFavoriteTableID(
            infoBundle.eventData.disciplineId,
            tableInfo.eventKindId,
            grid,
            tableInfo.tabId
        )
        return mutableListOf<Any>().apply {
            val isTableFavorite = infoBundle.tablesExtraInfo.favoriteTables.contains(
                favoriteTableID
            )
            val isExpanded = if (!isFeed && !isFavorite) {
                if (tableInfo.favoriteActionEnabled) {
                    if (infoBundle.tablesExtraInfo.expandableTables.containsKey(tableIdCompound)) {
                        infoBundle.tablesExtraInfo.expandableTables[tableIdCompound] ?: false
                    } else {
                        tableInfo.isMainTable || isOnlyOneTable
                    }
                } else {
                    true
                }
            } else {
                infoBundle.tablesExtraInfo.expandableTables[tableIdCompound] ?: isFavorite
            }
            // With no stored mode, the custom widget is assumed shown.
            val isCustomWidgetShown =
                infoBundle.tablesExtraInfo.tablesCustomWidgetMode[tableIdCompound] ?: true
            // With no availability check here, any expanded special table starts with the custom
            // widget reported as shown.
            var isActuallyCustomWidgetShown = if (isExpanded) {
                true
            } else {
                false
            }
            if (isExpanded) {
                // The same quotes precondition applies: a missing event kind throws through !!.
                val response = specialTableCreator.getWidgets(
                    infoBundle,
                    tableInfo,
                    config.specialTables,
                    infoBundle.quotesByEventKind[tableInfo.eventKindId]!!,
                    isCustomWidgetShown
                )
                addAll(response.items)

                // The override is read after the items are added. That order does not matter,
                // because the items are already fixed and only the header flag changes.
                if (isExpanded && isActuallyCustomWidgetShown) {
                    response.overrideCustomWidgetModePossibility?.also {
                        isActuallyCustomWidgetShown = it
                    }
                }
            } else {
                // The divider key uses the grid passed in, which is the special grid id.
                add(
                    DividerVO.getDivider(
                        "event_catalog_divider_${grid}_${tableInfo.eventKindId}",
                        SizeVO.Dip(1),
                        1,
                        ColorVO.Attribute(
                            R.attr.color_500_a20
                        )
                    )
                )
            }
            add(
                0,
                EventTableHeaderVO(
                    tableIdCompound,
                    favoriteTableID,
                    tableInfo.favoriteActionEnabled || isFeed || isFavorite,
                    StringVO.Plain(tableInfo.title ?: ""),
                    tableInfo.description?.let { StringVO.Plain(it) },
                    isTableFavorite,
                    isActuallyCustomWidgetShown,
                    isCustomWidgetShown,
                    tableInfo.favoriteActionEnabled || isFeed || isFavorite,
                    isExpanded
                )
            )
        }.let {
            EventCatalogCreatorResponse(tableIdCompound, favoriteTableID, it)
        }
    }

    /**
     * The first table stands in for the whole group and supplies the ids, expansion state, title
     * and description. An empty list throws at tables[0].
     */
    private fun mapGroupedTables(
        tables: List<EventCatalogTableInfoModel>,
        infoBundle: EventCatalogGeneralInfoBundle,
        config: EventCatalogConfigModel,
        isOnlyOneTable: Boolean,
        isFeed: Boolean,
        isFavorite: Boolean
    ): EventCatalogCreatorResponse {
        val tableInfo = tables[0]
        // The plain grid id is preferred. If the first table has neither id, !! throws.
        val gridId = tableInfo.plainGridId ?: tableInfo.specialGridId!!
        val tableIdCompound = EventCatalogTableCompoundID(tableInfo.tabId, tableInfo.id)
        val favoriteTableID = CompositeFavoriteTableID(
            infoBundle.eventData.disciplineId,
            tableInfo.eventKindId,
            gridId,
            tableInfo.tabId
        )
        return mutableListOf<Any>().apply {
            val isTableFavorite = infoBundle.tablesExtraInfo.favoriteTables.contains(
                favoriteTableID
            )
            val isExpanded = if (!isFeed && !isFavorite) {
                if (tableInfo.favoriteActionEnabled) {
                    if (infoBundle.tablesExtraInfo.expandableTables.containsKey(tableIdCompound)) {
                        infoBundle.tablesExtraInfo.expandableTables[tableIdCompound] ?: false
                    } else {
                        tableInfo.isMainTable || isOnlyOneTable
                    }
                } else {
                    true
                }
            } else {
                infoBundle.tablesExtraInfo.expandableTables[tableIdCompound] ?: isFavorite
            }
            // As on the special path, the custom widget is assumed shown when nothing is stored.
            val isCustomWidgetShown =
                infoBundle.tablesExtraInfo.tablesCustomWidgetMode[tableIdCompound] ?: true
            // For a group, the starting value comes from the first table's isParamWidget flag
            // rather than from custom widget availability.
            var isActuallyCustomWidgetShown =
                if (isExpanded) {
                    tableInfo.isParamWidget
                } else {
                    false
                }
            if (isExpanded) {
                // The grouped creator gets the whole config and every table in the group, but only
                // the first table's event kind is used to pick quotes.
                val response = groupedTableCreator.getWidgets(
                    infoBundle,
                    config,
                    tables,
                    infoBundle.quotesByEventKind[tableInfo.eventKindId]!!,
                    isCustomWidgetShown
                )
                // A non-null override from the grouped creator replaces the flag only when the
                // first table allowed it.
                if (isActuallyCustomWidgetShown) {
                    response.overrideCustomWidgetModePossibility?.also {
                        isActuallyCustomWidgetShown = it
                    }
                }
                addAll(response.items)
            } else {
                // A collapsed group shows one divider for the whole group, keyed by the first
                // table's grid and event kind.
                add(
                    DividerVO.getDivider(
                        "event_catalog_divider_${gridId}_${tableInfo.eventKindId}",
                        SizeVO.Dip(1),
                        1,
                        ColorVO.Attribute(
                            R.attr.color_500_a20
                        )
                    )
                )
            }
            add(
                0,
                EventTableHeaderVO(
                    tableIdCompound,
                    favoriteTableID,
                    tableInfo.favoriteActionEnabled || isFeed || isFavorite,
                    StringVO.Plain(tableInfo.title ?: ""),
                    tableInfo.description?.let { StringVO.Plain(it) },
                    isTableFavorite,
                    if (isExpanded) {
                        isActuallyCustomWidgetShown
                    } else {
                        false
                    },
                    isCustomWidgetShown,
                    tableInfo.favoriteActionEnabled || isFeed || isFavorite,
                    isExpanded
                )
            )
        }.let {
            // The response carries the first table's ids, so a toggle on the group header is
            // stored under that table's key.
            EventCatalogCreatorResponse(tableIdCompound, favoriteTableID, it)
        }
    }
}
