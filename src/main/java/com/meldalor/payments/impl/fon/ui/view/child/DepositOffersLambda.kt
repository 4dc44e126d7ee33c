/*
 * Turns a list of view objects into Epoxy models when invoked with an EpoxyController. Each
 * DepositOfferVO becomes an offer widget and each DividerVO becomes a divider, while items of any
 * other type add nothing. Offer info clicks go to the owner fragment's router, and offer clicks go
 * to its view model.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.airbnb.epoxy.EpoxyController
import com.meldalor.bonuses.api.ui.data.BonusInfoPayload
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.payments.impl.fon.ui.widget.DepositOfferVO
import com.meldalor.payments.impl.fon.ui.widget.DepositOfferWidgetModel_

/** Builds the Epoxy models for the list of deposit offers. */
internal class DepositOffersLambda(
        private val offers: List<IViewObject>,
        private val ownerFragment: DepositFragment
) : Function1<EpoxyController, Unit> {
    override fun invoke(withModels: EpoxyController) {
        offers.forEach { obj ->
            when (obj) {
                is DepositOfferVO -> DepositOfferWidgetModel_()
                    .id(obj.id)
                    .viewObject(obj)
                    .onInfoClickListener {
                        // Opens the bonus info screen for the bonusId held in the clicked offer's
                        // meta.
                        ownerFragment.router.openScreen(BonusInfoPayload(it.meta.bonusId, false))
                    }
                    .onItemClickListener {
                        // Hands the clicked value to the view model's selectOffer.
                        ownerFragment.viewModel.selectOffer(it)
                    }
                    .addTo(withModels)
                is DividerVO -> DividerWidget_()
                    .id(obj.id)
                    .acceptState(obj)
                    .addTo(withModels)
            }
        }
    }

}
