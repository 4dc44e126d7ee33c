/*
 * Turns each item of a deposit form state into an Epoxy model when invoked with an
 * EpoxyController, choosing the widget by the item's runtime type, so items of any other type add
 * nothing. Most branches are plain bindings. A DepositFormVO instead builds a new
 * DepositFormController from the owner fragment's dependencies, stores it on the fragment and
 * hands it to the form model. Button, retry and footer clicks go through small forwarder objects
 * to the fragment's view model and footer delegate.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.airbnb.epoxy.EpoxyController
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.ui.viewholder.InnerLoadingEpoxyModel_
import com.meldalor.core.ui.viewholder.InnerLoadingVO
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.payments.api.ui.data.PaymentsFavSumsPayload
import com.meldalor.payments.commons.ui.vo.DepositFormStateVO
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.controller.DepositFormController
import com.meldalor.payments.impl.fon.ui.holder.DepositFormEpoxyModel_
import com.meldalor.payments.impl.fon.ui.holder.PaymentAlertEpoxyModel_
import com.meldalor.payments.impl.fon.ui.vo.PaymentFacilityUnavailableVO
import com.meldalor.payments.impl.fon.ui.widget.PaymentsProblemWidgetModel_
import io.reactivex.functions.Action

/** Builds the Epoxy models for the items of the deposit form state. */
internal class DepositUpdateFormStateLambda(
        private val depositFormState: DepositFormStateVO,
        private val ownerFragment: DepositFragment,
        private val lifecycleRef: Lifecycle
) : Function1<EpoxyController, Unit> {
    /**
     * Loading, form and error models use fixed ids, so Epoxy matches them with the same model
     * across rebuilds. Alert ids come from the object's hashCode, so an alert whose hash changes
     * gets a new id. Divider ids carry a "divider_" prefix to set them apart from other ids.
     */
    override fun invoke(withModels: EpoxyController) {
        // Models are added in item order, with at most one model per item. A
        // PaymentFacilityUnavailableVO is drawn as its wrapped alertVO, and its button is wired to
        // DepositFacilitiesRequest on the view model.
        depositFormState.items.forEach { obj ->
            when (obj) {
                is SponsorLoadingVO -> SponsorLoadingWidget_()
                    .id(obj.id)
                    .viewObject(obj)
                    .addTo(withModels)
                is InnerLoadingVO -> InnerLoadingEpoxyModel_()
                    .id("loading")
                    .addTo(withModels)
                is DividerVO -> DividerWidget_()
                    .id("divider_${obj.id}")
                    .acceptState(obj)
                    .addTo(withModels)
                is AlertVO -> PaymentAlertEpoxyModel_()
                    .id("alert_${obj.hashCode()}")
                    .viewObject(obj)
                    .addTo(withModels)
                is DepositFormVO -> {
                    // Inside with, names such as router, depositRepository and schedulerProvider
                    // resolve on the fragment, and this@with is the fragment itself, passed as the
                    // file picker callback.
                    with(ownerFragment) {
                        // A fresh controller is built on every rebuild that holds a DepositFormVO.
                        // firstDepositPromo comes from the whole form state, while facility,
                        // offer, fees and favourite sums come from the item. The callback lambda
                        // reads formControllerCallback when it is called, so it does nothing while
                        // that property is null.
                        val formController = DepositFormController(
                                lifecycleRef,
                                router,
                                depositFormState.firstDepositPromo,
                                FirstDepositPromoCallback(),
                                depositRepository,
                                requireActivity() as AppCompatActivity,
                                schedulerProvider,
                                currencyFormatter,
                                { formControllerCallback?.invoke(it) },
                                currencyFactory,
                                clock,
                                appMetaInfo,
                                IStringVO.Resource(R.string.deposit_acoount_billed_dialog_title),
                                analyticsController = analyticsController,
                                dataAccumulator = viewModel,
                                deviceInfo = deviceInfo,
                                themeManager = themeManager,
                                facilityID = obj.facilityID,
                                offerId = obj.offerId,
                                depositFrom = obj.analyticDepositFrom,
                                feeItems = obj.feeItems,
                                favouriteSums = obj.favoriteSumsVO,
                                favouriteSumsSettingsClickListener = Action {
                                    // Opens the favourite sums settings screen for the deposit
                                    // type.
                                    router.openScreen(PaymentsFavSumsPayload(PaymentsFavSumsPayload.Type.DEPOSIT))
                                },
                                editCardCallback = ::editCard,
                                deleteCardCallback = ::deleteCard,
                                appFeatures = appFeatures,
                                imageUrlFormatter = imageUrlFormatter,
                                monetaryDescriptionCallback = ::onMonetaryDescriptionEvent,
                                getFilesContract = getFilesContract,
                                extraInfoFilePickerCallback = this@with
                        )
                        // Replaces any earlier controller on the fragment with this one, so the
                        // fragment works with the controller bound to the current form.
                        this.formController = formController
                        // The same controller instance goes to the form model, and
                        // DepositFormSubscriber wraps the fragment as the model's bind callback.
                        DepositFormEpoxyModel_()
                                .id("depositForm")
                                .viewObject(obj)
                                .formController(formController)
                                .bindCallback(DepositFormSubscriber(this))
                                .addTo(withModels)
                    }
                }
                is PaymentFacilityUnavailableVO -> PaymentAlertEpoxyModel_()
                    .id("alert_${obj.hashCode()}")
                    .viewObject(obj.alertVO)
                    .onButtonClickListener(DepositFacilitiesRequest(ownerFragment.viewModel))
                    .addTo(withModels)
                is ProblemStateVO -> PaymentsProblemWidgetModel_()
                    .id("error")
                    .acceptState(obj)
                    .onRetryCallback(DepositViewModelRetry(ownerFragment))
                    .addTo(withModels)
                is FooterVO -> {
                    with(ownerFragment) {
                        // Each footer action gets its own forwarder around the fragment's
                        // footerViewDelegate, with phone and email taking two separate forwarder
                        // classes.
                        FooterWidget_()
                                .id(obj.id)
                                .viewObject(obj)
                                .onFooterRollClickListener(DepositFooterRollForwarder(footerViewDelegate))
                                .onPhoneButtonClickListener(DepositPhoneOrEmailForwarderOne(footerViewDelegate))
                                .onEmailButtonClickListener(DepositPhoneOrEmailForwarderTwo(footerViewDelegate))
                                .onLinkClickListener(DepositLinkClickForwarder(footerViewDelegate))
                                .addTo(withModels)
                    }
                }
            }
        }
    }
}
