/*
 * Fills an Epoxy controller with quick-game rows. An instance is passed as the build lambda, and
 * each call walks the held list in order, adding one quick-game widget or one divider per item.
 */
package com.meldalor.top.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.top.impl.fon.ui.widget.QuickGameItemVO
import com.meldalor.top.impl.fon.ui.widget.QuickGameItemWidget_

internal class QuickGamesBuilder(
    private val items: List<IViewObject>,
    private val fragment: TopFragment
) : (EpoxyController) -> Unit {

    override fun invoke(epoxyController: EpoxyController) {
        for (item in items) {
            // Items of any other type match no branch and add nothing. Clicks on quick-game rows
            // go to the fragment's onQuickGameItemClick.
            when (item) {
                is QuickGameItemVO -> {
                    QuickGameItemWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .quickGameItemClickListener(fragment::onQuickGameItemClick)
                        .addTo(epoxyController)
                }
                is DividerVO -> {
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(epoxyController)
                }
            }
        }
    }
}
