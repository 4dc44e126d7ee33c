/*
 * Wraps catalog tables as either a single table or a group of tables, so callers read one set of
 * attributes (ID, sort order, group, tab, kind, title) and a tables list whichever case they hold.
 */
package com.meldalor.event.api.domain.model

sealed class EventCatalogAbstractTableInfoModel {
    data class Single(
        val table: EventCatalogTableInfoModel
    ) : EventCatalogAbstractTableInfoModel() {
        override val tableId: String get() = table.id
        override val sortOrder: Long get() = table.sortOrder
        override val groupId: String? get() = table.groupId
        override val tabId: String get() = table.tabId
        override val tabTitle: String get() = table.tabTitle
        override val eventKindId: String get() = table.eventKindId
        /**
         * A null table title becomes an empty string, so title is never null.
         */
        override val title: String get() = table.title ?: ""
        /**
         * Wraps the one table in a list, giving the same shape as Group.
         */
        override val tables: List<EventCatalogTableInfoModel> get() = listOf(table)
    }

    data class Group(
        val items: List<EventCatalogTableInfoModel>
    ) : EventCatalogAbstractTableInfoModel() {
        // all group members share the first item's attributes
        override val tableId: String get() = items[0].id
        /**
         * Items must be non-empty: every getter reads items[0], so an empty group throws
         * IndexOutOfBoundsException.
         */
        override val sortOrder: Long get() = items[0].sortOrder
        override val groupId: String? get() = items[0].groupId
        override val tabId: String get() = items[0].tabId
        override val tabTitle: String get() = items[0].tabTitle
        override val eventKindId: String get() = items[0].eventKindId
        override val title: String get() = items[0].title ?: ""
        override val tables: List<EventCatalogTableInfoModel> get() = items
    }


    abstract val tableId: String
    abstract val sortOrder: Long
    abstract val groupId: String?
    abstract val tabId: String
    abstract val tabTitle: String
    abstract val eventKindId: String
    abstract val title: String
    abstract val tables: List<EventCatalogTableInfoModel>
}
