/*
 * Sealed tree of rendered markup blocks: text token runs, images, spoilers and comments that nest
 * further entities, and a thematic break.
 */
package com.welmedor.markuprenderer.commons.domain.data

sealed class MarkupEntity {

    data class Text(
        val tokens: List<TextToken>
    ) : MarkupEntity()

    data class Image(
        val url: String,
        val clickUrl: String?,
        val caption: String?
    ) : MarkupEntity()

    data class Spoiler(
        val header: List<MarkupEntity>,
        val content: List<MarkupEntity>
    ) : MarkupEntity()

    data class Comment(
        val content: List<MarkupEntity>
    ) : MarkupEntity()

    /**
     * A singleton, since a break carries no data.
     */
    object ThematicBreak : MarkupEntity()
}
