/*
 * Turns a list of view objects into Epoxy models for the withdrawal screen, adding one model per
 * recognised item to the controller it is invoked with, in list order. The builder is itself a
 * function of EpoxyController, so it can be passed wherever such a lambda is expected. Each branch
 * matches the item's runtime type, gives the model an id and routes clicks back to the fragment or
 * its view model. Building the withdrawal form item also creates a form controller and stores it
 * on the fragment, so a build changes fragment state as well as adding models.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import androidx.lifecycle.Lifecycle
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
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
import com.meldalor.payments.impl.fon.ui.controller.WithdrawalFormController
import com.meldalor.payments.impl.fon.ui.holder.PaymentAlertEpoxyModel_
import com.meldalor.payments.impl.fon.ui.holder.WithdrawalFormEpoxyModel_
import com.meldalor.payments.impl.fon.ui.holder.WithdrawalFormVO
import com.meldalor.payments.impl.fon.ui.vo.DepositRequiredVO
import com.meldalor.payments.impl.fon.ui.vo.PaymentFacilityUnavailableVO
import com.meldalor.payments.impl.fon.ui.widget.PaymentsProblemWidgetModel_
import io.reactivex.functions.Action

/**
 * Each invoke walks the list given here, using the lifecycle and fragment only when a form item
 * needs a controller.
 */
internal class FormStateModelsBuilder(
        private val formItems: List<IViewObject>,
        private val lifecycle: Lifecycle,
        private val fragment: WithdrawalFragment
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        // The when has no else branch, so items of any other type add no model.
        formItems.forEach { vo ->
            when (vo) {
                is SponsorLoadingVO -> {
                    SponsorLoadingWidget_()
                            .id(vo.id)
                            .viewObject(vo)
                            .addTo(controller)
                }

                is InnerLoadingVO -> {
                    // The fixed id assumes at most one loading item per list; a second would share
                    // this id.
                    InnerLoadingEpoxyModel_()
                            .id("loading")
                            .addTo(controller)
                }

                is DividerVO -> {
                    // The prefix keeps divider ids apart from the sponsor and footer models, which
                    // use their item's id as is.
                    DividerWidget_()
                            .id("divider_${vo.id}")
                            .acceptState(vo)
                            .addTo(controller)
                }

                is AlertVO -> {
                    // The id comes from hashCode, so it stays the same across rebuilds only while
                    // the item's hashCode does.
                    PaymentAlertEpoxyModel_()
                            .id("alert_${vo.hashCode()}")
                            .viewObject(vo)
                            .addTo(controller)
                }

                is WithdrawalFormVO -> {
                    // requireActivity throws if the fragment is not attached. A non-AppCompat host
                    // then fails with a message naming both the expected and the actual class.
                    val activity = fragment.requireActivity()
                    val appCompatActivity = activity as? AppCompatActivity
                            ?: throw ClassCastException(
                                    "${AppCompatActivity::class.java.canonicalName} expected but was " +
                                            "${activity.javaClass.canonicalName}"
                            )
                    // A new form controller is made each time a WithdrawalFormVO is met. It takes
                    // the fragment's dependencies plus this item's fee items and favourite sums,
                    // and the fragment itself serves as the file-picker callback.
                    val formController = WithdrawalFormController(
                            lifecycle = lifecycle,
                            router = fragment.router,
                            withdrawalRepository = fragment.withdrawalRepository,
                            customerSupportFormDataSource = fragment.customerSupportFormDataSource,
                            screenRole = fragment.role,
                            activity = appCompatActivity,
                            schedulerProvider = fragment.schedulerProvider,
                            currencyFormatter = fragment.currencyFormatter,
                            uiEventCallback = fragment.formControllerCallback,
                            currencyFactory = fragment.currencyFactory,
                            clock = fragment.clock,
                            appMetaInfo = fragment.appMetaInfo,
                            dataAccumulator = fragment.viewModel,
                            analyticsController = fragment.analyticsController,
                            themeManager = fragment.themeManager,
                            feeItems = vo.feeItems,
                            favouriteSums = vo.favoriteSumsVO,
                            favouriteSumsSettingsClickListener = Action { openFavoriteSums(fragment) },
                            editCardCallback = fragment::editCard,
                            deleteCardCallback = fragment::deleteCard,
                            appFeatures = fragment.appFeatures,
                            imageUrlFormatter = fragment.imageUrlFormatter,
                            showErrorCallback = fragment::showTimerError,
                            goBack = fragment::goBack,
                            getFilesContract = fragment.getFilesContract,
                            extraInfoFilePickerCallback = fragment
                    )
                    // The fragment keeps only the controller from the latest build; each build
                    // replaces the earlier one.
                    fragment.formController = formController
                    // bindCallback hands the bound form to the fragment so it can subscribe to
                    // form changes.
                    WithdrawalFormEpoxyModel_()
                            .id("withdrawalForm")
                            .viewObject(vo)
                            .formController(formController)
                            .bindCallback(fragment::subscribeToFormChanges)
                            .addTo(controller)
                }

                is DepositRequiredVO -> {
                    // The alert's button sends the user to deposit with the facility id carried by
                    // this item, and the item decides whether it is flagged as the first alert.
                    PaymentAlertEpoxyModel_()
                            .id("alert_${vo.hashCode()}")
                            .viewObject(vo.alertVO)
                            .firstAlertFlag(vo.isFirstAlert)
                            .onButtonClickListener {
                                fragment.goToDeposit(vo.redirectDepositFacilityID)
                            }
                            .addTo(controller)
                }

                is PaymentFacilityUnavailableVO -> {
                    // Pressing the button asks the view model to load the facilities again.
                    PaymentAlertEpoxyModel_()
                            .id("alert_${vo.hashCode()}")
                            .viewObject(vo.alertVO)
                            .onButtonClickListener(fragment.viewModel::requestFacilities)
                            .addTo(controller)
                }

                is ProblemStateVO -> {
                    // The retry callback lets the fragment reload the form after a problem state.
                    PaymentsProblemWidgetModel_()
                            .id("error")
                            .acceptState(vo)
                            .onRetryCallback(fragment::onFormProblemStateWidgetRetryCallback)
                            .addTo(controller)
                }

                is FooterVO -> {
                    // Footer clicks go through a safe call, so they do nothing while the fragment
                    // has no footer delegate. Phone and email buttons share one handler.
                    FooterWidget_()
                            .id(vo.id)
                            .viewObject(vo)
                            .onFooterRollClickListener { fragment.footerViewDelegate?.onFooterRollClick(it) }
                            .onPhoneButtonClickListener { fragment.footerViewDelegate?.onPhoneOrEmailButtonClick(it) }
                            .onEmailButtonClickListener { fragment.footerViewDelegate?.onPhoneOrEmailButtonClick(it) }
                            .onLinkClickListener { fragment.footerViewDelegate?.onLinkClickListener(it) }
                            .addTo(controller)
                }
            }
        }
    }

    /**
     * Reached through the Action given to the form controller, it opens the favourite sums screen
     * in its withdrawal mode.
     */
    private fun openFavoriteSums(fragment: WithdrawalFragment) {
        fragment.router.openScreen(PaymentsFavSumsPayload(PaymentsFavSumsPayload.Type.WITHDRAWAL))
    }
}
