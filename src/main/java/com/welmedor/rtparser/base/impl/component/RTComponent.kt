/*
 * Models parsed rich-text content as an immutable tree of component nodes rooted in the sealed
 * class RTComponent, where each node carries an identifier and an optional anchor. Most element
 * kinds come as a sealed pair: Text is a leaf holding one string and an optional style, and
 * WithChildren holds a list of arbitrary RTComponent nodes, so trees nest to any depth. Compound
 * elements such as Section, Spoiler, Tooltip, Table, RTList and Tabs hold fixed typed parts
 * instead of a free list. Two interfaces tag nodes: RTTextStyleComponent exposes a style, and
 * RTScopedComponent is a member-less marker that code can test with `is`.
 */
package com.welmedor.rtparser.base.impl.component

import com.welmedor.rtparser.base.impl.jsonparser.RTJsonTextStyle

/**
 * Every nested part, such as Section.Main, Table.Row.Cell or Tabs.TabContent, is itself a direct
 * or indirect subclass, so an exhaustive `when` over RTComponent must cover those parts too, and
 * adding a subclass breaks such `when` expressions until it is handled.
 */
sealed class RTComponent {
    /**
     * Required on every node, including nested parts like table rows and tab items; nothing here
     * checks that values are unique across a tree.
     */
    abstract val uuid: String
    /**
     * Nullable, so a consumer must handle nodes that have no anchor.
     */
    abstract val anchorId: String?

    interface RTTextStyleComponent {
        // Null means no style was supplied for this node.
        val textStyle: RTJsonTextStyle?
    }

    /**
     * Declares no members; membership is fixed only by which types implement it, for example
     * Header and Paragraph but not Div, Span or Break.
     */
    interface RTScopedComponent

    /**
     * Holds content whose kind is not one of the named elements, kept in the same Text or
     * WithChildren shape as the others.
     */
    sealed class Undefined : RTComponent() {
        /**
         * Text variants are plain classes rather than data classes, so equals compares references,
         * and a data-class parent that contains them compares structurally only down to these
         * nodes.
         */
        class Text(
            override val uuid: String,
            override val anchorId: String?,
            val text: String,
            override val textStyle: RTJsonTextStyle?,
        ) : Undefined(), RTTextStyleComponent

        /**
         * Unlike Header, Paragraph and most other WithChildren variants, the Undefined, Div and
         * Span versions also carry a style for the whole child list.
         */
        class WithChildren(
            override val uuid: String,
            override val anchorId: String?,
            val children: List<RTComponent>,
            override val textStyle: RTJsonTextStyle?,
        ) : Undefined(), RTTextStyleComponent
    }

    /**
     * Same two shapes as Undefined, with a separate type so consumers can tell block containers
     * apart.
     */
    sealed class Div : RTComponent() {
        class Text(
            override val uuid: String,
            override val anchorId: String?,
            val text: String,
            override val textStyle: RTJsonTextStyle?,
        ) : Div(), RTTextStyleComponent

        class WithChildren(
            override val uuid: String,
            override val anchorId: String?,
            val children: List<RTComponent>,
            override val textStyle: RTJsonTextStyle?,
        ) : Div(), RTTextStyleComponent
    }

    /**
     * Same two shapes again, kept distinct from Div for inline content.
     */
    sealed class Span : RTComponent() {
        class Text(
            override val uuid: String,
            override val anchorId: String?,
            val text: String,
            override val textStyle: RTJsonTextStyle?
        ) : Span(), RTTextStyleComponent

        class WithChildren(
            override val uuid: String,
            override val anchorId: String?,
            val children: List<RTComponent>,
            override val textStyle: RTJsonTextStyle?,
        ) : Span(), RTTextStyleComponent
    }

    /**
     * Carries no content beyond the shared identifier and anchor.
     */
    data class Break(
        override val uuid: String,
        override val anchorId: String?
    ) : RTComponent()

