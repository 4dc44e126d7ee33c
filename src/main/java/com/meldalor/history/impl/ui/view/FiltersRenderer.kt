/*
 * Turns a list of view objects into Epoxy models. When it is invoked with a controller, each
 * balance, filter or divider item becomes a widget, added in list order, and clicks go to the
 * given history fragment.
 */
package com.meldalor.history.impl.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.impl.fon.ui.widget.BalanceVO
import com.meldalor.core.impl.fon.ui.widget.BalanceWidget_
import com.meldalor.core.impl.fon.ui.widget.FilterVO
import com.meldalor.core.impl.fon.ui.widget.FilterWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_

internal class FiltersRenderer(
    private val items: List<IViewObject>,
    private val fragment: BaseCouponHistoryFragment<*>
) : (EpoxyController) -> Unit {
    /**
     * Items of any other type match no branch and are skipped without error. Each model's id comes
     * from its item, so Epoxy can match models across rebuilds.
     */
    override fun invoke(ec: EpoxyController) {
        items.forEach { item ->
            when (item) {
                is BalanceVO ->
                    BalanceWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .balanceClickListener(fragment::onDepositClickListener)
                        .addTo(ec)
                is FilterVO ->
                    FilterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .filterClickListener(fragment::onFilterSelected)
                        .addTo(ec)
                is DividerVO ->
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(ec)
            }
        }
    }
}
