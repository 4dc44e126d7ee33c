/*
 * Hosts the withdrawal screen: it inflates one layout holding a facilities list, a form list, two
 * restriction containers, a timer alert, an error widget and a promo-blocked widget, and switches
 * their visibility from the view model's LiveData streams. createUi binds the views, sets up
 * listeners and app-bar behaviour, and builds formControllerCallback, which turns form-controller
 * UI events into routing events on innerRouter. onViewStateRestored runs after that, so it can
 * rely on bound views: it creates the footer delegate, starts every observer and configures the
 * restriction agent. User actions such as picking a facility, editing or deleting a card, or
 * leaving a promo go back to the view model, and screen changes go out through router. File
 * picking is split in two steps: pickFile stores an uploader and its limits, and the
 * getFilesContract result callback later checks the chosen file against those limits before
 * appending it.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.ext.goneIfNeeded
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.resolveFiles
import com.solrerix.ui.core.common.ext.visibleIfNeeded
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.fragment.base.BaseFragment
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.widget.ErrorWidget
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.divider.DividerWidget
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.form.impl.fon.sdklegacy.FileUploader
import com.meldalor.form.impl.fon.sdklegacy.IFilePickCallback
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.payments.api.ui.data.DepositPayload
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.payments.api.ui.data.PaymentPayload.DepositFromScreen
import com.meldalor.payments.api.ui.data.WithdrawalPayload
import com.meldalor.payments.commons.domain.repository.IWithdrawalRepository
import com.meldalor.payments.commons.network.datasource.ICustomerSupportFormDataSource
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.routing.IPaymentRouter
import com.meldalor.payments.commons.ui.routing.PaymentFormControllerUIEvent
import com.meldalor.payments.commons.ui.routing.PaymentRoutingEvent
import com.meldalor.payments.commons.ui.state.LeavingPromoStatus
import com.meldalor.payments.commons.ui.state.WithdrawalBlockedContent
import com.meldalor.payments.commons.ui.state.WithdrawalFacilitiesState
import com.meldalor.payments.commons.ui.vo.PaymentFacilityVO
import com.meldalor.payments.commons.ui.widget.IFormWidget
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.callback.IPaymentFacilityOnFavoriteClickListener
import com.meldalor.payments.impl.fon.ui.callback.IPaymentFacilityOnItemClickListener
import com.meldalor.payments.impl.fon.ui.controller.WithdrawalFormController
import com.meldalor.payments.impl.fon.ui.data.PaymentsProblemStateAction
import com.meldalor.payments.impl.fon.ui.holder.WithdrawalFormVO
import com.meldalor.payments.impl.fon.ui.viewmodel.child.IWithdrawalViewModel
import com.meldalor.payments.impl.fon.ui.widget.PaymentFacilitiesWidget
import com.meldalor.payments.impl.fon.ui.widget.WithdrawalBlockedByPromoWidget
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.callback.IRestrictionProblemStateNavigationHandler
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.ui.widget.AlertWithTimerVO
import com.meldalor.restrictions.commons.ui.widget.AlertWithTimerWidget
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.rxkotlin.addTo
import java.io.File
import javax.inject.Inject
import javax.inject.Named

/**
 * viewModel, router and role are used throughout but not declared here, so they come from
 * BaseFragment; implementing IFilePickCallback lets a form hand this fragment a FileUploader
 * through pickFile.
 */
@Suppress("TooManyFunctions", "RUNTIME_ANNOTATION_NOT_SUPPORTED")
class WithdrawalFragment : BaseFragment<IWithdrawalViewModel>(), IFilePickCallback {

    // Required UI commons
    @Inject
    lateinit var innerRouter: IPaymentRouter
    @Inject
    lateinit var analyticsController: IAnalyticsController
    @Inject
    lateinit var schedulerProvider: ISchedulerProvider
    /**
     * The named qualifier selects the fragment-scoped provider; its onClearDisposables collects
     * the subscription made in openUrl and is also given to the footer delegate.
     */
    @Inject
    @Named("fragment_scopes_provider")
    lateinit var rxScopeProvider: IScopesProvider