    /**
     * Always has both parts; an empty side is an empty children list, not null.
     */
    data class Section(
        override val uuid: String,
        override val anchorId: String?,
        val main: Main,
        val aside: Aside
    ) : RTComponent() {
        /**
         * Has its own uuid and anchorId, separate from those of the enclosing Section.
         */
        data class Main(
            override val uuid: String,
            override val anchorId: String?,
            val children: List<RTComponent>
        ) : RTComponent()

        /**
         * Structured like Main, so both columns are traversed the same way.
         */
        data class Aside(
            override val uuid: String,
            override val anchorId: String?,
            val children: List<RTComponent>
        ) : RTComponent()
    }

    /**
     * The level is declared once on the sealed parent so code can read it without knowing whether
     * the header is Text or WithChildren.
     */
    sealed class Header : RTComponent(), RTScopedComponent {
        /**
         * Any Int is accepted; no range is enforced here.
         */
        abstract val level: Int

        class Text(
            override val uuid: String,
            override val anchorId: String?,
            override val level: Int,
            val text: String,
            override val textStyle: RTJsonTextStyle?
        ) : Header(), RTTextStyleComponent

        /**
         * Carries no style of its own, so styling must come from the children.
         */
        class WithChildren(
            override val uuid: String,
            override val anchorId: String?,
            override val level: Int,
            val children: List<RTComponent>
        ) : Header()
    }

    /**
     * Unlike Header, this type has no level.
     */
    sealed class SubHeader : RTComponent(), RTScopedComponent {
        class Text(
            override val uuid: String,
            override val anchorId: String?,
            val text: String,
            override val textStyle: RTJsonTextStyle?
        ) : SubHeader(), RTTextStyleComponent

        class WithChildren(
            override val uuid: String,
            override val anchorId: String?,
            val children: List<RTComponent>
        ) : SubHeader()
    }

    /**
     * Text and WithChildren follow the same pattern as SubHeader.
     */
    sealed class Term : RTComponent(), RTScopedComponent {
        class Text(
            override val uuid: String,
            override val anchorId: String?,
            val text: String,
            override val textStyle: RTJsonTextStyle?
        ) : Term(), RTTextStyleComponent

        class WithChildren(
            override val uuid: String,
            override val anchorId: String?,
            val children: List<RTComponent>
        ) : Term()
    }

    /**
     * Text and WithChildren follow the same pattern as SubHeader.
     */
    sealed class Caption : RTComponent(), RTScopedComponent {
        class Text(
            override val uuid: String,
            override val anchorId: String?,
            val text: String,
            override val textStyle: RTJsonTextStyle?
        ) : Caption(), RTTextStyleComponent

        class WithChildren(
            override val uuid: String,
            override val anchorId: String?,
            val children: List<RTComponent>
        ) : Caption()
    }

    /**
     * caption and alt are nullable, while url is required.
     */
    data class Image(
        override val uuid: String,
        override val anchorId: String?,
        val url: String,
        val caption: String?,
        val alt: String?
    ) : RTComponent()

    /**
     * caption and target are non-null here, unlike LinkButton, and useAlias is a nullable Boolean,
     * so it has three states: true, false and null.
     */
    data class Link(
        override val uuid: String,
        override val anchorId: String?,
        val useAlias: Boolean?,
        val url: String,
        val caption: String,
        val target: String,
        val targetAnchorId: String?
    ) : RTComponent()

    /**
     * Same fields as Link except useAlias, and caption and target may be null.
     */
    data class LinkButton(
        override val uuid: String,
        override val anchorId: String?,
        val url: String,
        val targetAnchorId: String?,
        val caption: String?,
        val target: String?
    ) : RTComponent()

    /**
     * Text and WithChildren follow the same pattern as SubHeader.
     */
    sealed class Quote : RTComponent(), RTScopedComponent {
        class Text(
            override val uuid: String,
            override val anchorId: String?,
            val text: String,
            override val textStyle: RTJsonTextStyle?
        ) : Quote(), RTTextStyleComponent

