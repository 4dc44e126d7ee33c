/*
 * Drives a withdrawal screen with two Epoxy lists: a list of payment facilities and a list of form
 * items, both rebuilt from the view model's LiveData streams. createUi inflates the layout, binds
 * every view field, sets up both lists and builds formControllerCallback, which turns form
 * controller events into routing events. onViewCreated then subscribes to the facilities state,
 * the form state, a retry signal and a static limitation, so it depends on the fields that
 * createUi has set. Each form state that holds a WithdrawalFormVO builds a new
 * WithdrawalFormController. In-app popups are suspended from onViewCreated until onDestroyView.
 */
package com.meldalor.payments.ui.view.child

import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.ui.view.helper.BottomSheetStateVO
import com.meldalor.chat.ui.data.SupportContainerPayload
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.ui.holder.InnerLoadingEpoxyModel_
import com.meldalor.core.ui.holder.InnerLoadingVO
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.widget.ErrorWidget
import com.meldalor.core.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.payments.ui.data.DepositPayload
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.payments.ui.data.WithdrawalPayload
import com.meldalor.payments.ui.holder.DepositRequiredVO
import com.meldalor.payments.ui.holder.WithdrawalDepositRequiredEpoxyModel_
import com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel_
import com.meldalor.payments.ui.holder.WithdrawalFormVO
import com.meldalor.payments.ui.routing.IPaymentRouter
import com.meldalor.payments.ui.routing.PaymentRoutingEvent
import com.meldalor.payments.ui.util.IFormController
import com.meldalor.payments.ui.util.WithdrawalFormController
import com.meldalor.payments.ui.viewmodel.child.IWithdrawalViewModel
import com.meldalor.payments.ui.vo.WithdrawalFacilitiesState
import com.meldalor.payments.ui.widget.IFormWidget
import com.meldalor.payments.ui.widget.NoPaymentFacilitiesAvailableWidget
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.payments.ui.routing.PaymentFormControllerUIEvent
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.view.IRestrictionView
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.vo.RestrictionTarget
import com.meldalor.restriction.ui.widget.RestrictionWidget
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.sdk.DepositHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.utils.KeyboardHelper
import com.gojuno.koptional.Optional

import javax.inject.Inject
import javax.inject.Named

import org.jetbrains.anko.dip

/**
 * Works as an IRestrictionView and hands over the view model as both its restriction presentation
 * and its restriction interaction.
 */
class WithdrawalFragment: BaseFragment<IWithdrawalViewModel>(), IRestrictionView {

    /**
     * Starts true, then createUi sets it from the payload, and it is cleared once the dismissable
     * banner is hidden.
     */
    override var shouldShowRestrictionWidget = true

    @Inject
    lateinit var api: FonProvider

    @Inject
    lateinit var depositHandle: DepositHandle

    /**
     * The qualifier selects the "withdraw" binding of the support handle, which is passed to every
     * WithdrawalFormController.
     */
    @Inject
    @Named("withdraw")
    lateinit var customerSupportHandle: CustomerSupportHandle

    @Inject
    lateinit var schedulerProvider: ISchedulerProvider

    @Inject
    lateinit var innerRouter: IPaymentRouter

    @Inject
    lateinit var restrictionNavigationHandler: IRestrictionNavigationHandler

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Resolved on first access, which happens in createUi, so the arguments set by instantiate are
     * in place by then.
     */
    val payload: WithdrawalPayload by lazy(WithdrawalFragmentSpecialInlinedArgOrThrowClosure(this, KEY_PAYLOAD, null))

    /**
     * These view fields are all assigned in createUi, and touching one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: View
    private lateinit var paymentArea: View
    private lateinit var noAvailableFacilitiesWidget: NoPaymentFacilitiesAvailableWidget
    private lateinit var staticRestrictionWidget: RestrictionWidget
    /**
     * The dismissable banner that hideRestrictionWidgetIfNecessary hides, kept apart from
     * staticRestrictionWidget, which follows staticLimitationVO.
     */
    override lateinit var restrictionWidget: RestrictionWidget
    internal lateinit var formRcv: EpoxyRecyclerView
    internal lateinit var facilitiesRcv: EpoxyRecyclerView
    private lateinit var errorWidget: ErrorWidget

