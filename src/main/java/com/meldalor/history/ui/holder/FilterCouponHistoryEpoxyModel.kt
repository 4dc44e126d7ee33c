/*
 * Epoxy model for the coupon history filter row. bind turns the view object's available filters
 * into items using the chip layout and marks the selected filter. It forwards the widget's
 * selection changes to a callback that takes a single payload.
 */
package com.meldalor.history.ui.holder

import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.ui.widget.FilterGroupWidget
import com.meldalor.history.domain.CouponHistoryFilterPayload

@EpoxyModelClass(layout = R.layout.layout_filters_group)
abstract class FilterCouponHistoryEpoxyModel : EpoxyModelWithHolder<FilterCouponHistoryEpoxyModel.Holder>() {

    @field:EpoxyAttribute
    @LayoutRes
    var childLayout = R.layout.v_filter_chip_black

    @field:EpoxyAttribute
    lateinit var viewObject: FilterCouponHistoryVO

    @field:EpoxyAttribute
    lateinit var onSelectedFiltersCallback: (CouponHistoryFilterPayload?) -> Unit

    override fun bind(holder: Holder) {
        // Only the first selected payload is forwarded; an empty selection reaches the callback as
        // null.
        holder.filterGroupWidget.onSelectedFilters = {
            onSelectedFiltersCallback(it.firstOrNull())
        }
        // When no filter is selected, null is passed rather than an empty list.
        holder.filterGroupWidget.assignFilterItems(
            viewObject.availableFilters.map {
                it.createFilterItem(holder.filterGroupWidget.context, childLayout)
            },
            viewObject.selectedFilter?.let { listOf(it.payload) }
        )
    }

    class Holder : KotlinEpoxyHolder() {
        val filterGroupWidget by bind<FilterGroupWidget<CouponHistoryFilterPayload>>(R.id.filter_group_widget)
    }
}