    /**
     * Configured in onViewStateRestored with both restriction containers and the withdrawal
     * limitation filter.
     */
    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    /**
     * Gets the first chance at every error-widget retry; only when its handle returns false does
     * onErrorWidgetRetryCallback route by the problem tag.
     */
    @Inject
    lateinit var restrictionProblemStateNavigationHandler: IRestrictionProblemStateNavigationHandler

    @Inject
    lateinit var currencyFactory: ICurrencyFactory

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var inAppMessagingPopupsUC: IInAppMessagingPopupsUC

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var customerSupportFormDataSource: ICustomerSupportFormDataSource

    @Inject
    lateinit var withdrawalRepository: IWithdrawalRepository

    @Inject
    lateinit var currencyFormatter: ICurrencyFormatter

    @Inject
    lateinit var imageUrlFormatter: IImageUrlFormatter

    /**
     * Read once, on first access, from the arguments that instantiate puts in; requireNotNull
     * throws IllegalStateException if the fragment was created without them. payload.form decides
     * shouldShowRestrictionWidget in several places.
     */
    val payload: WithdrawalPayload by lazy {
        requireNotNull(arguments?.getParcelable<WithdrawalPayload>(KEY_PAYLOAD))
    }

    // region: Views
    private lateinit var rootLayout: CoordinatorLayout
    /**
     * Made visible only in the Data facilities state.
     */
    private lateinit var topDividerWidget: DividerWidget

    private lateinit var appBar: AppBarLayout
    /**
     * Registered with the restriction agent using two always-true lambdas, unlike
     * restrictionWidgetContainer.
     */
    private lateinit var staticRestrictionWidgetContainer: RestrictionWidgetContainer
    /**
     * When its timer ends it opens the redirect URL and hides itself; that listener is cleared in
     * onDestroyView and before ident or URL retry actions.
     */
    private lateinit var alertWithTimerWidget: AlertWithTimerWidget
    private lateinit var progressBar: View
    /**
     * Visible only in the Hidden and Data facilities states.
     */
    private lateinit var paymentArea: View
    private lateinit var paymentFacilitiesWidget: PaymentFacilitiesWidget
    private lateinit var formRcv: EpoxyRecyclerView

    /**
     * Second restriction container: the agent's lambda for it reads shouldShowRestrictionWidget,
     * it may be slid away after a delay by hideRestrictionWidgetIfNecessary, and it is hidden
     * whenever a timer alert state arrives.
     */
    private lateinit var restrictionWidgetContainer: RestrictionWidgetContainer

    /**
     * Shown for the Error facilities state and by showTimerError, with a different retry action in
     * each case.
     */
    private lateinit var errorWidget: ErrorWidget

    /**
     * Shown only in the WithdrawalBlockedByPromo state, where it also drives the leave-promo
     * dialog.
     */
    private lateinit var withdrawalBlockedByPromoWidget: WithdrawalBlockedByPromoWidget
    // endregion

    // region: Logic
    private var shouldShowRestrictionWidget: Boolean = false
    // endregion

    internal var formController: WithdrawalFormController? = null
    /**
     * Built anew on every onViewStateRestored; null until the first call.
     */
    internal var footerViewDelegate: IFooterViewDelegate? = null
    /**
     * Assigned in createUi; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var formControllerCallback: (PaymentFormControllerUIEvent) -> Unit

    private val paymentFacilityOnItemClickListener: IPaymentFacilityOnItemClickListener =
        IPaymentFacilityOnItemClickListener {
            formRcv.hideKeyboard()
            requireActivity().currentFocus?.clearFocus()

            viewModel.selectFacility(it)
        }

    private val paymentFacilityOnFavoriteClickListener: IPaymentFacilityOnFavoriteClickListener =
        IPaymentFacilityOnFavoriteClickListener { facility, isSelected ->
            requireActivity().currentFocus?.clearFocus()

            // When isSelected is true the facility is removed from favourites; otherwise it is
            // added.
            when {
                isSelected -> { viewModel.removeFacilityFromFavourites(facility) }
                else -> { viewModel.addFacilityToFavourites(facility) }
            }
        }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The callback takes the first resolved file, checks it against the
     * limits stored by pickFile, and appends it to the stored uploader only when attachFile
     * accepts it.
     */
    internal val getFilesContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultableUriList = requireActivity().resolveFiles(result)
            // Any files after the first are ignored, and an empty result changes nothing.
            val resultableUri = resultableUriList.firstOrNull()

