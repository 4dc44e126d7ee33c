/*
 * Defines a sealed compact post type that is either an Article or a Term. Both share id,
 * viewCount, routeFromRoot and fragments, so a `when` over the two subclasses covers every case.
 */
package com.meldalor.helpcenter.api.domain.model

sealed class HelpCenterPostCompact {
    abstract val id: String
    abstract val viewCount: Long?
    abstract val routeFromRoot: List<String>
    abstract val fragments: List<HelpCenterPostFragment>?
    data class Article(override val id: String, override val viewCount: Long?, override val routeFromRoot: List<String>, override val fragments: List<HelpCenterPostFragment>?, val caption: String, val sortOrder: Long?): HelpCenterPostCompact()
    /**
     * Holds term and definition text in place of the Article's caption and sortOrder.
     */
    data class Term(override val id: String, override val viewCount: Long?, override val routeFromRoot: List<String>, override val fragments: List<HelpCenterPostFragment>?, val term: String, val definition: String): HelpCenterPostCompact()
}
