/*
 * Fills an Epoxy controller with one model per WithdrawalFacilityVO in the list. When a facility
 * is marked selected, it also registers a build listener that scrolls the facilities list to that
 * facility. Other view-object types produce no model. A click hides the keyboard on the form list
 * and selects the facility in the fragment's view model, and a favourite toggle adds or removes
 * the facility.
 */
package com.meldalor.payments.ui.view.child

import com.airbnb.epoxy.EpoxyController
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.payments.ui.holder.WithdrawalFacilityEpoxyModel_
import com.meldalor.payments.ui.holder.WithdrawalFacilityVO
import com.meldalor.utils.KeyboardHelper

class WithdrawalFragmentPopulatePaymentFacilitiesListClosure(
  private val fragment: WithdrawalFragment,
  private val paymentFacilities: List<IViewObject>
) :
  (EpoxyController) -> Unit {

  override fun invoke(controller: EpoxyController) {
    // Scroll to selected payment facility
    paymentFacilities.filterIsInstance<WithdrawalFacilityVO>().indexOfFirst { it.isSelected }
      .takeIf { it >= 0 }
      ?.also {
        // The index counts only WithdrawalFacilityVO items, which matches model positions because
        // only those items get models: for [header, A, B selected] it is 1. With nothing selected,
        // indexOfFirst gives -1, takeIf drops it and no listener is added.
        controller.addModelBuildListener(
          WithdrawalFragment.FacilitiesOnModelBuildFinishedListener(
            fragment.facilitiesRcv,
            controller,
            selectedPosition = it
          )
        )
      }

    paymentFacilities.forEach { item ->
      if (item is WithdrawalFacilityVO) {
        WithdrawalFacilityEpoxyModel_()
          .id(item.id)
          .viewObject(item)
          .onClickListener {
            KeyboardHelper.hideKeyboard(fragment.formRcv)
            fragment.viewModel.selectFacility(item.id)
          }
          .onFavouriteToggled {
            if (it) {
              fragment.viewModel.removeFacilityFromFavourites(item.id)
            } else {
              fragment.viewModel.addFacilityToFavourites(item.id)
            }
          }
          .addTo(controller)
      }
    }

  }
}
