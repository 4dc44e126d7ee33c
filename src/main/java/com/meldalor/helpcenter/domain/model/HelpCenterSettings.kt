/*
 * Immutable settings made of feedback and view-count flags, a post sort type, related-post options
 * and a nullable alphabet string.
 */
package com.meldalor.helpcenter.domain.model

data class HelpCenterSettings(
    val showFeedback: Boolean,
    val showViewPostsCount: Boolean,
    val postsSortType: HelpCenterSortType,
    val showRelatedPosts: Boolean,
    val relatedPostsCaption: String?,
    val relatedMaxCount: Int,
    val alphabet: String?
)