    /**
     * Assigned in createUi and passed into each WithdrawalFormController, so form events reach
     * innerRouter through this single mapping.
     */
    internal lateinit var formControllerCallback: (PaymentFormControllerUIEvent) -> Unit

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the Fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.f_payment_facilities_2, container, false)

        staticRestrictionWidget = view.findViewById(R.id.static_restriction_widget)
        progressBar = view.findViewById(R.id.progress_bar)
        paymentArea = view.findViewById(R.id.payment_area)
        noAvailableFacilitiesWidget = view.findViewById(R.id.no_available_facilities_widget)
        facilitiesRcv = view.findViewById(R.id.payment_facilities_list)
        formRcv = view.findViewById(R.id.form_list)
        restrictionWidget = view.findViewById(R.id.restriction_widget)
        errorWidget = view.findViewById(R.id.error_widget)

        facilitiesRcv.layoutManager = WithdrawalFragmentCreateUiInlinedApplyLambda1(requireContext(), 0, false, 60.0f, this)
        // dip converts 8 dp to pixels for the current density, so on a density of 2.0 each of the
        // three 8 dp gaps is 16 px and the first argument stays 0.
        facilitiesRcv.addItemDecoration(SimpleSpacingItemDecoration(0, facilitiesRcv.dip(8), facilitiesRcv.dip(8), facilitiesRcv.dip(8)))
        formRcv.layoutManager = WithdrawalFragmentCreateUiInlinedApplyLambda2(requireContext(), this)

        // The no-facilities widget's support button opens the support container screen through the
        // router.
        noAvailableFacilitiesWidget.onGoToSupportClickListener = {
            router.openScreen(SupportContainerPayload(), WithdrawalFragmentCreateUiClosure3x1)
        }

        // The banner is shown only when the payload carries no form, and only then is the delayed
        // hide scheduled.
        shouldShowRestrictionWidget = payload.form == null
        if (shouldShowRestrictionWidget) {
            // Hide the dismissable restriction banner after a short delay
            view.postDelayed({ hideRestrictionWidgetIfNecessary() }, 4000)
        }

        // Maps each form controller event one-to-one onto a PaymentRoutingEvent and copies the
        // carried data, such as the dialog creator, its terminate-on-cancel flag, the form or the
        // endpoint.
        formControllerCallback = { event ->
            when (event) {
                is PaymentFormControllerUIEvent.ShowDialog -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.ShowDialog(event.dialogCreator, event.terminateOnCancel))
                // DismissDialog and SubmitForm match by equality as single objects, while the
                // other cases match by type because they carry data.
                PaymentFormControllerUIEvent.DismissDialog -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.DismissDialog)
                PaymentFormControllerUIEvent.SubmitForm -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.SubmitForm)
                is PaymentFormControllerUIEvent.FormRedirect -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.FormRedirect(event.form))
                is PaymentFormControllerUIEvent.WebRedirect -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.WebPageRedirect(event.endpoint))
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // and is not added twice when the view is recreated.
        viewModel.withdrawalFacilitiesState.observe(viewLifecycleOwner, WithdrawalFragmentSamAndroidxLifecycleObserverClosure0(::updateFacilitiesState))
        viewModel.withdrawalFormState.observe(viewLifecycleOwner, WithdrawalFragmentSamAndroidxLifecycleObserverClosure0(::updateFormState))
        // The signal's value is ignored, and any emission triggers a new form retrieval.
        viewModel.shouldUpdateStateSignal.observe(viewLifecycleOwner, { viewModel.retryFormRetrieval() })
        viewModel.staticLimitationVO.observe(viewLifecycleOwner, WithdrawalFragmentSamAndroidxLifecycleObserverClosure0(::updateStaticLimitation))
        bindRestriction(viewLifecycleOwner, restrictionNavigationHandler, router)

        // Events from the static banner go to restrictionInteraction, which is the view model.
        staticRestrictionWidget.internalRestrictionUiEventCallback = {
            restrictionInteraction.acceptInternalEvent(it)
        }

        // Paired with the resume in onDestroyView, so popups stay suspended only while this view
        // exists.
        inAppMessagingPopupsUC.suspendPopupsEmission(IInAppMessagingPopupsUC.SuspensionScope.WHOLE_SCREEN)
    }

    override fun onDestroyView() {
        // Resumes before super.onDestroyView, while viewLifecycleOwner still refers to this view.
        inAppMessagingPopupsUC.resumePopupsEmission(IInAppMessagingPopupsUC.SuspensionScope.WHOLE_SCREEN)
        super.onDestroyView()
    }

    private fun updateFacilitiesState(state: WithdrawalFacilitiesState) {
        // The keyboard is hidden on every facilities state change, whichever branch follows.
        KeyboardHelper.hideKeyboard(activity)
        // Each branch sets all five views. The facilities list is shown only for Data, the
        // progress bar only for Loading, the error widget only for Error and the no-facilities
        // widget only for NoFacilitiesAvailable, while the payment area is shown for Hidden and
        // Data.
        when (state) {
            is WithdrawalFacilitiesState.Hidden -> {
                facilitiesRcv.isGone = true
                progressBar.isGone = true
                errorWidget.isGone = true
                paymentArea.isVisible = true
                noAvailableFacilitiesWidget.isGone = true
            }
            is WithdrawalFacilitiesState.Loading -> {
                facilitiesRcv.isGone = true
                progressBar.isVisible = true
                errorWidget.isGone = true
                paymentArea.isGone = true
                noAvailableFacilitiesWidget.isGone = true
            }
            is WithdrawalFacilitiesState.Data -> {
                facilitiesRcv.isVisible = true
                progressBar.isGone = true
                errorWidget.isGone = true
                paymentArea.isVisible = true
                noAvailableFacilitiesWidget.isGone = true

                populatePaymentFacilitiesList(state.facilities)
            }
            is WithdrawalFacilitiesState.Error -> {
                facilitiesRcv.isGone = true
                progressBar.isGone = true
                errorWidget.isVisible = true
                paymentArea.isGone = true
                noAvailableFacilitiesWidget.isGone = true
                // The error widget gets the error state and a retry handler built around the view
                // model.
                errorWidget.acceptState(state.state, WithdrawalFragmentUpdateFacilitiesStateClosure(viewModel))
            }
            is WithdrawalFacilitiesState.NoFacilitiesAvailable -> {
                facilitiesRcv.isGone = true
                progressBar.isGone = true
                errorWidget.isGone = true
                paymentArea.isGone = true
                noAvailableFacilitiesWidget.isVisible = true
            }
        }.ensureExhaustive()
    }

    private fun populatePaymentFacilitiesList(paymentFacilities: List<IViewObject>) {
        // withModels rebuilds the facility models from the given view objects, and Epoxy diffs
        // them against the previous build.
        facilitiesRcv.withModels(WithdrawalFragmentPopulatePaymentFacilitiesListClosure(this, paymentFacilities))
    }

    /**
     * Opens the deposit flow with the given facility ID, and it is internal so helpers in the
     * module can call it.
     */
    internal fun goToDeposit(depositFacilityID: String) {
        router.openScreen(PaymentPayload.deposit(DepositPayload(null, depositFacilityID)))
    }

    private fun updateFormState(formItems: List<IViewObject>) {
        // Rebuilds every form model on each emission, and the fixed ids let Epoxy match models
        // across rebuilds. An item that matches no branch adds no model, since this when has no
        // else.
        formRcv.withModels {
            formItems.forEach {
                when (it) {
                    is LoadingVO -> {
                        LoadingEpoxyModel_()
                                .id("loading")
                                .addTo(this)
                    }
                    is InnerLoadingVO -> {
                        InnerLoadingEpoxyModel_()
                                .id("loading")
                                .addTo(this)
                    }
                    is WithdrawalFormVO -> {
                        // Every rebuild that contains a form creates a new controller bound to the
                        // view lifecycle. The host activity must be an AppCompatActivity, and any
                        // other activity throws ClassCastException naming both classes.
                        WithdrawalFormEpoxyModel_()
                                .id("withdrawalForm")
                                .viewObject(it)
                                .formController(WithdrawalFormController(
                                        api,
                                        depositHandle,
                                        customerSupportHandle,
                                        viewLifecycleOwner.lifecycle,
                                        router,
                                        role,
                                        requireActivity().let { activity ->
                                            activity as? AppCompatActivity
                                                    ?: throw ClassCastException("${AppCompatActivity::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
                                        },
                                        schedulerProvider,
                                        currencyFormatter,
                                        formControllerCallback,
                                        clock,
                                        viewModel
                                ))
                                .bindCallback(WithdrawalFragmentUpdateFormStateClosure1x1x1(this@WithdrawalFragment))
                                .addTo(this)
                    }
                    is DepositRequiredVO -> {
                        // Shown when a deposit is needed before a withdrawal, and its click
                        // listener is built around this fragment.
                        WithdrawalDepositRequiredEpoxyModel_()
                                .id("depositRequired")
                                .viewObject(it)
                                .onGoToDepositClickListener(WithdrawalFragmentUpdateFormStateClosure1x1x2(this@WithdrawalFragment))
                                .addTo(this)
                    }
                    is ProblemStateVO -> {
                        // The retry callback is built around the view model, and the id is fixed
                        // at "error".
                        ProblemStateEpoxyModel_()
                                .id("error")
                                .viewObject(it)
                                .onRetryCallback(WithdrawalFragmentUpdateFormStateClosure1x1x3(viewModel))
                                .addTo(this)
                    }
                }
            }
        }
    }

    private fun updateStaticLimitation(limitationOpt: Optional<LimitationVO>) {
        // An empty Optional hides the static banner. Otherwise the limitation is applied before
        // the banner is made visible, so it never shows stale content.
        val limitation = limitationOpt.toNullable()
        if (limitation == null) {
            staticRestrictionWidget.isGone = true
        } else {
            staticRestrictionWidget.acceptState(limitation)
            staticRestrictionWidget.isVisible = true
        }
    }

    override val restrictionPresentation: IRestrictionUC.Presentation
        get() = viewModel
    override val restrictionInteraction: IRestrictionUC.Interaction
        get() = viewModel
    /**
     * The getter builds a new predicate object on each access, using LimitationsUtil.
     */
    override val restrictionPredicate: (LimitationVO) -> Boolean
        get() = WithdrawalFragmentRestrictionPredicateClosure(LimitationsUtil)
    override fun updateLimitationState(limitation: LimitationVO?, betSheetState: BottomSheetStateVO?) {
        // Only a null limitation, which clears the banner, or a WITHDRAWAL_TRANSIENT one reaches
        // the default handling. A limitation with any other target leaves the banner as it is.
        if (limitation == null || limitation.target == RestrictionTarget.WITHDRAWAL_TRANSIENT) {
            super.updateLimitationState(limitation, betSheetState)
        }
    }

    internal fun subscribeToFormChanges(
            formWidget: IFormWidget,
            formController: IFormController<WithdrawalFormVO>,
            isAttachedLiveData: LiveData<Boolean>
    ) {
        // Observed for the view lifecycle only, and the closure built from the controller and the
        // widget reacts to each attach-state value.
        isAttachedLiveData.observe(viewLifecycleOwner, WithdrawalFragmentSubscribeToFormChangesClosure(formController, formWidget))
    }

    private fun hideRestrictionWidgetIfNecessary() {
        // A banner that is not dismissable stays on screen, and the flag stays true.
        if (!restrictionWidget.isDismissable)
            return

        // Transitions exist only from Lollipop on, and on older versions the banner disappears
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // beginDelayedTransition records the parent's current layout, so the isGone change
            // below is animated, with the bounds change and the slide running together.
            TransitionManager.beginDelayedTransition(restrictionWidget.parent as ViewGroup, TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER

                addTransition(ChangeBounds().apply {
                    // If the fragment has no view or no content_container, no target is added, and
                    // the ChangeBounds transition is then not limited to one view.
                    view?.findViewById<View>(R.id.content_container)?.let {
                        addTarget(it)
                    }
                })

                addTransition(Slide().apply {
                    addTarget(restrictionWidget)
                    // The banner slides out toward the bottom edge.
                    slideEdge = Gravity.BOTTOM
                })
            })
        }

        restrictionWidget.isGone = true
        // Records that the banner is hidden, so shouldShowRestrictionWidget is false from here on.
        shouldShowRestrictionWidget = false
    }

    companion object {
        private const val KEY_PAYLOAD = "payload"

        /**
         * Stores the payload in the arguments under KEY_PAYLOAD, which is where the lazy payload
         * reads it back and where it survives fragment recreation.
         */
        fun instantiate(payload: WithdrawalPayload): Fragment = WithdrawalFragment().apply {
            arguments = Bundle().also {
                it.putParcelable(KEY_PAYLOAD,payload)
            }
        }
    }

    /**
     * A one-shot listener that scrolls a list to a fixed position after a model build.
     */
    class FacilitiesOnModelBuildFinishedListener(
            private val recyclerView: RecyclerView,
            private val controller: EpoxyController,
            private val scrollPosition: Int
    ) : OnModelBuildFinishedListener {
        override fun onModelBuildFinished(result: DiffResult) {
            // It removes itself before scrolling, so later model builds do not scroll the list
            // again.
            controller.removeModelBuildListener(this)
            recyclerView.scrollToPosition(scrollPosition)
        }
    }
}