        class WithChildren(
            override val uuid: String,
            override val anchorId: String?,
            val children: List<RTComponent>
        ) : Quote()
    }

    /**
     * Text and WithChildren follow the same pattern as SubHeader.
     */
    sealed class Paragraph : RTComponent(), RTScopedComponent {
        class Text(
            override val uuid: String,
            override val anchorId: String?,
            val text: String,
            override val textStyle: RTJsonTextStyle?
        ) : Paragraph(), RTTextStyleComponent

        class WithChildren(
            override val uuid: String,
            override val anchorId: String?,
            val children: List<RTComponent>
        ) : Paragraph()
    }

    /**
     * Text and WithChildren follow the same pattern as SubHeader.
     */
    sealed class SmallText : RTComponent(), RTScopedComponent {
        class Text(
            override val uuid: String,
            override val anchorId: String?,
            val text: String,
            override val textStyle: RTJsonTextStyle?
        ) : SmallText(), RTTextStyleComponent

        class WithChildren(
            override val uuid: String,
            override val anchorId: String?,
            val children: List<RTComponent>
        ) : SmallText()
    }

    /**
     * Always carries both parts; each part is independently either plain text or a child list.
     */
    data class Spoiler(
        override val uuid: String,
        override val anchorId: String?,
        val header: SpoilerHeader,
        val body: SpoilerBody
    ) : RTComponent() {
        /**
         * Marked scoped like the other titled parts, whereas the Spoiler itself is not.
         */
        sealed class SpoilerHeader : RTComponent(), RTScopedComponent {
            class Text(
                override val uuid: String,
                override val anchorId: String?,
                val text: String,
                override val textStyle: RTJsonTextStyle?
            ) : SpoilerHeader(), RTTextStyleComponent

            class WithChildren(
                override val uuid: String,
                override val anchorId: String?,
                val children: List<RTComponent>
            ) : SpoilerHeader()
        }

        /**
         * Same two shapes as the header part.
         */
        sealed class SpoilerBody : RTComponent(), RTScopedComponent {
            class Text(
                override val uuid: String,
                override val anchorId: String?,
                val text: String,
                override val textStyle: RTJsonTextStyle?
            ) : SpoilerBody(), RTTextStyleComponent

            class WithChildren(
                override val uuid: String,
                override val anchorId: String?,
                val children: List<RTComponent>
            ) : SpoilerBody()
        }
    }

    /**
     * The caption is a plain String, while content can be styled text or a nested tree.
     */
    data class Tooltip(
        override val uuid: String,
        override val anchorId: String?,
        val caption: String,
        val content: Content
    ) : RTComponent() {
        /**
         * Not marked scoped, unlike the Spoiler parts.
         */
        sealed class Content : RTComponent() {
            class Text(
                override val uuid: String,
                override val anchorId: String?,
                val text: String,
                override val textStyle: RTJsonTextStyle?
            ) : Content(), RTTextStyleComponent

            class WithChildren(
                override val uuid: String,
                override val anchorId: String?,
                val children: List<RTComponent>
            ) : Content()
        }
    }

    /**
     * Both caption and url are required.
     */
    data class Video(
        override val uuid: String,
        override val anchorId: String?,
        val caption: String,
        val url: String
    ) : RTComponent()

