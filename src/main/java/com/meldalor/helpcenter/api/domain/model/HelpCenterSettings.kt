/*
 * Data holder for help-center display options, with a companion factory that gives a fixed
 * fallback configuration.
 */
package com.meldalor.helpcenter.api.domain.model

data class HelpCenterSettings(
    val showFeedback: Boolean,
    val showViewPostsCount: Boolean,
    val postsSortType: HelpCenterSortType,
    val showRelatedPosts: Boolean,
    val relatedPostsCaption: String?,
    val relatedMaxCount: Int,
    val alphabet: String?,
) {
    companion object {

        /**
         * Gives every flag off, DEFAULT sorting, no caption or alphabet and a relatedMaxCount of
         * zero, and builds a new instance on each call.
         */
        fun createDefault(): HelpCenterSettings {
            return HelpCenterSettings(
                showFeedback = false,
                showViewPostsCount = false,
                postsSortType = HelpCenterSortType.DEFAULT,
                showRelatedPosts = false,
                relatedPostsCaption = null,
                relatedMaxCount = 0,
                alphabet = null,
            )
        }
    }
}
