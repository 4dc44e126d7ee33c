/*
 * A per-item rating callback. It takes whether the article was useful and sends a RateArticle
 * event with the item's id and articleHelper to the owner's uiEventCallback.
 */
package com.meldalor.helpcenter.ui.view.util

import com.airbnb.epoxy.EpoxyController
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.helpcenter.ui.event.HelpCenterUiEvent
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackVO

internal class HelpCenterViewUtilPopulateContentSpecialInlinedForEachIndexedLambda1x10(
    private val item: IViewObject,
    private val owner: HelpCenterViewUtilPopulateContentClosure,
    private val withModels: EpoxyController
) : (Boolean) -> Unit {
    override fun invoke(isUseful: Boolean) {
        owner.uiEventCallback(
            HelpCenterUiEvent.RateArticle(
                (item as HelpCenterArticleFeedbackVO).id,
                item.articleHelper,
                isUseful
            )
        )
    }
}
