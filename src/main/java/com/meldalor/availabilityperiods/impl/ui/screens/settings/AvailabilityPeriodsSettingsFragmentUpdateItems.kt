/*
 * Turns the screen's current list of view objects into Epoxy models, one per item, and routes each
 * widget's clicks back to the fragment's view model. The returned lambda adds the models to the
 * controller it is given, in the order of the list, so the screen shows items in that order. Each
 * model's id comes from its view object, except loading, which uses a fixed id. An item of any
 * type not matched below adds nothing.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings

import com.airbnb.epoxy.EpoxyController
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsAddMoreButtonVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsAddMoreButtonWidget_
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsSettingsItemVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsSettingsItemWidget_
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.viewholder.LoadingEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_

/**
 * Returns a builder instead of building at once. The list is captured now, but models are only
 * created and added when the lambda is invoked with a controller. A fresh set of models is made on
 * every call.
 */
internal fun AvailabilityPeriodsSettingsFragment.updateItemsAction(items: List<IViewObject>): (EpoxyController) -> Unit = {
    items.forEach { item: IViewObject ->
        when (item) {
            is LoadingVO ->
                LoadingEpoxyModel_().id("LoadingVO").addTo(it)

            is ProblemStateVO ->
                ProblemStateWidget_().id(item.id)
                    .acceptState(item)
                    .onRetryCallback { viewModel.onRetryClick() }
                    .addTo(it)

            is DividerVO ->
                DividerWidget_().id(item.id).acceptState(item).addTo(it)

            is AvailabilityPeriodsSettingsItemVO ->
                AvailabilityPeriodsSettingsItemWidget_().id(item.id).viewObject(item)
                    .onDeleteClickListener(viewModel::onItemDeleteClick)
                    .onWeekDayClickListener(viewModel::onItemWeekDayClick)
                    .onStartTimeClickListener(viewModel::onItemStartTimeClick)
                    .onFinishTimeClickListener(viewModel::onItemFinishTimeClick)
                    .addTo(it)

            is AvailabilityPeriodsAddMoreButtonVO ->
                AvailabilityPeriodsAddMoreButtonWidget_().id(item.id).viewObject(item)
                    .onButtonClickListener(viewModel::onAddMoreClick)
                    .addTo(it)
        }
    }
}
