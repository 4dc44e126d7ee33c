/*
 * Drives the deposit screen, which has a list of payment facilities, a deposit form and two
 * restriction banners. It does this by watching three LiveData streams from the view model.
 * createUi binds the views, configures both Epoxy lists and builds formControllerCallback.
 * onViewCreated then attaches observers tied to the view lifecycle, so createUi must already have
 * set that callback before updateFormState builds form controllers. Facility state toggles whole
 * view groups, while form state rebuilds the form list. Each rebuild passes a fresh
 * DepositFormController the routing callback, the promo dialog callback and the injected services.
 * In-app popups stay suspended from onViewCreated until onDestroyView.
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
import androidx.lifecycle.LifecycleOwner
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
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.holder.InnerLoadingEpoxyModel_
import com.meldalor.core.ui.holder.InnerLoadingVO
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.widget.ErrorWidget
import com.meldalor.core.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.controller.contract.IClock
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.navigation.android.IRouter
import com.meldalor.payments.ui.callback.IFirstDepositPromoCallback
import com.meldalor.payments.ui.data.DepositPayload
import com.meldalor.payments.ui.holder.DepositFormEpoxyModel_
import com.meldalor.payments.ui.holder.DepositFormVO
import com.meldalor.payments.ui.routing.IPaymentRouter
import com.meldalor.payments.ui.routing.PaymentRoutingEvent
import com.meldalor.payments.ui.util.DepositFormController
import com.meldalor.payments.ui.util.IFormController
import com.meldalor.payments.ui.viewmodel.child.IDepositViewModel
import com.meldalor.payments.ui.vo.DepositFacilitiesState
import com.meldalor.payments.ui.vo.DepositFormStateVO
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
import com.meldalor.sdk.DepositHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.utils.KeyboardHelper
import com.gojuno.koptional.Optional
import org.jetbrains.anko.dip
import javax.inject.Inject

class DepositFragment : BaseFragment<IDepositViewModel>(), IRestrictionView {

    /**
     * Read lazily from the fragment arguments under KEY_PAYLOAD, where instantiate stores it; the
     * first access happens in createUi.
     */
    val payload: DepositPayload by lazy(DepositFragmentSpecialInlinedArgOrThrowClosure(this, KEY_PAYLOAD, null))

    /**
     * Set in createUi to true only when the payload carries no form, and cleared once
     * hideRestrictionWidgetIfNecessary collapses the banner.
     */
    override var shouldShowRestrictionWidget: Boolean = true

    /**
     * The transient restriction banner driven through IRestrictionView; it is the one that may be
     * auto-collapsed after the delay.
     */
    override lateinit var restrictionWidget: RestrictionWidget

    /**
     * A second banner fed only by viewModel.staticLimitationVO, independent of the transient one
     * above.
     */
    private lateinit var staticRestrictionWidget: RestrictionWidget

    private lateinit var progressBar: View

    private lateinit var errorWidget: ErrorWidget

    private lateinit var paymentArea: View

    private lateinit var noAvailableFacilitiesWidget: NoPaymentFacilitiesAvailableWidget

    internal lateinit var facilitiesRcv: EpoxyRecyclerView

    internal lateinit var formRcv: EpoxyRecyclerView

    @Inject
    lateinit var innerRouter: IPaymentRouter

    @Inject
    lateinit var restrictionNavigationHandler: IRestrictionNavigationHandler

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var depositHandle: DepositHandle

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var schedulerProvider: ISchedulerProvider

    @Inject
    lateinit var api: FonProvider

    /**
     * Holds the most recent promo help dialog shown by FirstDepositPromoCallback; each new dialog
     * overwrites the previous reference.
     */
    internal var visibleDialog: IDialog? = null

    /**
     * Assigned in createUi and read each time updateFormState constructs a DepositFormController,
     * so it must be set before the form state observer first fires.
     */
    internal lateinit var formControllerCallback: (PaymentFormControllerUIEvent) -> Unit

    override fun bindRestriction(
        lifecycleOwner: LifecycleOwner,
        restrictionNavigationHandler: IRestrictionNavigationHandler,
        router: IRouter,
        data: LiveData<BottomSheetStateVO>?
    ) {
        // The super call is qualified to run the IRestrictionView implementation; onViewCreated
        // calls this with three arguments, leaving data to its default.
        super<IRestrictionView>.bindRestriction(
            lifecycleOwner,
            restrictionNavigationHandler,
            router,
            data
        )
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container; the caller adds the returned view itself.
        val view = inflater.inflate(R.layout.f_payment_facilities_2, container, false)

        staticRestrictionWidget = view.findViewById(R.id.static_restriction_widget)
        progressBar = view.findViewById(R.id.progress_bar)
        paymentArea = view.findViewById(R.id.payment_area)
        noAvailableFacilitiesWidget = view.findViewById(R.id.no_available_facilities_widget)
        facilitiesRcv = view.findViewById(R.id.payment_facilities_list)
        formRcv = view.findViewById(R.id.form_list)
        restrictionWidget = view.findViewById(R.id.restriction_widget)
        errorWidget = view.findViewById(R.id.error_widget)

        facilitiesRcv.layoutManager = DepositFragmentCreateUiInlinedApplyLambda1(requireContext(), 0, false, 60.0f, this)
        // Adds 8dp spacing, converted to pixels by dip, on the sides, between items and at the
        // bottom of the facilities list.
        facilitiesRcv.addItemDecoration(SimpleSpacingItemDecoration(
            0,
            side = facilitiesRcv.dip(8),
            between = facilitiesRcv.dip(8),
            bottom = facilitiesRcv.dip(8)
        ))
        formRcv.layoutManager = DepositFragmentCreateUiInlinedApplyLambda2(requireContext(), this)
        // With no item animator, each withModels rebuild of the form list replaces items without
        // change animations.
        formRcv.itemAnimator = null
        noAvailableFacilitiesWidget.setOnGoToSupportClickListener {
            // The support button leaves the deposit flow through the outer router, not
            // innerRouter.
            router.openScreen(SupportContainerPayload(), DepositFragmentCreateUiClosure3x1)
        }

        // When the payload has no form, for example when payload.form is null, the flag becomes
        // true and the transient banner is scheduled to collapse 4000 ms later.
        shouldShowRestrictionWidget = payload.form == null
        if (shouldShowRestrictionWidget) {
            // Collapse the dismissable restriction banner after a short delay
            view.postDelayed({
                // Runs on the main thread via the view's handler; the method itself returns early
                // if the banner is not dismissable.
                hideRestrictionWidgetIfNecessary()
            }, 4000L)
        }

        // Maps each form controller UI event one-to-one onto a PaymentRoutingEvent for
        // innerRouter. Dialog creators and the terminate-on-cancel flag pass through, and
        // WebRedirect becomes WebPageRedirect carrying the same endpoint.
        formControllerCallback = {
            when (it) {
                is PaymentFormControllerUIEvent.ShowDialog -> {
                    innerRouter.acceptRoutingEvent(PaymentRoutingEvent.ShowDialog(
                        it.dialogCreator, it.terminateOnCancel
                    ))
                }
                PaymentFormControllerUIEvent.DismissDialog -> {
                    innerRouter.acceptRoutingEvent(PaymentRoutingEvent.DismissDialog)
                }
                PaymentFormControllerUIEvent.SubmitForm -> {
                    innerRouter.acceptRoutingEvent(PaymentRoutingEvent.SubmitForm)
                }
                is PaymentFormControllerUIEvent.FormRedirect -> {
                    innerRouter.acceptRoutingEvent(PaymentRoutingEvent.FormRedirect(it.form))
                }
                is PaymentFormControllerUIEvent.WebRedirect -> {
                    innerRouter.acceptRoutingEvent(PaymentRoutingEvent.WebPageRedirect(it.endpoint))
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three observers use viewLifecycleOwner, so they detach when the view is destroyed
        // and are attached again if the view is recreated.
        viewModel.depositFacilitiesState.observe(
            this.viewLifecycleOwner,
            DepositFragmentSamAndroidxLifecycleObserverClosure0(::updateFacilitiesState)
        )

        viewModel.depositFormState.observe(
            this.viewLifecycleOwner,
            DepositFragmentSamAndroidxLifecycleObserverClosure0(::updateFormState)
        )

        viewModel.staticLimitationVO.observe(
            this.viewLifecycleOwner,
            DepositFragmentSamAndroidxLifecycleObserverClosure0(::updateStaticLimitation)
        )

        // Binds the transient restriction widget through the IRestrictionView implementation,
        // using restrictionPresentation and restrictionInteraction, which both resolve to the view
        // model.
        bindRestriction(this.viewLifecycleOwner, restrictionNavigationHandler, router)

        staticRestrictionWidget.setInternalRestrictionUiEventCallback {
            // Events from the static banner go into the same interaction channel as the transient
            // one.
            restrictionInteraction.acceptInternalEvent(it)
        }

        // Suspends whole-screen popups while this view exists; onDestroyView resumes the same
        // scope.
        inAppMessagingPopupsUC.suspendPopupsEmission(
            IInAppMessagingPopupsUC.SuspensionScope.WHOLE_SCREEN
        )
    }

    override fun onDestroyView() {
        // Resumes before super.onDestroyView so the suspend and resume calls stay paired for every
        // created view.
        inAppMessagingPopupsUC.resumePopupsEmission(
            IInAppMessagingPopupsUC.SuspensionScope.WHOLE_SCREEN
        )
        super.onDestroyView()
    }

    private fun updateFacilitiesState(state: DepositFacilitiesState) {
        // Hides the keyboard on every facility state change, before any view is toggled.
        KeyboardHelper.hideKeyboard(activity)
        // Every branch sets all five views. Hidden shows only paymentArea, Loading only
        // progressBar, Data the facilities list plus paymentArea, Error only errorWidget, and
        // NoFacilitiesAvailable only its widget. The trailing ensureExhaustive call makes this
        // when an expression.
        when (state) {
            is DepositFacilitiesState.Hidden -> {
                facilitiesRcv.isGone = true
                progressBar.isGone = true
                errorWidget.isGone = true
                paymentArea.isVisible = true
                noAvailableFacilitiesWidget.isGone = true
            }
            is DepositFacilitiesState.Loading -> {
                facilitiesRcv.isGone = true
                progressBar.isVisible = true
                errorWidget.isGone = true
                paymentArea.isGone = true
                noAvailableFacilitiesWidget.isGone = true
            }
            is DepositFacilitiesState.Data -> {
                facilitiesRcv.isVisible = true
                progressBar.isGone = true
                errorWidget.isGone = true
                paymentArea.isVisible = true
                noAvailableFacilitiesWidget.isGone = true
                populatePaymentFacilitiesList(state.facilities)
            }
            is DepositFacilitiesState.Error -> {
                facilitiesRcv.isGone = true
                progressBar.isGone = true
                errorWidget.isVisible = true
                paymentArea.isGone = true
                noAvailableFacilitiesWidget.isGone = true
                // The closure built over viewModel is handed to the error widget together with the
                // error state.
                errorWidget.acceptState(state.state, DepositFragmentUpdateFacilitiesStateClosure(viewModel))
            }
            is DepositFacilitiesState.NoFacilitiesAvailable -> {
                facilitiesRcv.isGone = true
                progressBar.isGone = true
                errorWidget.isGone = true
                paymentArea.isGone = true
                noAvailableFacilitiesWidget.isVisible = true
            }
        }.ensureExhaustive()
    }

    internal fun subscribeToFormChanges(formWidget: IFormWidget, formController: IFormController<DepositFormVO>, isAttachedLiveData: LiveData<Boolean>) {
        // Observes the attached flag only for the view lifecycle, and hands each value to a
        // closure holding the controller and widget.
        isAttachedLiveData.observe(
            viewLifecycleOwner,
            DepositFragmentSubscribeToFormChangesClosure(formController, formWidget)
        )
    }

    private fun updateFormState(depositFormState: DepositFormStateVO) {
        // Rebuilds all form models on every emission; Epoxy diffs them by their fixed ids against
        // the previous build.
        formRcv.withModels {
            // Each DepositFormVO gets a new DepositFormController on every rebuild. The controller
            // receives the view lifecycle, the promo from the same state, and the activity, which
            // must be an AppCompatActivity or a ClassCastException naming both classes is thrown.
            // LoadingVO and InnerLoadingVO both use the id "loading".
            depositFormState.items.forEach { vo ->
                when (vo) {
                    is LoadingVO -> LoadingEpoxyModel_().id("loading").addTo(this)
                    is InnerLoadingVO -> InnerLoadingEpoxyModel_().id("loading").addTo(this)
                    is DepositFormVO -> DepositFormEpoxyModel_()
                        .id("depositForm")
                        .viewObject(vo)
                        .formController(
                            DepositFormController(
                                api, this@DepositFragment.viewLifecycleOwner.lifecycle,
                                depositFormState.firstDepositPromo,
                                FirstDepositPromoCallback(),
                                depositHandle,
                                requireActivity().let { activity ->
                                    activity as? AppCompatActivity
                                        ?: throw ClassCastException(
                                            "${AppCompatActivity::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}"
                                        )
                                },
                                schedulerProvider,
                                currencyFormatter, formControllerCallback, clock
                            )
                        )
                        .bindCallback(DepositFragmentUpdateFormStateClosure1x1x1(this@DepositFragment))
                        .addTo(this)
                    is ProblemStateVO -> ProblemStateEpoxyModel_()
                        .id("error")
                        .viewObject(vo)
                        .onRetryCallback(DepositFragmentUpdateFormStateClosure1x1x2(viewModel))
                        .addTo(this)
                }
            }
        }
    }

    private fun updateStaticLimitation(limitationOpt: Optional<LimitationVO>) {
        // An empty Optional becomes null, and null hides the static banner.
        val limitation = limitationOpt.toNullable()
        if (limitation == null) {
            staticRestrictionWidget.isGone = true
        } else {
            // State is applied before the widget is made visible, so the widget appears with its
            // content already set.
            staticRestrictionWidget.acceptState(limitation)
            staticRestrictionWidget.isVisible = true
        }
    }

    /**
     * Builds the help dialog for the first-deposit promo; inner, so it can reach router and
     * visibleDialog of the fragment.
     */
    internal inner class FirstDepositPromoCallback : IFirstDepositPromoCallback {

        override fun onHelpClicked(text: String?, rulesUrlCaption: String?, rulesUrl: String?) {
            val isPrimary: Boolean
            val item: StringVO
            val action: (IDialog) -> Unit

            // With no rulesUrl, the dialog offers only a secondary close button. With a rulesUrl,
            // it offers a primary button captioned rulesUrlCaption, or "more details" when the
            // caption is null, whose action receives the URL and caption.
            if (rulesUrl == null) {
                isPrimary = false
                item = StringVO.Resource(R.string.general_close)
                action = DepositFragmentFirstDepositPromoCallbackOnHelpClickedClosure
            } else {
                isPrimary = true
                item = if (rulesUrlCaption != null) {
                    StringVO.Plain(rulesUrlCaption)
                } else {
                    StringVO.Resource(R.string.more_details)
                }
                action = DepositFragmentFirstDepositPromoCallbackOnHelpClickedClosure3(this, rulesUrl, item)
            }

            // A null text gives the dialog no message body, though withTitle is still true.
            val rulesText = if (text != null) StringVO.Plain(text) else null

            val dialog = router.obtainDialog(
                SimpleMessageContentCreator(
                    rulesText,
                    withTitle = true,
                    contentConfig = DialogContentConfig.Builder()
                        .apply {
                            if (isPrimary) {
                                addPrimaryButton(item, listener = action)
                            } else {
                                addSecondaryButton(item, listener = action)
                            }
                        }
                        .build()
                )
            )

            // The dialog is shown before its reference is stored in visibleDialog.
            dialog.show()
            visibleDialog = dialog
        }
    }

    private fun populatePaymentFacilitiesList(paymentFacilities: List<IViewObject>) {
        // The closure receives the fragment and the facilities list and builds the models each
        // time Data arrives.
        facilitiesRcv.withModels(DepositFragmentPopulatePaymentFacilitiesListClosure(this, paymentFacilities))
    }

    companion object {
        private const val KEY_PAYLOAD = "payload"

        /**
         * Wraps the payload in the arguments bundle under KEY_PAYLOAD, where the lazy payload
         * property later reads it.
         */
        fun instantiate(payload: DepositPayload): Fragment {
            return DepositFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAYLOAD, payload)
                }
            }
        }
    }

    /**
     * A one-shot listener that scrolls the facilities list to scrollPosition after the next model
     * build.
     */
    internal class FacilitiesOnModelBuildFinishedListener(
        private val recyclerView: RecyclerView,
        private val controller: EpoxyController,
        private val scrollPosition: Int
    ) : OnModelBuildFinishedListener {

        override fun onModelBuildFinished(result: DiffResult) {
            // Removes itself first, so later builds do not scroll the list again.
            controller.removeModelBuildListener(this)
            recyclerView.scrollToPosition(scrollPosition)
        }
    }

    /**
     * A new predicate closure over LimitationsUtil is created on every read.
     */
    override val restrictionPredicate: (LimitationVO) -> Boolean
        get() = DepositFragmentRestrictionPredicateClosure(LimitationsUtil)

    override val restrictionPresentation: IRestrictionUC.Presentation
        get() = viewModel

    override val restrictionInteraction: IRestrictionUC.Interaction
        get() = viewModel

    /**
     * Forwards only a cleared limitation or one targeting DEPOSIT_TRANSIENT. Any other target is
     * dropped here, so it does not reach the transient widget.
     */
    override fun updateLimitationState(limitation: LimitationVO?, betSheetState: BottomSheetStateVO?) {
        if (limitation == null || limitation.target == RestrictionTarget.DEPOSIT_TRANSIENT) {
            super.updateLimitationState(limitation, betSheetState)
        }
    }

    /**
     * Collapses the transient banner and clears shouldShowRestrictionWidget, but only when the
     * widget reports itself dismissable.
     */
    private fun hideRestrictionWidgetIfNecessary() {
        if (!restrictionWidget.isDismissable()) {
            return
        }
        // Animation runs only on API 21 and above; older devices just hide the widget.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Assumes the banner's parent is a ViewGroup, and the transition is scoped to it.
            val viewGroup = restrictionWidget.parent as ViewGroup
            val transition = TransitionSet().apply {
                // ORDERING_TOGETHER runs the bounds change and the slide at the same time.
                ordering = TransitionSet.ORDERING_TOGETHER
            }
            val changeBoundsTransition = ChangeBounds().apply {
                // If content_container is not found, no target is added.
                val topView = view?.findViewById<View>(R.id.content_container)
                topView?.apply {
                    addTarget(this)
                }
            }
            transition.addTransition(changeBoundsTransition)
            val slideTransition = Slide().apply {
                addTarget(restrictionWidget)
                slideEdge = Gravity.BOTTOM
            }
            transition.addTransition(slideTransition)
            // Must start before isGone is set, so the transition captures the layout before and
            // after the change.
            TransitionManager.beginDelayedTransition(viewGroup, transition)
        }
        restrictionWidget.isGone = true
        shouldShowRestrictionWidget = false
    }
}
