/*
 * A per-item share callback. When invoked, it sends a ShareArticle event with the item's id and
 * routeFromRoot to the owner's uiEventCallback.
 */
package com.meldalor.helpcenter.ui.view.util

import com.airbnb.epoxy.EpoxyController
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.helpcenter.ui.event.HelpCenterUiEvent
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleShareVO

internal class HelpCenterViewUtilPopulateContentSpecialInlinedForEachIndexedLambda1x9(
    private val item: IViewObject,
    private val owner: HelpCenterViewUtilPopulateContentClosure,
    private val withModels: EpoxyController
) : () -> Unit {
    override fun invoke() {
        owner.uiEventCallback(
            HelpCenterUiEvent.ShareArticle(
                (item as HelpCenterArticleShareVO).id,
                item.routeFromRoot
            )
        )
    }
}