            resultableUri?.let { file ->
                val isFileAttached = attachFile(
                    resultableUri,
                    maxFileSizeBytes,
                    allowedFileExtensions.orEmpty()
                )

                // If pickFile has not yet stored an uploader, the append is skipped.
                if (isFileAttached) uploader?.appendFile(file.name, file)
            }
        }

    /**
     * Set together by pickFile and read by the getFilesContract callback; a null size means no
     * size limit, and a null extension list becomes empty, which lets any extension through.
     */
    private var uploader: FileUploader? = null
    private var maxFileSizeBytes: Long? = null
    private var allowedFileExtensions: List<String>? = null

    /**
     * Binds every view, wires the listeners and the app-bar behaviour, schedules the delayed
     * restriction hide and builds formControllerCallback; the observers start later, in
     * onViewStateRestored.
     */
    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val rootView = inflater.inflate(R.layout.f_payment_facilities, container, false)

        rootLayout = rootView.findViewById(R.id.root_layout)
        // Tapping the background drops focus and closes the keyboard.
        rootLayout.setOnClickListener {
            rootView.clearFocus()
            rootView.hideKeyboard()
        }

        staticRestrictionWidgetContainer =
            rootView.findViewById(R.id.static_restriction_widget_container)
        progressBar = rootView.findViewById(R.id.progress_bar)
        paymentArea = rootView.findViewById(R.id.payment_area)
        paymentFacilitiesWidget = rootView.findViewById(R.id.payment_facilities_widget)
        formRcv = rootView.findViewById(R.id.form_list)
        restrictionWidgetContainer = rootView.findViewById(R.id.restriction_widget_container)
        errorWidget = rootView.findViewById(R.id.error_widget)
        withdrawalBlockedByPromoWidget =
            rootView.findViewById(R.id.withdrawal_blocked_by_promo_widget)
        // The widget supplies a promo id and dialog content, which go straight into the
        // confirmation dialog.
        withdrawalBlockedByPromoWidget.setOnLeavePromoListener(::showPromoActionLeaveConfirmationDialog)
        withdrawalBlockedByPromoWidget.setOnLeavePromoListener(::showPromoActionLeaveConfirmationDialog)

        appBar = rootView.findViewById(R.id.app_bar_layout)
        topDividerWidget = rootView.findViewById(R.id.divider_top)

        alertWithTimerWidget = rootView.findViewById(R.id.restriction_with_timer_widget)
        // Receives the redirect URL when the timer alert runs out.
        alertWithTimerWidget.setOnTimerFinishedListener { redirectUrl ->
            openUrl(redirectUrl)
            alertWithTimerWidget.goneIfNeeded()
        }

        with(formRcv) {
            layoutManager = LinearLayoutManager(requireContext())
        }

        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so
        // -offset is the distance scrolled, which is passed on to the facilities widget.
        appBar.addOnOffsetChangedListener { _: AppBarLayout, offset: Int ->
            paymentFacilitiesWidget.onScrolled(-offset)
            val layoutManager = formRcv.layoutManager as? LinearLayoutManager

            // When the last completely visible form item is before the last adapter index, the
            // app bar lifts only while it is scrolled away from zero offset; otherwise
            // lift-on-scroll stays off. With no layout manager or adapter both sides fall back to
            // 0 and -1, so lifting is turned off.
            if ((layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0) <
                (formRcv.adapter?.itemCount ?: 0) - 1
            ) {
                appBar.isLiftOnScroll = offset != 0
            } else {
                appBar.isLiftOnScroll = false
            }
        }

        // The cast assumes the app bar sits directly inside a CoordinatorLayout.
        val appBarParams = appBar.layoutParams as CoordinatorLayout.LayoutParams
        val appBarBehavior = AppBarLayout.Behavior()
        // A DragCallback that refuses every drag stops the user from dragging the app bar itself;
        // it still moves through the scrolling of its sibling content.
        appBarBehavior.setDragCallback(
            object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            }
        )
        appBarParams.behavior = appBarBehavior

        // The banner is wanted only when the payload carries no form; the restriction agent reads
        // this flag through the lambda set up in onViewStateRestored.
        shouldShowRestrictionWidget = payload.form == null

        if (shouldShowRestrictionWidget) {
            // HIDE_RESTRICTION_WIDGET_DELAY_TIME is 4000 ms, so a dismissable banner stays for
            // four seconds before hideRestrictionWidgetIfNecessary slides it out.
            rootView.postDelayed({ hideRestrictionWidgetIfNecessary() }, HIDE_RESTRICTION_WIDGET_DELAY_TIME)
        }

        // Maps each form-controller UI event one to one onto the matching PaymentRoutingEvent for
        // innerRouter; ShowDialog keeps its creator and both cancel flags, and
        // WebRedirect.FormPage keeps isExternal.
        formControllerCallback = { event ->
            when (event) {
                is PaymentFormControllerUIEvent.SendNotification ->
                    innerRouter.acceptRoutingEvent(PaymentRoutingEvent.SendNotification(event.message))
                is PaymentFormControllerUIEvent.ShowDialog ->
                    innerRouter.acceptRoutingEvent(
                        PaymentRoutingEvent.ShowDialog(
                            event.dialogCreator,
                            event.terminateOnCancel,
                            event.isCancelable,
                        )
                    )
                // DismissDialog and SubmitForm are matched by equality rather than with is, as
                // single objects.
                PaymentFormControllerUIEvent.DismissDialog ->
                    innerRouter.acceptRoutingEvent(PaymentRoutingEvent.DismissDialog)
                PaymentFormControllerUIEvent.SubmitForm ->
                    innerRouter.acceptRoutingEvent(PaymentRoutingEvent.SubmitForm)
                is PaymentFormControllerUIEvent.FormRedirect ->
                    innerRouter.acceptRoutingEvent(
                        PaymentRoutingEvent.FormRedirect(form = event.form)
                    )
                is PaymentFormControllerUIEvent.WebRedirect.FormPage -> innerRouter.acceptRoutingEvent(
                    PaymentRoutingEvent.WebPageRedirect.FormPage(
                        url = event.url,
                        isExternal = event.isExternal,
                    )
                )
                is PaymentFormControllerUIEvent.WebRedirect.InfoPage -> innerRouter.acceptRoutingEvent(
                    PaymentRoutingEvent.WebPageRedirect.InfoPage(event.url)
                )

                is PaymentFormControllerUIEvent.ZalvovikRedirect -> innerRouter.acceptRoutingEvent(
                    PaymentRoutingEvent.ZalvovikScreenRedirect(event.rid)
                )
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        // Dropping the timer callback before the view goes away leaves the widget with no lambda
        // that refers to this fragment.
        alertWithTimerWidget.setOnTimerFinishedListener(null)
        super.onDestroyView()
    }

    /**
     * Runs after createUi, so every view is bound. Each observer uses viewLifecycleOwner, so it
     * stops with the view and is added again for each new view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        footerViewDelegate =
            FooterViewDelegate(
                vmDelegate = viewModel,
                footerWidget = null,
                router = router,
                rxScopeProvider = rxScopeProvider,
                intentHandler = intentHandler,
                context = requireContext(),
                role = role,
                lifecycleOwner = viewLifecycleOwner,
            )

        viewModel.withdrawalFacilitiesState.observe(
            viewLifecycleOwner,
            ::updateFacilitiesState
        )

        viewModel.withdrawalFormState.observe(
            viewLifecycleOwner,
            {
                updateFormState(
                    formItems = it,
                    lifecycle = viewLifecycleOwner.lifecycle
                )
            }
        )

        // Any emission triggers a fresh form request; the emitted value itself is ignored.
        viewModel.shouldUpdateStateSignal.observe(
            viewLifecycleOwner
        ) {
            viewModel.retryFormRetrieval()
        }

        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            ::onNavigationEvent
        )

        viewModel.errorData.observe(viewLifecycleOwner, ::onErrorEvent)

        // While formController is null, the chosen bank is not forwarded.
        viewModel.selectedBank.observe(viewLifecycleOwner) {
            formController?.selectBank(it)
        }

        viewModel.restrictionWithTimerState.observe(
            viewLifecycleOwner,
            ::updateRestrictionWithTimerWidgetState
        )

        restrictionAgent.apply {
            // Limitations are filtered with LimitationsUtil.isLimitationShownForWithdrawal and use
            // router with a modal screen role.
            setup(LimitationsUtil::isLimitationShownForWithdrawal, router, ScreenRole.Modal())

            // Both lambdas always return true for the static container.
            setupRestrictionWidget(
                staticRestrictionWidgetContainer,
                { true },
                { true },
            )

            // The second lambda reads shouldShowRestrictionWidget each time it is called, so later
            // changes to the flag reach the agent.
            setupRestrictionWidget(
                restrictionWidgetContainer,
                { true },
                { shouldShowRestrictionWidget },
            )
        }
    }

    /**
     * Observation is bound to viewLifecycleOwner, so this must be called while the view exists;
     * getViewLifecycleOwner throws IllegalStateException otherwise. FormChangesObserver receives
     * each attach-state value for the view's lifetime.
     */
    fun subscribeToFormChanges(
        formWidget: IFormWidget,
        formController: IFormController<WithdrawalFormVO>,
        isAttachedLiveData: LiveData<Boolean>,
    ) {
        // While the form is attached the controller follows its item changes.
        isAttachedLiveData.observe(viewLifecycleOwner, FormChangesObserver(formController, formWidget))
    }

    /**
     * Opens the deposit screen for the given facility id, or for none when it is null; the same
     * DepositFromScreen value goes both into DepositPayload and into PaymentPayload.deposit.
     */
    internal fun goToDeposit(depositFacilityID: String?) {
        router.openScreen(
            payload = PaymentPayload.deposit(
                DepositPayload(
                    null,
                    null,
                    depositFacilityID,
                    null,
                    DepositFromScreen.get_win
                ),
                DepositFromScreen.get_win
            )
        )
    }

    /**
     * Every branch sets the visibility of the same six views and either shows or hides the
     * blocking progress dialog, so the screen depends only on the latest state. ensureExhaustive
     * makes the when an expression, so each state subclass needs its own branch.
     */
    @Suppress("LongMethod")
    private fun updateFacilitiesState(state: WithdrawalFacilitiesState) {
        when (state) {
            is WithdrawalFacilitiesState.Hidden -> {
                topDividerWidget.goneIfNeeded()
                paymentFacilitiesWidget.goneIfNeeded()
                progressBar.goneIfNeeded()
                errorWidget.goneIfNeeded()
                paymentArea.visibleIfNeeded()
                withdrawalBlockedByPromoWidget.goneIfNeeded()

                router.hideBlockingProgressDialog()
            }

            is WithdrawalFacilitiesState.Loading -> {
                topDividerWidget.goneIfNeeded()
                paymentFacilitiesWidget.goneIfNeeded()
                progressBar.visibleIfNeeded()
                errorWidget.goneIfNeeded()
                paymentArea.goneIfNeeded()
                withdrawalBlockedByPromoWidget.goneIfNeeded()

                // Loading, Data and Error reset the flag from the payload, which brings the banner
                // back after an earlier hide or promo block.
                shouldShowRestrictionWidget = payload.form == null
                router.showBlockingProgressDialog()
            }

            is WithdrawalFacilitiesState.Data -> {
                topDividerWidget.visibleIfNeeded()
                paymentFacilitiesWidget.visibleIfNeeded()
                progressBar.goneIfNeeded()
                errorWidget.goneIfNeeded()
                paymentArea.visibleIfNeeded()
                withdrawalBlockedByPromoWidget.goneIfNeeded()

                shouldShowRestrictionWidget = payload.form == null
                populatePaymentFacilitiesList(state.facilities)
                router.hideBlockingProgressDialog()
            }

            is WithdrawalFacilitiesState.Error -> {
                topDividerWidget.goneIfNeeded()
                paymentFacilitiesWidget.goneIfNeeded()
                progressBar.goneIfNeeded()
                errorWidget.visibleIfNeeded()
                paymentArea.goneIfNeeded()
                withdrawalBlockedByPromoWidget.goneIfNeeded()

                shouldShowRestrictionWidget = payload.form == null
                errorWidget.acceptState(
                    state = state.state,
                    onRetryCallback = ::onErrorWidgetRetryCallback,
                )

                router.hideBlockingProgressDialog()
            }

            is WithdrawalFacilitiesState.WithdrawalBlockedByPromo -> {
                topDividerWidget.goneIfNeeded()
                paymentFacilitiesWidget.goneIfNeeded()
                progressBar.goneIfNeeded()
                errorWidget.goneIfNeeded()
                paymentArea.goneIfNeeded()
                withdrawalBlockedByPromoWidget.visibleIfNeeded()

                // The restriction banner is suppressed while the promo block is shown.
                shouldShowRestrictionWidget = false

                // The blocking dialog is shown only while leaving is InProgress; Success and Error
                // both report the result to the view model through acknowledgeLeavePromoResult,
                // with Error going through showPromoActionLeaveError.
                when (val leavingPromoStatus = state.content.leavingStatus) {
                    LeavingPromoStatus.InProgress -> router.showBlockingProgressDialog()

                    LeavingPromoStatus.Success -> {
                        viewModel.acknowledgeLeavePromoResult()
                        router.hideBlockingProgressDialog()
                    }

                    is LeavingPromoStatus.Error -> {
                        router.hideBlockingProgressDialog()
                        showPromoActionLeaveError()
                    }

                    else -> router.hideBlockingProgressDialog()
                }

                // The widget gets the same content after the leave status has been handled.
                withdrawalBlockedByPromoWidget.acceptState(state.content)
            }

        }.ensureExhaustive()
    }

    /**
     * The builder also receives this fragment and the view lifecycle along with the non-null
     * items.
     */
    private fun updateFormState(
        formItems: List<IViewObject?>,
        lifecycle: Lifecycle,
    ) {
        // withModels rebuilds the whole model list on every emission; null items are skipped.
        formRcv.withModels(FormStateModelsBuilder(formItems.filterNotNull(), lifecycle, this))
    }

    private fun populatePaymentFacilitiesList(paymentFacilities: List<PaymentFacilityVO>) {
        paymentFacilitiesWidget.setViewObject(
            paymentFacilities,
            paymentFacilityOnItemClickListener,
            paymentFacilityOnFavoriteClickListener
        )
    }

    /**
     * Puts the error widget over the content for a timer problem; its retry button sends
     * BackPressed instead of reloading. Unlike the Error facilities state, it leaves
     * topDividerWidget as it is.
     */
    internal fun showTimerError(state: ProblemStateVO) {
        paymentFacilitiesWidget.goneIfNeeded()
        progressBar.goneIfNeeded()
        errorWidget.visibleIfNeeded()
        paymentArea.goneIfNeeded()
        withdrawalBlockedByPromoWidget.goneIfNeeded()

        shouldShowRestrictionWidget = payload.form == null
        errorWidget.acceptState(state, onRetryCallback = {
            viewModel.acceptRoutingEvent(
                PaymentRoutingEvent.BackPressed
            )
        })

        router.hideBlockingProgressDialog()
    }

    internal fun goBack() {
        viewModel.acceptRoutingEvent(
            PaymentRoutingEvent.BackPressed
        )
    }

    /**
     * A null state hides the timer alert; otherwise the other restriction container is hidden and
     * the alert is filled with the new state.
     */
    private fun updateRestrictionWithTimerWidgetState(state: AlertWithTimerVO?) {
        when (state) {
            null -> {
                alertWithTimerWidget.goneIfNeeded()
            }

            else -> {
                // Only one of the restriction alerts is shown at a time
                restrictionWidgetContainer.goneIfNeeded()

                alertWithTimerWidget.setViewObject(state)
            }
        }
    }

    /**
     * Passes the card edit to the view model unchanged.
     */
    internal fun editCard(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean
    ) {
        viewModel.editCard(
            maskId,
            cardholderName,
            cardName,
            cardMonth,
            cardYear,
            isFavorite
        )
    }

    private fun onErrorEvent(errorData: IErrorData) {
        // context is null once the fragment is detached, and then no dialog is shown for the
        // error.
        context?.let {
            router.obtainDialog(
                SimpleMessageContentCreator(
                    message = IStringVO.Plain(errorData.getUiDescription(it)),
                    config = DialogContentConfig.Builder().apply {
                        addSimpleDismissButton(
                            text = IStringVO.Resource(R.string.general_close)
                        )
                    }.build()
                )
            ).show()
        }
    }

    /**
     * Cancel is the primary button and only dismisses the dialog; the card is deleted only from
     * the secondary Delete button.
     */
    internal fun deleteCard(
        maskId: String
    ) {
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.payment_facilities_delete_message),
                config = DialogContentConfig.Builder().apply {
                    setTitle(IStringVO.Resource(R.string.payment_facilities_confirm_message))
                    addPrimaryButton(
                        text = IStringVO.Resource(R.string.general_cancel),
                        dismissOnClick = true
                    )
                    addSecondaryButton(
                        text = IStringVO.Resource(R.string.action_delete),
                        onClick = { viewModel.deleteCard(maskId) }
                    )
                }.build()
            )
        ).show()
    }

    /**
     * Slides the restriction widget out, if it can be dismissed, while the content container resizes.
     */
    private fun hideRestrictionWidgetIfNecessary() {
        // A non-dismissable widget stays visible, and the flag keeps its value.
        if (restrictionWidgetContainer.isDismissable) {
            val parentLayout = restrictionWidgetContainer.parent as ViewGroup
            // beginDelayedTransition has to come before the visibility change so that the
            // framework animates the difference on the next layout pass.
            TransitionManager.beginDelayedTransition(
                parentLayout,
                TransitionSet().apply {
                    // Resize and slide run at the same time.
                    ordering = TransitionSet.ORDERING_TOGETHER
                    addTransition(
                        ChangeBounds().apply {
                            // view is the fragment root; if it is null or has no
                            // content_container, only the slide runs.
                            val contentContainer = view?.findViewById<View>(R.id.content_container)
                            if (contentContainer != null) {
                                addTarget(contentContainer)
                            }
                        }
                    )
                    addTransition(
                        Slide().apply {
                            addTarget(restrictionWidgetContainer)
                            slideEdge = Gravity.BOTTOM
                        }
                    )
                }
            )

            restrictionWidgetContainer.goneIfNeeded()
            // Once cleared, the agent's lambda for this container returns false until a Loading,
            // Data or Error state resets the flag.
            shouldShowRestrictionWidget = false
        }
    }

    /**
     * Cancel is primary and has no click action; the secondary button, labelled from
     * dialogContent, asks the view model to leave promoId, and the outcome comes back through the
     * WithdrawalBlockedByPromo state's leavingStatus.
     */
    internal fun showPromoActionLeaveConfirmationDialog(
        promoId: String,
        dialogContent: WithdrawalBlockedContent.LeaveDialogContent,
    ) {
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = dialogContent.body.asVO(),
                config = DialogContentConfig.Builder().apply {
                    setTitle(dialogContent.title.asVO())

                    addPrimaryButton(text = IStringVO.Resource(R.string.action_cancel))
                    addSecondaryButton(
                        text = dialogContent.buttonText.asVO(),
                        onClick = { viewModel.leavePromo(promoId) }
                    )
                }.build()
            )
        ).show()
    }

    private fun showPromoActionLeaveError() {
        viewModel.acknowledgeLeavePromoResult()
    }

    /**
     * Unless the restriction handler takes the problem, the tag picks support, deposit, an ident
     * ticket or a URL, and any other tag reloads the facility list.
     */
    internal fun onErrorWidgetRetryCallback(vo: ProblemStateVO) {
        if (!restrictionProblemStateNavigationHandler.handle(vo, ScreenRole.Modal())) {
            when (val tag = vo.tag) {
                PaymentsProblemStateAction.ActionOpenSupport -> {
                    router.openScreen(
                        payload = SupportContainerPayload()
                    )
                }

                PaymentsProblemStateAction.ActionOpenDeposit -> {
                    goToDeposit(null)
                }

                // Ident and URL actions first detach and hide the timer alert so that its own
                // redirect cannot fire on top of the chosen action.
                PaymentsProblemStateAction.ActionOpenIdent -> {
                    alertWithTimerWidget.setOnTimerFinishedListener(null)
                    alertWithTimerWidget.goneIfNeeded()

                    viewModel.openIdentTicket()
                }

                is PaymentsProblemStateAction.ActionOpenUrl -> {
                    alertWithTimerWidget.setOnTimerFinishedListener(null)
                    alertWithTimerWidget.goneIfNeeded()

                    openUrl(tag.uri.toString())
                }

                else -> viewModel.requestFacilities()
            }
        }
    }

    /**
     * The deposit tag opens deposit with no facility; every other tag retries loading the form
     * rather than the facility list.
     */
    internal fun onFormProblemStateWidgetRetryCallback(vo: ProblemStateVO) {
        if (vo.tag == PaymentsProblemStateAction.ActionOpenDeposit) {
            goToDeposit(null)
        } else {
            viewModel.retryFormRetrieval()
        }
    }

    private fun onNavigationEvent(event: BaseScreenPayload) {
        // The trailing lambda passes its argument through unchanged.
        router.openScreen(
            payload = event,
        ) { it }
    }

    private fun openUrl(url: String) {
        // Returns early when the fragment is not attached, since requireContext below would throw.
        if (isAdded == false) return

        // URLs the view model recognises as ident open the ident ticket; any other URL is first
        // reported to the view model and then opened by the default handler, with the subscription
        // held until onClearDisposables is cleared.
        when (viewModel.checkIsIdent(url)) {
            true -> viewModel.openIdentTicket()
            false -> {
                viewModel.onRedirectUrlOpenedFromBlockedState()

                intentHandler.handleUriWithDefaultHandler(requireContext(), router, url)
                    .subscribe()
                    .addTo(rxScopeProvider.onClearDisposables)
            }
        }
    }

    /**
     * Returns true only when the file passes both checks. Example: with a limit of 1048576 bytes,
     * a 2 MB file fails, while a null, 0 or negative limit skips the size check. With the allowed
     * list [pdf, JPG], "scan.jpg" passes because matching ignores case, "scan" with no extension
     * fails early, and an empty list accepts any file.
     */
    private fun attachFile(
        file: File,
        maxFileSizeBytes: Long?,
        allowedFileExtensions: List<String>
    ): Boolean {

        //Maximum file size check, ignored negative and zero value
        if (maxFileSizeBytes != null && maxFileSizeBytes > 0 && file.length() > maxFileSizeBytes
        ) return false

        //Extra fast fail if file without extension
        val fileExtension = file.extension
        if (fileExtension.isEmpty() && allowedFileExtensions.isNotEmpty()) return false

        //Full allowed extension's list check
        return if (allowedFileExtensions.isNotEmpty()) allowedFileExtensions.any {
            it.equals(other = fileExtension, ignoreCase = true)
        } else true
    }

    /**
     * Only stores the uploader and limits for the next getFilesContract result; this method does
     * not launch the picker.
     */
    override fun pickFile(
        uploader: FileUploader,
        maxFileSizeBytes: Long?,
        allowedFileExtensions: List<String>
    ) {
        this.uploader = uploader
        this.maxFileSizeBytes = maxFileSizeBytes
        this.allowedFileExtensions = allowedFileExtensions
    }

    internal companion object {
        private const val KEY_PAYLOAD = "payload"

        private const val HIDE_RESTRICTION_WIDGET_DELAY_TIME = 4000L

        /**
         * The only shown way to fill arguments, so payload can be read without throwing.
         */
        fun instantiate(payload: WithdrawalPayload): Fragment =
            WithdrawalFragment().apply { arguments = bundleOf(KEY_PAYLOAD to payload) }
    }
}
