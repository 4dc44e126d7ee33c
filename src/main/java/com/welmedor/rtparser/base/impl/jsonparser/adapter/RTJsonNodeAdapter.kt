/*
 * Turns a JSON object into an RTJsonNode tree, recursing through the Gson context for nested
 * nodes. The shape of "children" decides the node kind: an array or a single object gives child
 * nodes, a string becomes leaf text, and anything else gives neither. The other members are read
 * leniently, so a value of the wrong type counts as absent.
 */
package com.welmedor.rtparser.base.impl.jsonparser.adapter

import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode.InternalNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode.Leaf
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.UUID

class RTJsonNodeAdapter : JsonDeserializer<RTJsonNode> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RTJsonNode {
        // asJsonObject throws when the element is not an object, so every node, including each
        // child, must be a JSON object.
        val jsonObject = json.asJsonObject
        val jsonChildren = jsonObject.getOrNull("children")

        val nodeChildren: List<RTJsonNode>
        val leafText: String?

        if (jsonChildren == null) {
            leafText = null
            nodeChildren = emptyList()
        } else if (jsonChildren.isJsonArray) {
            val nodeChildrenJsonArray = jsonChildren.asJsonArray
            leafText = null
            nodeChildren = nodeChildrenJsonArray.map { jsonNode ->
                context.deserialize(jsonNode, RTJsonNode::class.java) as RTJsonNode
            }
        } else if (jsonChildren.isJsonObject) {
            // A lone object is treated as a one-element children list.
            val nodeChildJsonArray = jsonChildren.asJsonObject
            leafText = null
            nodeChildren = listOf(context.deserialize(nodeChildJsonArray, RTJsonNode::class.java))
        } else if (jsonChildren.isString()) {
            leafText = jsonChildren.asString
            nodeChildren = emptyList()
        } else {
            leafText = null
            nodeChildren = emptyList()
        }

        val nodeComponent = jsonObject.getOrNull("component")?.asOptionalString()
        // A missing or non-string uuid gets a fresh random one, so parsing the same JSON twice
        // gives different ids.
        val nodeUuid = jsonObject.getOrNull("uuid")?.asOptionalString() ?: UUID.randomUUID().toString()
        val nodeData = jsonObject.getOrNull("data")?.takeIf { it.isJsonObject }?.let {
            context.deserialize(it, JsonObject::class.java) as JsonObject?
        }
        val nodeStyle = jsonObject.getOrNull("style")?.takeIf { it.isJsonObject }?.let {
            context.deserialize(it, JsonObject::class.java) as JsonObject?
        }
        // A missing or non-boolean "empty" defaults to false.
        val nodeEmpty = jsonObject.getOrNull("empty")?.asOptionalBoolean() ?: false
        val nodeAnchorId = jsonObject.getOrNull("anchorId")?.asOptionalString()

        // An empty children array also ends here, giving a Leaf with null text.
        return if (nodeChildren.isEmpty()) {
            Leaf(leafText, nodeComponent, nodeUuid, nodeEmpty, nodeData, nodeStyle, nodeAnchorId)
        } else {
            InternalNode(nodeChildren, nodeComponent, nodeUuid, nodeEmpty, nodeData, nodeStyle, nodeAnchorId)
        }
    }
}
