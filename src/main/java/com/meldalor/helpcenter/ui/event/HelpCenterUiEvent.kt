/*
 * Models the user actions the help center screen can emit as a sealed hierarchy, so a `when` over
 * an event can be checked as exhaustive without an else branch.
 */
package com.meldalor.helpcenter.ui.event

import com.meldalor.helpcenter.ui.viewmodel.helper.IArticleHelper

sealed class HelpCenterUiEvent {
    data class VideoThumbnailClicked(val url: String) : HelpCenterUiEvent()
    data class ImageClicked(val url: String) : HelpCenterUiEvent()
    data class PostClicked(val id: String, val routeFromRoot: List<String>) : HelpCenterUiEvent()
    data class CategoryClicked(val id: String, val routeFromRoot: List<String>) : HelpCenterUiEvent()
    data class RateArticle(val id: String, val articleHelper: IArticleHelper, val isUseful: Boolean) : HelpCenterUiEvent()
    data class ShareArticle(val id: String, val routeFromRoot: List<String>) : HelpCenterUiEvent()
    /**
     * Carries no data, so one shared instance serves every reload request.
     */
    object Reload: HelpCenterUiEvent()
}
