package com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.payments.commons.ui.vo.DepositFormStateVO
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.impl.fon.ui.holder.DepositFormEpoxyModel_

/**
 * Builds Epoxy models from the form state items in order; item types other than the two handled
 * are skipped.
 */
internal class FormStateModelBuilder(
    private val depositFormState: DepositFormStateVO,
    private val fragment: NewCardWalletFragment
) : (EpoxyController) -> Unit {

    override fun invoke(epoxy: EpoxyController) {
        depositFormState.items.forEach {
            when (it) {
                is DepositFormVO -> {
                    // The fixed id assumes at most one deposit form per state; a second one would
                    // produce a duplicate Epoxy id.
                    DepositFormEpoxyModel_()
                        .id("depositForm")
                        .viewObject(it)
                        .bindCallback(fragment::subscribeToFormChanges)
                        .addTo(epoxy)
                }
                is FooterVO -> {
                    // Phone and email clicks share one handler, so it must tell the two apart
                    // itself.
                    FooterWidget_()
                        .id(it.id)
                        .viewObject(it)
                        .onFooterRollClickListener(fragment.footerViewDelegate::onFooterRollClick)
                        .onPhoneButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onEmailButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onLinkClickListener(fragment.footerViewDelegate::onLinkClickListener)
                        .addTo(epoxy)
                }
            }
        }
    }
}
