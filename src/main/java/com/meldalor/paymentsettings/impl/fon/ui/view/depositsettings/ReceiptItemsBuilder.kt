/*
 * Builds the Epoxy models for the receipt channel settings from a prepared list of view objects,
 * one model per recognised item, in list order. Loading, auth-required, divider and problem-state
 * rows use the same shared widgets as the card wallet builder. Channel header and channel rows use
 * receipt models. User actions go back to the DepositSettingsFragment through ReceiptAuthCallback,
 * ReceiptRetryCallback and ReceiptChannelClickCallback.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.holder.AuthRequiredEpoxyModel_
import com.meldalor.core.impl.fon.ui.holder.AuthRequiredVO
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.paymentsettings.impl.fon.ui.holder.receipt.ReceiptChannelEpoxyModel_
import com.meldalor.paymentsettings.impl.fon.ui.holder.receipt.ReceiptChannelHeaderEpoxyModel_
import com.meldalor.paymentsettings.impl.fon.ui.holder.receipt.ReceiptChannelHeaderVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.receipt.ReceiptChannelVO

/**
 * Function object given to an EpoxyController as its build step; items is only read here.
 */
internal class ReceiptItemsBuilder(
    private val items: List<IViewObject>,
    private val fragment: DepositSettingsFragment
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        // Rows appear in the order of items, and an empty list adds no models.
        items.forEach {
            // Any item whose type matches no branch adds no model. AuthRequiredVO and
            // ProblemStateVO use constant ids, so ids stay distinct only with at most one of each
            // per list. The other rows take their ids from the item. ReceiptChannelHeaderVO gets
            // no callback, so it is display-only here.
            when (it) {
                is SponsorLoadingVO -> SponsorLoadingWidget_()
                    .id(it.id)
                    .viewObject(it)
                    .addTo(controller)

                is AuthRequiredVO -> AuthRequiredEpoxyModel_()
                    .id("AuthRequiredVO")
                    .viewObject(it)
                    .onAuthCallback(ReceiptAuthCallback(fragment))
                    .addTo(controller)

                is DividerVO -> DividerWidget_()
                    .id(it.id)
                    .acceptState(it)
                    .addTo(controller)

                is ProblemStateVO -> ProblemStateWidget_()
                    .id("ProblemStateVO")
                    .acceptState(it)
                    .onRetryCallback(ReceiptRetryCallback(fragment))
                    .addTo(controller)

                is ReceiptChannelHeaderVO -> ReceiptChannelHeaderEpoxyModel_()
                    .id(it.id)
                    .viewObject(it)
                    .addTo(controller)

                is ReceiptChannelVO -> ReceiptChannelEpoxyModel_()
                    .id(it.id)
                    .viewObject(it)
                    .onClickListener(ReceiptChannelClickCallback(fragment))
                    .addTo(controller)
            }
        }
    }
}
