/*
 * Lists the actions a help center page widget reports through its callback. These cover opening a
 * category or post with its route from the root, rating or sharing an article, tapping media,
 * links or contacts, toggling the footer, and reloading.
 */
package com.meldalor.feature.helpcenter.impl.event

import com.meldalor.feature.helpcenter.commons.ui.IArticleHelper

sealed class HelpCenterUiEvent {
    data class CategoryClicked(val id: String, val routeFromRoot: List<String>) : HelpCenterUiEvent()
    data class PostClicked(val id: String, val routeFromRoot: List<String>) : HelpCenterUiEvent()
    /**
     * The articleHelper travels with the rating so the handler can act on the article without
     * looking it up again.
     */
    data class RateArticle(val id: String, val articleHelper: IArticleHelper, val isUseful: Boolean) : HelpCenterUiEvent()
    data class ShareArticle(val id: String, val routeFromRoot: List<String>) : HelpCenterUiEvent()
    data class ImageClicked(val url: String) : HelpCenterUiEvent()
    data class VideoThumbnailClicked(val url: String) : HelpCenterUiEvent()
    data class FooterRollClicked(val isExpanded: Boolean) : HelpCenterUiEvent()
    data class PhoneOrEmailClicked(val url: String) : HelpCenterUiEvent()
    data class LinkClicked(val url: String) : HelpCenterUiEvent()

    /**
     * Reload carries no data, so a single shared object is enough.
     */
    object Reload : HelpCenterUiEvent()
}
