/*
 * Models a parsed rich-text document as a tree of immutable nodes, each carrying an id, a set of
 * anchor ids and a list of scopes. Leaf nodes hold text tokens, media URLs or nothing, while
 * lists, spoilers, tables and tab containers hold further RTEntity values, so content nests to any
 * depth. Because the hierarchy is sealed, a `when` expression over RTEntity must cover every
 * subclass, and adding one breaks each such expression until it is handled.
 */
package com.welmedor.rtparser.base.api.data

/**
 * The three abstract properties are the only contract every node shares, so code walking the tree
 * generically can use them without knowing the concrete subclass.
 */
sealed class RTEntity {
    abstract val id: String
    abstract val anchorIds: Set<String>
    abstract val scopes: List<RTEntityScope>

    data class Text(
        override val id: String,
        override val anchorIds: Set<String>,
        val tokens: List<TextToken>,
        val alignment: TextAlignment?,
        override val scopes: List<RTEntityScope>,
    ) : RTEntity()

    data class Caption(
        override val id: String,
        override val anchorIds: Set<String>,
        val tokens: List<TextToken>,
        val alignment: TextAlignment?,
        override val scopes: List<RTEntityScope>,
    ) : RTEntity()

    data class Break(
        override val id: String,
        override val anchorIds: Set<String>,
        override val scopes: List<RTEntityScope>,
    ) : RTEntity()

    data class Image(
        override val id: String,
        override val anchorIds: Set<String>,
        val url: String,
        val caption: String?,
        val alt: String?,
        override val scopes: List<RTEntityScope>,
    ) : RTEntity()

    data class Video(
        override val id: String,
        override val anchorIds: Set<String>,
        val caption: String,
        val url: String,
        override val scopes: List<RTEntityScope>,
    ) : RTEntity()

    /**
     * Each element of items is the whole content of one list item, so an item can mix text, images
     * and nested RTList nodes; level is stored as given, with no check against actual nesting
     * depth.
     */
    data class RTList(
        override val id: String,
        override val anchorIds: Set<String>,
        val isOrdered: Boolean,
        val level: Int,
        val items: List<List<RTEntity>>,
        override val scopes: List<RTEntityScope>,
    ) : RTEntity()

    data class Spoiler(
        override val id: String,
        override val anchorIds: Set<String>,
        val header: List<RTEntity>,
        val body: List<RTEntity>,
        override val scopes: List<RTEntityScope>,
    ) : RTEntity()

    /**
     * head is nullable and held apart from body, so code rendering a table handles the header row
     * separately.
     */
    data class Table(
        override val id: String,
        override val anchorIds: Set<String>,
        val head: Row?,
        val body: List<Row>,
        override val scopes: List<RTEntityScope>
    ) : RTEntity() {

        data class Row(
            override val id: String,
            override val anchorIds: Set<String>,
            val content: List<Cell>,
            override val scopes: List<RTEntityScope>
        ) : RTEntity()

        // isHeader belongs to each cell, independent of whether its row sits in head or body.
        data class Cell(
            override val id: String,
            override val anchorIds: Set<String>,
            val isHeader: Boolean,
            val content: List<RTEntity>,
            override val scopes: List<RTEntityScope>
        ) : RTEntity()
    }

    /**
     * defaultTab is a separate nullable Tab value; nothing here ties it to an element of tabs.
     */
    data class TabsContainer(
        override val id: String,
        override val anchorIds: Set<String>,
        val tabs: List<Tab>,
        val defaultTab: Tab?,
        override val scopes: List<RTEntityScope>
    ) : RTEntity() {
        data class Tab(
            override val id: String,
            override val anchorIds: Set<String>,
            val header: List<RTEntity>,
            val content: List<RTEntity>,
            override val scopes: List<RTEntityScope>
        ) : RTEntity()
    }

    /**
     * Button is itself sealed, so a `when` can match Button as one branch or its subclasses
     * individually.
     */
    sealed class Button : RTEntity() {
        data class Link(
            override val id: String,
            override val anchorIds: Set<String>,
            val url: String,
            val targetAnchorId: String?,
            val caption: String?,
            val target: String?,
            override val scopes: List<RTEntityScope>,
        ) : Button()
    }
}
