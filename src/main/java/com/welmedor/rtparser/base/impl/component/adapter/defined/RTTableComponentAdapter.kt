/*
 * Converts a parsed JSON table into an RTComponent.Table tree and then into an RTEntity.Table, in
 * two separate passes. In the first pass, each createDefinedComponent builds one level from an
 * RTJsonNode and uses the discover helpers to collect typed children. In the second pass, each
 * createEntities walks those components and hands each child back to the factory or to the list
 * overload. The nested adapters cover the head, body, row, cell and cell-content levels. The
 * RTEntityMeta passed down is extended with copyWith at the head, body and content levels, and
 * table, row and cell entities read their anchor ids and scopes from it.
 */
package com.welmedor.rtparser.base.impl.component.adapter.defined

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.component.util.asRTEntity
import com.welmedor.rtparser.base.impl.component.util.copyWith
import com.welmedor.rtparser.base.impl.component.util.extractScopes
import com.welmedor.rtparser.base.impl.component.util.getAnchorIds
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonTextStyle

/**
 * Entry adapter for the "table" node; every inner table node name is handled by one of the private
 * adapters declared below.
 */
internal class RTTableComponentAdapter: RTDefinedComponentAdapter<RTComponent.Table>() {

    override val componentJsonNames: Set<String> = setOf("table")
    override val componentClass = RTComponent.Table::class

