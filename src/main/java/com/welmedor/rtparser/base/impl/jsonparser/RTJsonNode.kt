/*
 * Models a parsed component tree as a sealed hierarchy. A Leaf carries optional text and an
 * InternalNode carries an ordered list of child nodes. Both share id, emptiness, raw data, style
 * and anchor fields.
 */
package com.welmedor.rtparser.base.impl.jsonparser

import com.google.gson.JsonObject

sealed class RTJsonNode {
    abstract val componentName: String?
    abstract val uuid: String
    abstract val isEmpty: Boolean
    abstract val data: JsonObject?
    abstract val style: JsonObject?
    abstract val anchorId: String?

    data class Leaf(
        val text: String?,
        override val componentName: String?,
        override val uuid: String,
        override val isEmpty: Boolean,
        override val data: JsonObject?,
        override val style: JsonObject?,
        override val anchorId: String?
    ) : RTJsonNode()

    /**
     * Children may be Leaf or InternalNode, so the tree can nest to any depth.
     */
    data class InternalNode(
        val children: List<RTJsonNode>,
        override val componentName: String?,
        override val uuid: String,
        override val isEmpty: Boolean,
        override val data: JsonObject?,
        override val style: JsonObject?,
        override val anchorId: String?
    ) : RTJsonNode()
}
