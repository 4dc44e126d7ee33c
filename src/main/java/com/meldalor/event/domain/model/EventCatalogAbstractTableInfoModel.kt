/*
 * Lets a single table and a group of tables be handled the same way by exposing one shared set of
 * table fields. Single forwards every field to its wrapped table. Group takes every field from its
 * first item, so the rest of the list affects none of these values.
 */
package com.meldalor.event.domain.model

sealed class EventCatalogAbstractTableInfoModel() {
    abstract val tableId: String
    abstract val sortOrder: Long
    abstract val groupId: String?
    abstract val tabId: String
    abstract val tabTitle: String
    abstract val eventKindId: String
    abstract val title: String

    data class Single(val table: EventCatalogTableInfoModel) : EventCatalogAbstractTableInfoModel() {
        override val tableId
            get() = table.id
        override val sortOrder
            get() = table.sortOrder
        override val groupId
            get() = table.groupId
        override val tabId
            get() = table.tabId
        override val tabTitle
            get() = table.tabTitle
        override val eventKindId
            get() = table.eventKindId
        /**
         * A null table title is reported as an empty string, and Group does the same.
         */
        override val title
            get() = table.title ?: ""
    }

    data class Group(val items: List<EventCatalogTableInfoModel>) : EventCatalogAbstractTableInfoModel() {
        /**
         * Every getter in Group reads items[0], so an empty list throws IndexOutOfBoundsException
         * as soon as any field is read.
         */
        override val tableId
            get() = items[0].id
        override val sortOrder
            get() = items[0].sortOrder
        override val groupId
            get() = items[0].groupId
        override val tabId
            get() = items[0].tabId
        override val tabTitle
            get() = items[0].tabTitle
        override val eventKindId
            get() = items[0].eventKindId
        override val title
            get() = items[0].title ?: ""
    }
}