    /**
     * The nested adapters are private, so this list is the only way they are exposed. Each one
     * covers one node level: thead, tbody, tr, td/th and tableCell.
     */
    override fun createNestedComponentAdapters(): List<RTDefinedComponentAdapter<*>> {
        return listOf(
            RTHeadComponentAdapter(),
            RTBodyComponentAdapter(),
            RTRowComponentAdapter(),
            RTCellComponentAdapter(),
            RTContentComponentAdapter(),
        )
    }

    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig
    ): RTComponent.Table {
        // The head is found with the optional variant, so a table without a thead gets a null
        // head. The body uses the mandatory variant.
        return RTComponent.Table(
            uuid = fromNode.uuid,
            anchorId = fromNode.anchorId,
            head = discoverOptionalChildByClass(
                fromNode = fromNode,
                factory = factory,
                config = config,
                classFilter = RTComponent.Table.Head::class
            ),
            body = discoverMandatoryChildByClass(
                fromNode = fromNode,
                factory = factory,
                config = config,
                classFilter = RTComponent.Table.Body::class
            )
        )
    }

    override fun createEntities(
        fromComponent: RTComponent.Table,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> {

        // The head adapter emits no entity of its own and returns only its row's entities. Keeping
        // Row instances and taking firstOrNull makes head at most one row. It is null when there
        // is no head or when no Row entity came back. For the body, every Row entity is kept in
        // order and anything else is dropped. Meta is passed unchanged here, and the head and body
        // adapters extend it themselves.
        return listOf(
            element = RTEntity.Table(
                id = fromComponent.uuid,
                anchorIds = fromComponent.getAnchorIds(meta),
                head = fromComponent.head?.let { head ->
                    factory
                        .createEntities(head, meta)
                        .filterIsInstance<RTEntity.Table.Row>()
                        .firstOrNull()
                },
                body = factory
                    .createEntities(fromComponent.body, meta)
                    .filterIsInstance<RTEntity.Table.Row>(),
                scopes = meta.extractScopes()
            )
        )
    }

    /**
     * Handles "thead", which holds a single row found through the mandatory variant.
     */
    private class RTHeadComponentAdapter: RTDefinedComponentAdapter<RTComponent.Table.Head>() {

        override val componentJsonNames: Set<String> = setOf("thead")
        override val componentClass = RTComponent.Table.Head::class

        override fun createDefinedComponent(
            componentJsonName: String,
            fromNode: RTJsonNode,
            factory: RTComponentFactory,
            jsonParser: RTJsonParser,
            config: RTConfig
        ): RTComponent.Table.Head {
            return RTComponent.Table.Head(
                uuid = fromNode.uuid,
                anchorId = fromNode.anchorId,
                row = discoverMandatoryChildByClass(
                    fromNode = fromNode,
                    factory = factory,
                    config = config,
                    classFilter = RTComponent.Table.Row::class
                )
            )
        }

        override fun createEntities(
            fromComponent: RTComponent.Table.Head,
            meta: RTEntityMeta,
            factory: RTEntityFactory,
            config: RTConfig
        ): List<RTEntity> {
            // Delegates straight to the row, with meta extended by the head component. The row
            // entity is built under that meta rather than the table's.
            return factory.createEntities(
                component = fromComponent.row,
                meta = meta.copyWith(fromComponent)
            )
        }
    }

    /**
     * Handles "tbody", which holds any number of rows.
     */
    private class RTBodyComponentAdapter: RTDefinedComponentAdapter<RTComponent.Table.Body>() {

        override val componentJsonNames: Set<String> = setOf("tbody")
        override val componentClass = RTComponent.Table.Body::class

        override fun createDefinedComponent(
            componentJsonName: String,
            fromNode: RTJsonNode,
            factory: RTComponentFactory,
            jsonParser: RTJsonParser,
            config: RTConfig
        ): RTComponent.Table.Body {
            // Rows are collected by class, so the list can be empty. In that case the table's body
            // entity list is empty too.
            return RTComponent.Table.Body(
                uuid = fromNode.uuid,
                anchorId = fromNode.anchorId,
                rows = discoverChildrenByClass(
                    fromNode = fromNode,
                    factory = factory,
                    config = config,
                    classFilter = RTComponent.Table.Row::class
                )
            )
        }

        override fun createEntities(
            fromComponent: RTComponent.Table.Body,
            meta: RTEntityMeta,
            factory: RTEntityFactory,
            config: RTConfig
        ): List<RTEntity> {
            // Uses the list overload, so the result is the rows' entities flattened in row order,
            // built under meta extended by the body.
            return createEntities(
                components = fromComponent.rows,
                meta = meta.copyWith(fromComponent),
                factory = factory,
                config = config
            )
        }
    }

    /**
     * Handles "tr"; one row component maps to exactly one RTEntity.Table.Row.
     */
    private class RTRowComponentAdapter: RTDefinedComponentAdapter<RTComponent.Table.Row>() {

        override val componentJsonNames: Set<String> = setOf("tr")
        override val componentClass = RTComponent.Table.Row::class

        override fun createDefinedComponent(
            componentJsonName: String,
            fromNode: RTJsonNode,
            factory: RTComponentFactory,
            jsonParser: RTJsonParser,
            config: RTConfig
        ): RTComponent.Table.Row {
            return RTComponent.Table.Row(
                uuid = fromNode.uuid,
                anchorId = fromNode.anchorId,
                cells = discoverChildrenByClass(
                    fromNode = fromNode,
                    factory = factory,
                    config = config,
                    classFilter = RTComponent.Table.Row.Cell::class
                )
            )
        }

        override fun createEntities(
            fromComponent: RTComponent.Table.Row,
            meta: RTEntityMeta,
            factory: RTEntityFactory,
            config: RTConfig
        ): List<RTEntity> {
            // Cells get the row's meta as-is, without copyWith. Only RTEntity.Table.Cell results
            // are kept as row content, so any other entity a cell child yields is dropped.
            return listOf(
                element = RTEntity.Table.Row(
                    id = fromComponent.uuid,
                    anchorIds = fromComponent.getAnchorIds(meta),
                    content = createEntities(
                        factory = factory,
                        components = fromComponent.cells,
                        meta = meta,
                        config = config
                    ).filterIsInstance<RTEntity.Table.Cell>(),
                    scopes = meta.extractScopes()
                )
            )
        }
    }

    /**
     * One adapter serves both "td" and "th"; the JSON name it was matched by is the only thing
     * that tells them apart.
     */
    private class RTCellComponentAdapter: RTDefinedComponentAdapter<RTComponent.Table.Row.Cell>() {

        override val componentJsonNames: Set<String> = setOf("td", "th")
        override val componentClass = RTComponent.Table.Row.Cell::class

        override fun createDefinedComponent(
            componentJsonName: String,
            fromNode: RTJsonNode,
            factory: RTComponentFactory,
            jsonParser: RTJsonParser,
            config: RTConfig
        ): RTComponent.Table.Row.Cell {
            // isHeader comes from the matched name alone. For example, a "th" node gives true and
            // a "td" node gives false, while the items are discovered the same way for both.
            return RTComponent.Table.Row.Cell(
                uuid = fromNode.uuid,
                anchorId = fromNode.anchorId,

                isHeader = componentJsonName == "th",
                items = discoverChildrenByClass(
                    fromNode = fromNode,
                    factory = factory,
                    config = config,
                    classFilter = RTComponent.Table.Row.Cell.Item::class
                )
            )
        }

        override fun createEntities(
            fromComponent: RTComponent.Table.Row.Cell,
            meta: RTEntityMeta,
            factory: RTEntityFactory,
            config: RTConfig
        ): List<RTEntity> {
            // Unlike the row's cells, the cell's content is not filtered by type, so every entity
            // the items produce is kept. Meta is again passed through unchanged.
            return listOf(
                element = RTEntity.Table.Cell(
                    id = fromComponent.uuid,
                    anchorIds = fromComponent.getAnchorIds(meta),

                    isHeader = fromComponent.isHeader,
                    content = createEntities(
                        factory = factory,
                        components = fromComponent.items,
                        meta = meta,
                        config = config
                    ),
                    scopes = meta.extractScopes()
                )
            )
        }
    }

    /**
     * Handles "tableCell" nodes, which become either a text item or a container of arbitrary
     * children.
     */
    private class RTContentComponentAdapter: RTDefinedComponentAdapter<RTComponent.Table.Row.Cell.Item>() {

        override val componentJsonNames: Set<String> = setOf("tableCell")
        override val componentClass = RTComponent.Table.Row.Cell.Item::class

        override fun createDefinedComponent(
            componentJsonName: String,
            fromNode: RTJsonNode,
            factory: RTComponentFactory,
            jsonParser: RTJsonParser,
            config: RTConfig
        ): RTComponent.Table.Row.Cell.Item {
            // The when is an expression, so Leaf and InternalNode are the only node kinds that can
            // reach here. A leaf becomes Text and an internal node becomes WithChildren.
            return when (fromNode) {
                is RTJsonNode.Leaf -> {
                    // A missing text is stored as an empty string rather than null. The style
                    // object is deserialized into RTJsonTextStyle through the parser's Gson
                    // instance only when present; otherwise textStyle stays null.
                    RTComponent.Table.Row.Cell.Item.Text(
                        uuid = fromNode.uuid,
                        anchorId = fromNode.anchorId,

                        text = fromNode.text ?: "",
                        textStyle = fromNode.style?.let { obj ->
                            jsonParser.gson.fromJson(obj, RTJsonTextStyle::class.java)
                        }
                    )
                }
                is RTJsonNode.InternalNode -> {
                    // Uses discoverAllChildren with no class filter, so any component kind the
                    // factory builds can sit inside a cell.
                    RTComponent.Table.Row.Cell.Item.WithChildren(
                        uuid = fromNode.uuid,
                        anchorId = fromNode.anchorId,

                        children = discoverAllChildren(
                            fromNode = fromNode,
                            factory = factory,
                            config = config
                        )
                    )
                }
            }
        }

        override fun createEntities(
            fromComponent: RTComponent.Table.Row.Cell.Item,
            meta: RTEntityMeta,
            factory: RTEntityFactory,
            config: RTConfig
        ): List<RTEntity> {
            // Both branches first extend meta with this item, so entities created below see it in
            // their meta.
            return when (fromComponent) {
                is RTComponent.Table.Row.Cell.Item.Text -> {
                    // A text item always yields exactly one entity, even when its text is empty.
                    listOf(
                        element = fromComponent.text.asRTEntity(
                            uuid = fromComponent.uuid,
                            meta = meta.copyWith(fromComponent)
                        )
                    )
                }
                is RTComponent.Table.Row.Cell.Item.WithChildren -> {
                    // A container yields its children's entities flattened in order. With no
                    // children the result is an empty list.
                    createEntities(
                        components = fromComponent.children,
                        meta = meta.copyWith(fromComponent),
                        factory = factory,
                        config = config
                    )
                }
            }
        }
    }
}
