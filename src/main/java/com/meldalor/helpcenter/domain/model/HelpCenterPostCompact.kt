/*
 * These are the two kinds of compact post: articles with a caption and terms with a definition.
 * Both share an id, a view count, a route and optional fragments.
 */
package com.meldalor.helpcenter.domain.model

sealed class HelpCenterPostCompact {

    abstract val id: String

    abstract val viewCount: Long?

    abstract val routeFromRoot: List<String>

    /**
     * Fragments can be null or an empty list, so readers may need to handle both.
     */
    abstract val fragments: List<HelpCenterPostFragment>?

    data class Article(
        override val id: String,
        override val viewCount: Long?,
        override val routeFromRoot: List<String>,
        override val fragments: List<HelpCenterPostFragment>?,
        val caption: String,
        val sortOrder: Long?
    ): HelpCenterPostCompact()

    /**
     * Unlike Article, Term carries no sort order.
     */
    data class Term(
        override val id: String,
        override val viewCount: Long?,
        override val routeFromRoot: List<String>,
        override val fragments: List<HelpCenterPostFragment>?,
        val term: String,
        val definition: String,
    ): HelpCenterPostCompact()
}
