/*
 * Immutable view state for the article feedback widget: an id, an article helper and a
 * recently-sent flag.
 */
package com.meldalor.helpcenter.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.helpcenter.ui.viewmodel.helper.IArticleHelper

data class HelpCenterArticleFeedbackVO(
        val id: String,
        val articleHelper: IArticleHelper,
        val isFeedbackRecentlySent: Boolean,
) : IViewObject