    /**
     * A null head means the table has no head row; body is always present, though its rows may be
     * empty.
     */
    data class Table(
        override val uuid: String,
        override val anchorId: String?,
        val head: Head?,
        val body: Body
    ) : RTComponent() {
        /**
         * Holds exactly one Row, so a head cannot span several rows.
         */
        data class Head(
            override val uuid: String,
            override val anchorId: String?,
            val row: Row,
        ) : RTComponent(), RTScopedComponent

        /**
         * Rows are ordered; nothing here checks that they all have the same number of cells.
         */
        data class Body(
            override val uuid: String,
            override val anchorId: String?,
            val rows: List<Row>,
        ) : RTComponent(), RTScopedComponent

        /**
         * Cells are kept in column order as a List.
         */
        data class Row(
            override val uuid: String,
            override val anchorId: String?,
            val cells: List<Cell>
        ) : RTComponent() {
            /**
             * isHeader is stored per cell, so a body cell can be flagged as a header cell
             * independently of Head.
             */
            data class Cell(
                override val uuid: String,
                override val anchorId: String?,
                val isHeader: Boolean,
                val items: List<Item>
            ) : RTComponent() {
                /**
                 * A cell holds a list of these, so it can mix plain text items and nested trees.
                 */
                sealed class Item : RTComponent() {
                    class Text(
                        override val uuid: String,
                        override val anchorId: String?,
                        val text: String,
                        override val textStyle: RTJsonTextStyle?
                    ) : Item(), RTTextStyleComponent

                    class WithChildren(
                        override val uuid: String,
                        override val anchorId: String?,
                        val children: List<RTComponent>
                    ) : Item()
                }
            }
        }
    }

    /**
     * isOrdered is a single flag for the whole list, and each element is either text or a child
     * tree.
     */
    data class RTList(
        override val uuid: String,
        override val anchorId: String?,
        val isOrdered: Boolean,
        val elements: List<Item>
    ) : RTComponent(), RTScopedComponent {
        /**
         * Elements do not wrap nested RTList values directly; a sublist has to appear inside a
         * WithChildren child list.
         */
        sealed class Item : RTComponent() {
            class Text(
                override val uuid: String,
                override val anchorId: String?,
                val text: String,
                override val textStyle: RTJsonTextStyle?
            ) : Item(), RTTextStyleComponent

            class WithChildren(
                override val uuid: String,
                override val anchorId: String?,
                val children: List<RTComponent>
            ) : Item()
        }
    }

    /**
     * Tab titles and tab bodies are stored apart: items holds the titles, and data maps keys to
     * body content.
     */
    data class Tabs(
        override val uuid: String,
        override val anchorId: String?,
        val items: TabItems,
        val data: TabData
    ) : RTComponent() {
        /**
         * Wraps the list of TabItem values in a node with its own uuid and anchor.
         */
        data class TabItems(
            override val uuid: String,
            override val anchorId: String?,
            val items: List<TabItem>,
        ) : RTComponent() {
            /**
             * Each TabItem holds a list of Tab titles rather than a single one.
             */
            data class TabItem(
                override val uuid: String,
                override val anchorId: String?,
                val tabs: List<Tab>,
            ) : RTComponent(), RTScopedComponent {
                /**
                 * Same Text or WithChildren pattern, holding what a tab title shows.
                 */
                sealed class Tab : RTComponent() {
                    class Text(
                        override val uuid: String,
                        override val anchorId: String?,
                        val text: String,
                        override val textStyle: RTJsonTextStyle?
                    ) : Tab(), RTTextStyleComponent

                    class WithChildren(
                        override val uuid: String,
                        override val anchorId: String?,
                        val children: List<RTComponent>
                    ) : Tab()
                }
            }
        }

        /**
         * Not an RTComponent, so it has no uuid or anchorId; selectedId is nullable, and nothing
         * here ensures that it is a key in byId, so byId[selectedId] can return null.
         */
        class TabData(
            val byId: Map<String, TabContent>,
            val selectedId: String?
        )

        /**
         * The values stored in TabData.byId, each either text or a child tree.
         */
        sealed class TabContent : RTComponent(), RTScopedComponent {
            class Text(
                override val uuid: String,
                override val anchorId: String?,
                val text: String,
                override val textStyle: RTJsonTextStyle?
            ) : TabContent(), RTTextStyleComponent

            class WithChildren(
                override val uuid: String,
                override val anchorId: String?,
                val children: List<RTComponent>
            ) : TabContent()
        }
    }
}
