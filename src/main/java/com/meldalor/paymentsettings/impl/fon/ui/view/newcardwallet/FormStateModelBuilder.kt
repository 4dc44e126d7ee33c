/*
 * Turns a deposit form state into Epoxy models when called with an EpoxyController, walking its
 * items in order and emitting one model per recognised item. A DepositFormVO gets a fresh
 * DepositFormController, built from the fragment's dependencies and the item's own fields, wrapped
 * in a deposit form model. A FooterVO becomes a footer widget whose clicks go to the fragment's
 * footer delegate. Items of any other type add nothing.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet

import androidx.appcompat.app.AppCompatActivity
import com.airbnb.epoxy.EpoxyController
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.payments.commons.ui.vo.DepositFormStateVO
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.controller.DepositFormController
import com.meldalor.payments.impl.fon.ui.holder.DepositFormEpoxyModel_

/**
 * Implements a function type so it can be passed wherever a model-building lambda is expected.
 */
internal class FormStateModelBuilder(
    private val depositFormState: DepositFormStateVO,
    private val fragment: NewCardWalletFragment
) : (EpoxyController) -> Unit {

    /**
     * Called on each model build, and a new controller is created for each DepositFormVO on every
     * call rather than reused across builds.
     */
    override fun invoke(epoxy: EpoxyController) {
        depositFormState.items.forEach {
            when (it) {
                is DepositFormVO -> {
                    // Built as the deposit screen builds its form's controller, from this fragment's members.
                    val formController = with(fragment) {
                        // with(fragment) resolves the unqualified names below to fragment members.
                        // The event lambda reads formControllerCallback only when each event
                        // fires, so a callback set later is still used and a null one drops the
                        // event. The fragment itself serves as the file picker callback.
                        DepositFormController(
                            viewLifecycleOwner.lifecycle,
                            router,
                            depositFormState.firstDepositPromo,
                            null,
                            depositRepository,
                            requireActivity() as AppCompatActivity,
                            schedulerProvider,
                            currencyFormatter,
                            { event -> formControllerCallback?.invoke(event) },
                            currencyFactory,
                            clock,
                            appMetaInfo,
                            IStringVO.Resource(R.string.deposit_acoount_billed_dialog_title),
                            analyticsController = analyticsController,
                            dataAccumulator = null,
                            deviceInfo = deviceInfo,
                            themeManager = themeManager,
                            facilityID = it.facilityID,
                            offerId = it.offerId,
                            depositFrom = it.analyticDepositFrom,
                            feeItems = it.feeItems,
                            favouriteSums = it.favoriteSumsVO,
                            favouriteSumsSettingsClickListener = null,
                            // The new-card form shows no saved cards, so none is edited or deleted here.
                            editCardCallback = { _, _, _, _, _, _ -> },
                            deleteCardCallback = {},
                            appFeatures = appFeatures,
                            imageUrlFormatter = imageUrlFormatter,
                            // The new-card form has no limits, so it has no monetary description to show.
                            monetaryDescriptionCallback = {},
                            getFilesContract = getFilesContract,
                            extraInfoFilePickerCallback = this
                        )
                    }
                    // The fixed id lets Epoxy treat the form as the same model across rebuilds,
                    // and bindCallback passes binding to the fragment's subscribeToFormChanges.
                    DepositFormEpoxyModel_()
                        .id("depositForm")
                        .viewObject(it)
                        .formController(formController)
                        .bindCallback(fragment::subscribeToFormChanges)
                        .addTo(epoxy)
                }
                is FooterVO -> {
                    // Footer ids come from the item, and phone and email clicks share one delegate
                    // handler.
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
