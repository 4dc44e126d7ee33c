/*
 * Builds a ShareArticle event from the bound share item's id and routeFromRoot and sends it to the
 * UI event callback.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleShareVO
import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

internal class ShareArticleCallback(
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit,
    private val item: IViewObject
) : () -> Unit {

    /**
     * The item must be a HelpCenterArticleShareVO. The cast runs on each invoke, so a wrong item
     * throws only when sharing.
     */
    override fun invoke() {
        uiEventCallback.invoke(
            HelpCenterUiEvent.ShareArticle(
                (item as HelpCenterArticleShareVO).id,
                item.routeFromRoot,
            )
        )
    }
}
