/*
 * Builds a RateArticle event from the bound feedback item's id and articleHelper plus the user's
 * useful or not-useful choice, then sends it to the UI event callback.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleFeedbackVO
import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

internal class RateArticleCallback(
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit,
    private val item: IViewObject
) : (Boolean) -> Unit {

    /**
     * The cast is checked here, not at construction, so a non-HelpCenterArticleFeedbackVO item
     * throws only when the user rates.
     */
    override fun invoke(isUseful: Boolean) {
        uiEventCallback.invoke(
            HelpCenterUiEvent.RateArticle(
                (item as HelpCenterArticleFeedbackVO).id,
                item.articleHelper,
                isUseful,
            )
        )
    }
}
