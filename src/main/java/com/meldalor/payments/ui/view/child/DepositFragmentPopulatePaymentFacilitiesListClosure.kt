/*
 * Fills an Epoxy controller with one facility model per DepositFacilityVO in the list, ignoring
 * other view objects, and routes each model's click and favourite toggle to the fragment's view
 * model.
 */
package com.meldalor.payments.ui.view.child

import com.airbnb.epoxy.EpoxyController
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.payments.ui.holder.DepositFacilityEpoxyModel_
import com.meldalor.payments.ui.holder.DepositFacilityVO
import com.meldalor.utils.KeyboardHelper

internal class DepositFragmentPopulatePaymentFacilitiesListClosure(
        private val fragment: DepositFragment,
        private val paymentFacilities: List<IViewObject>
) : Function1<EpoxyController, Unit> {

    override fun invoke(controller: EpoxyController) {
        // Counting only facility items matches the positions of the models added below: for
        // [header, A, B selected] the index is 1, and only the first selected item counts.
        val index = paymentFacilities.filterIsInstance<DepositFacilityVO>().indexOfFirst { it.isSelected }
        // indexOfFirst returns -1 when nothing is selected, so no build listener is registered in
        // that case.
        if (index >= 0) {
            controller.addModelBuildListener(DepositFragment.FacilitiesOnModelBuildFinishedListener(fragment.facilitiesRcv,
                    controller, index))
        }
        paymentFacilities.forEach { item ->
            if (item is DepositFacilityVO) {
                val model = DepositFacilityEpoxyModel_().apply {
                    id(item.id).viewObject(
                            item
                    ).onClickListener {
                        KeyboardHelper.hideKeyboard(fragment.formRcv)
                        fragment.viewModel.selectFacility(item.id)
                    }.onFavouriteToggled { isFavourite ->
                        if (isFavourite) {
                            fragment.viewModel.removeFacilityFromFavourites(item.id)
                        } else {
                            fragment.viewModel.addFacilityToFavourites(item.id)
                        }
                    }
                }
                model.addTo(controller)
            }
        }
    }

}
