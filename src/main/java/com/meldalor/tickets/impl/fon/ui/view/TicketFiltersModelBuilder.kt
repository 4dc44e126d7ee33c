/*
 * Builds Epoxy models for the filter strip, walking the list in order and adding one model per
 * recognised item to the given controller. Each TicketFilterVO becomes a TicketFilterWidget that
 * calls the fragment's onFilterSelected on click, and each DividerVO becomes a DividerWidget.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.tickets.commons.ui.vo.TicketFilterVO
import com.meldalor.tickets.impl.fon.ui.widget.TicketFilterWidget_

internal class TicketFiltersModelBuilder(private val items: List<IViewObject>,
                                         private val fragment: TicketsFragment) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        // Filter model ids are "filter_" plus the payload name, so each filter's payload name must
        // be unique within one list.
        items.forEach {
            // Items of any other view-object type match no branch and add no model.
            when (it) {
                is TicketFilterVO -> TicketFilterWidget_()
                    .id("filter_${it.payload.name}")
                    .viewObject(it)
                    .filterClickListener(fragment::onFilterSelected)
                    .addTo(controller)

                is DividerVO -> DividerWidget_()
                    .id(it.id)
                    .acceptState(it)
                    .addTo(controller)
            }
        }
    }
}
