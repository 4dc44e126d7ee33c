/*
 * Turns a list of view objects into Epoxy models on the given controller: filters become clickable
 * filter widgets that report to the fragment's view model, dividers become divider widgets.
 */
package com.solrerix.ui.bonuses.impl.main

import com.airbnb.epoxy.EpoxyController
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.impl.fon.ui.widget.FilterVO
import com.meldalor.core.impl.fon.ui.widget.FilterWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_

internal class UpdateKindFiltersModels(private val items: List<IViewObjectV2>, private val fragment: BonusesFragment) :
    (EpoxyController) -> Unit {

    override fun invoke(withModels: EpoxyController) {
        // Items of any other type match no branch and add no model; filter ids are built from
        // item.name, so a name "all" gives "filter_all".
        items.forEach { item ->
            when (item) {
                is FilterVO -> FilterWidget_()
                    .id("filter_${item.name}")
                    .viewObject(item)
                    .filterClickListener(KindFilterClickListener(fragment))
                    .addTo(withModels)
                is DividerVO -> DividerWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .addTo(withModels)
            }
        }
    }
}
