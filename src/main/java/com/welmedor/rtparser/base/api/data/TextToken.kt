/*
 * Models a run of text as one of three variants: plain, a tooltip holding nested RTEntity content,
 * or a link with a URL and an optional anchor id, each with its own style and componentId.
 */
package com.welmedor.rtparser.base.api.data

sealed class TextToken {
    abstract val componentId: String

    data class Normal(
        val text: String,
        val style: TextTokenStyle,
        override val componentId: String,
    ) : TextToken()

    data class Tooltip(
        val text: String,
        val style: TextTokenStyle,
        val content: List<RTEntity>,
        override val componentId: String,
    ) : TextToken()

    data class Link(
        val text: String,
        val style: TextTokenStyle,
        val useAlias: Boolean?,
        val url: String,
        val targetAnchorId: String?,
        override val componentId: String,
    ) : TextToken()
}
