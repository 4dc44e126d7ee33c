/*
 * Data class view object pairing an article id with an IArticleHelper and a flag for recently sent
 * feedback; its equality also relies on the helper's own equals.
 */
package com.meldalor.feature.helpcenter.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.helpcenter.commons.ui.IArticleHelper

data class HelpCenterArticleFeedbackVO(
    val id: String,
    val articleHelper: IArticleHelper,
    val isFeedbackRecentlySent: Boolean
) : IViewObject
