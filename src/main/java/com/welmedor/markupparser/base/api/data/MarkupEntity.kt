package com.welmedor.markupparser.base.api.data

sealed class MarkupEntity {

    /**
     * All markdown text is parsed into tokens
     *
     * Every token represents a single text element
     * or a full link
     * */
    data class Text(val tokens: List<TextToken>) : MarkupEntity()

    /**
     * Images can be wrapped in links or captioned
     */
    data class Image(val url: String, val clickUrl: String?, val caption: String?) : MarkupEntity()

    /**
     * Header and content are nested entity lists, so spoilers can hold any entity, including other
     * spoilers.
     */
    data class Spoiler(val header: List<MarkupEntity>, val content: List<MarkupEntity>) : MarkupEntity()

    data class Comment(val content: List<MarkupEntity>) : MarkupEntity()

    /**
     * A stateless singleton, compared by identity rather than by fields.
     */
    object ThematicBreak: MarkupEntity()

}
