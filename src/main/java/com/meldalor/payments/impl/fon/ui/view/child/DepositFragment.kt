/*
 * Shows the deposit screen: a list of payment facilities, offers, a deposit form, restriction
 * banners and error or progress states, all driven by LiveData from IDepositViewModel. createUi
 * inflates and binds the views and wires scrolling, the app bar and form-controller events to the
 * payment router. onViewStateRestored then subscribes to the view model and sets up the
 * restriction agent and the footer, so it must run after createUi. User actions such as facility
 * clicks, retries, card edits and URL opens go back to the view model or the router. File picking
 * is split in two: pickFile stores the uploader and its limits, and the activity-result callback
 * checks a returned file against them before appending it.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.ext.argOrThrow
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.ext.hideKeyboard
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.resolveFiles
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.payload.ResponsibleGamingPayload
import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleHtmlMessageContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment
import com.meldalor.core.impl.fon.ui.widget.ErrorWidget
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.alert.AlertWidget
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.form.impl.fon.sdklegacy.FileUploader
import com.meldalor.form.impl.fon.sdklegacy.IFilePickCallback
import com.meldalor.form.impl.fon.sdklegacy.model.DialogInfo
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC.SuspensionScope
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.payments.api.ui.data.DepositPayload
import com.meldalor.payments.commons.domain.repository.IDepositRepository
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.routing.IPaymentRouter
import com.meldalor.payments.commons.ui.routing.PaymentFormControllerUIEvent
import com.meldalor.payments.commons.ui.routing.PaymentRoutingEvent
import com.meldalor.payments.commons.ui.state.DepositFacilitiesState
import com.meldalor.payments.commons.ui.vo.DepositFormStateVO
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.commons.ui.vo.PaymentFacilityVO
import com.meldalor.payments.commons.ui.widget.IFormWidget
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.callback.IFirstDepositPromoCallback
import com.meldalor.payments.impl.fon.ui.callback.IPaymentFacilityOnFavoriteClickListener
import com.meldalor.payments.impl.fon.ui.callback.IPaymentFacilityOnItemClickListener
import com.meldalor.payments.impl.fon.ui.controller.DepositFormController
import com.meldalor.payments.impl.fon.ui.data.PaymentsProblemStateAction
import com.meldalor.payments.impl.fon.ui.viewmodel.child.IDepositViewModel
import com.meldalor.payments.impl.fon.ui.widget.DepositOfferVO
import com.meldalor.payments.impl.fon.ui.widget.PaymentFacilitiesWidget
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

class DepositFragment : BaseFragment<IDepositViewModel>(), IFilePickCallback {

    /**
     * These view references are bound only in createUi; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: View
    private lateinit var offersContainer: LinearLayout
    private lateinit var paymentArea: NestedScrollView
    private lateinit var paymentFacilitiesWidget: PaymentFacilitiesWidget
    private lateinit var restrictionWidgetContainer: RestrictionWidgetContainer
    private lateinit var staticRestrictionWidgetContainer: RestrictionWidgetContainer
    private lateinit var offersRcv: EpoxyRecyclerView
    private lateinit var formRcv: EpoxyRecyclerView
    private lateinit var errorWidget: ErrorWidget
    private lateinit var offerAlert: AlertWidget
    private lateinit var appBar: AppBarLayout
    private lateinit var alertWithTimerWidget: AlertWithTimerWidget

    /**
     * Read lazily from the arguments Bundle under KEY_PAYLOAD, which instantiate fills in.
     */
    val payload: DepositPayload by argOrThrow<DepositPayload>(KEY_PAYLOAD)

    /**
     * Assigned in onViewStateRestored, so it is not ready while the view is only being created.
     */
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    /**
     * Set in createUi; turns each form-controller UI event into the matching payment routing event
     * on innerRouter.
     */
    internal var formControllerCallback: ((event: PaymentFormControllerUIEvent) -> Unit)? = null

    /**
     * Hides the keyboard and clears focus so a field being edited loses focus before the view
     * model switches the selected facility.
     */
    private val paymentFacilityOnItemClickListener = IPaymentFacilityOnItemClickListener { id ->
        formRcv.hideKeyboard()
        requireActivity().currentFocus?.clearFocus()
        viewModel.selectFacility(id)
    }
    /**
     * isFavourite is the facility's current state, so true removes it from favourites and false
     * adds it.
     */
    private val paymentFacilityOnFavoriteClickListener = IPaymentFacilityOnFavoriteClickListener { id, isFavourite ->
        requireActivity().currentFocus?.clearFocus()
        if (isFavourite) {
            viewModel.removeFacilityFromFavourites(id)
        } else {
            viewModel.addFacilityToFavourites(id)
        }
    }

    /**
     * Stays null until something else assigns it; the selected-bank observer only forwards banks
     * while it is set.
     */
    var formController: DepositFormController? = null

    @Inject
    lateinit var currencyFactory: ICurrencyFactory

    @Inject
    lateinit var currencyFormatter: ICurrencyFormatter

    @Inject
    lateinit var depositRepository: IDepositRepository

    @Inject
    lateinit var imageUrlFormatter: IImageUrlFormatter

    @Inject
    lateinit var analyticsController: IAnalyticsController

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var restrictionProblemStateNavigationHandler: IRestrictionProblemStateNavigationHandler

    @Inject
    @Named("fragment_scopes_provider")
    lateinit var rxScopeProvider: IScopesProvider
    @Inject
    lateinit var schedulerProvider: ISchedulerProvider

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var deviceInfo: IDeviceInfo

    @Inject
    lateinit var innerRouter: IPaymentRouter

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var inAppMessagingPopupsUC: IInAppMessagingPopupsUC

    /**
     * True only when the payload carries no form; the transient restriction container reads it
     * through a lambda, so later changes take effect.
     */
    private var shouldShowRestrictionWidget = false
    private var uploader: FileUploader? = null
    private var maxFileSizeBytes: Long? = null
    private var allowedFileExtensions: List<String>? = null
    /**
     * Registered when the fragment is constructed. It takes only the first resolved file and
     * appends it to the uploader stored by pickFile. If pickFile has not run, uploader is null and
     * nothing is appended; a null extension list counts as empty, so any extension passes.
     */
    internal val getFilesContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val files = requireActivity().resolveFiles(result)
        val file = files.firstOrNull() ?: return@registerForActivityResult
        if (attachFile(file, maxFileSizeBytes, allowedFileExtensions.orEmpty())) {
            uploader?.appendFile(file.name, file)
        }
    }
    /**
     * Holds the last dialog opened by the first-deposit promo help.
     */
    private var visibleDialog: IDialog? = null

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_payment_facilities, container, false).apply {
            staticRestrictionWidgetContainer = findViewById(R.id.static_restriction_widget_container)
            progressBar = findViewById(R.id.progress_bar)
            paymentArea = findViewById(R.id.payment_area)
            paymentFacilitiesWidget = findViewById(R.id.payment_facilities_widget)
            offersContainer = findViewById(R.id.offers_container)
            offersRcv = findViewById(R.id.offers_list)
            formRcv = findViewById(R.id.form_list)
            restrictionWidgetContainer = findViewById(R.id.restriction_widget_container)
            errorWidget = findViewById(R.id.error_widget)
            offerAlert = findViewById(R.id.offer_alert)
            appBar = findViewById(R.id.app_bar_layout)
            // When the timer ends, the URL it reports is opened and the widget hidden;
            // onDestroyView and the ident or URL retry paths clear this listener.
            alertWithTimerWidget = findViewById<AlertWithTimerWidget>(R.id.restriction_with_timer_widget).apply {
                setOnTimerFinishedListener { url ->
                    openUrl(url)
                    alertWithTimerWidget.isGone = true
                }
            }

            // A null itemAnimator turns off item animations on both lists when their models are
            // rebuilt.
            offersRcv.layoutManager = DepositHorizontalLayoutManager(requireContext())
            offersRcv.itemAnimator = null
            formRcv.layoutManager = DepositLinearLayoutManager(requireContext())
            formRcv.itemAnimator = null

            // verticalOffset is 0 at rest and negative as the bar collapses, so its negation is
            // fed to the facilities widget as a positive scroll distance, the same value the
            // payment area reports.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                paymentFacilitiesWidget.onScrolled(dy = -verticalOffset)
                // Falls back to position 0 when the form list has no LinearLayoutManager.
                val lastPosition = (formRcv.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: 0
                // While the last fully visible item is before the last adapter index, the bar
                // lifts whenever it is off its resting offset. With 5 items, positions 0 to 3 take
                // this branch.
                if (lastPosition < (formRcv.adapter?.itemCount ?: 0) - 1) {
                    appBar.isLiftOnScroll = verticalOffset != 0
                } else {
                    appBar.isLiftOnScroll = false
                }
            })

            (appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayout.Behavior().apply {
                setDragCallback(DepositAppBarDragCallback())
            }

            // Feeds the payment area's vertical scroll position to the facilities widget alongside
            // the app bar offset.
            paymentArea.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                paymentFacilitiesWidget.onScrolled(dy = scrollY)
            })

            // Example: a payload with a form gives false, so the transient container is gated off
            // from the start and no delayed hide is posted.
            shouldShowRestrictionWidget = payload.form == null
            if (shouldShowRestrictionWidget) {
                // Auto-hide the dismissable restriction widget after a short delay
                postDelayed({
                    hideRestrictionWidgetIfNecessary()
                }, 4000)
            }

            // Each UI event maps to exactly one routing event and keeps its fields, such as the
            // dialog creator, URL, form and facility ID.
            formControllerCallback = { event ->
                when (event) {
                    is PaymentFormControllerUIEvent.SendNotification -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.SendNotification(event.message))
                    is PaymentFormControllerUIEvent.ShowDialog -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.ShowDialog(event.dialogCreator, event.terminateOnCancel))
                    PaymentFormControllerUIEvent.DismissDialog -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.DismissDialog)
                    PaymentFormControllerUIEvent.SubmitForm -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.SubmitForm)
                    is PaymentFormControllerUIEvent.FormRedirect -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.FormRedirect(event.form, event.defaultFacilityID))
                    is PaymentFormControllerUIEvent.WebRedirect.FormPage -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.WebPageRedirect.FormPage(event.url, event.isExternal))
                    is PaymentFormControllerUIEvent.WebRedirect.InfoPage -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.WebPageRedirect.InfoPage(event.url))
                    is PaymentFormControllerUIEvent.ZalvovikRedirect -> innerRouter.acceptRoutingEvent(PaymentRoutingEvent.ZalvovikScreenRedirect(event.rid))
                }
            }
        }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // registered again for each new view.
        viewModel.depositFacilitiesState.observe(viewLifecycleOwner, ::updateFacilitiesState)
        viewModel.offers.observe(viewLifecycleOwner, ::updateOffers)
        // The alert is shown and given the value object only when the optional holds a value;
        // otherwise it is hidden.
        viewModel.offerMinDepositAlert.observe(viewLifecycleOwner) {
            val offerAlertVO = it.toNullable()
            if (offerAlertVO != null) {
                offerAlert.isVisible = true
            } else {
                offerAlert.isGone = true
            }
            if (offerAlertVO != null) {
                offerAlert.setViewObject(offerAlertVO)
            }
        }
        // The view lifecycle is passed along so the form models built in
        // DepositUpdateFormStateLambda can bind to it.
        viewModel.depositFormState.observe(viewLifecycleOwner, { updateFormState(it, viewLifecycleOwner.lifecycle) })
        viewModel.selectedBank.observe(viewLifecycleOwner) { bankDTO ->
            formController?.selectBank(bankDTO)
        }
        viewModel.toggleFavouriteFacilityError.observe(viewLifecycleOwner, ::showErrorDialog)
        viewModel.restrictionWithTimerState.observe(viewLifecycleOwner) {
            updateRestrictionWithTimerWidgetState(it)
        }
        viewModel.errorData.observe(viewLifecycleOwner, ::onErrorEvent)
        viewModel.navigationEvent.observe(viewLifecycleOwner, ::onNavigationEvent)

        // The agent is set up before its two containers are registered. The static container uses
        // DepositAlwaysTrue, while the transient one is shown only while
        // shouldShowRestrictionWidget is true.
        restrictionAgent.setup(
            DepositLimitationShownCheck(LimitationsUtil),
            router,
            ScreenRole.Modal()
        )

        restrictionAgent.setupRestrictionWidget(
            staticRestrictionWidgetContainer,
            DepositStickyLimitationFilter,
            DepositAlwaysTrue
        )

        restrictionAgent.setupRestrictionWidget(
            restrictionWidgetContainer,
            DepositTransientLimitationFilter,
            { shouldShowRestrictionWidget }
        )

        footerViewDelegate = FooterViewDelegate(
            viewModel,
            null,
            router,
            rxScopeProvider,
            intentHandler,
            requireContext(),
            role,
            viewLifecycleOwner
        )

        // FON_RU and PARIBET_RU leave in-app popups alone; every other variant suspends them for
        // the whole screen, and onDestroyView resumes them.
        if (appMetaInfo.appVariant == AppVariant.FON_RU || appMetaInfo.appVariant == AppVariant.PARIBET_RU)
        else {
            inAppMessagingPopupsUC.suspendPopupsEmission(SuspensionScope.WHOLE_SCREEN)
        }
    }

    override fun onDestroyView() {
        // Clearing the timer listener here keeps the timer from calling back into this fragment
        // after its views are gone.
        inAppMessagingPopupsUC.resumePopupsEmission(SuspensionScope.WHOLE_SCREEN)
        alertWithTimerWidget.setOnTimerFinishedListener(null)
        super.onDestroyView()
    }

    /**
     * Each state sets all four views, so only one of progress, error or content is shown at a
     * time. Error and ServerError look the same but get different retry handlers.
     */
    private fun updateFacilitiesState(facilitiesState: DepositFacilitiesState) {
        activity?.hideKeyboard()
        when (facilitiesState) {
            is DepositFacilitiesState.Hidden -> {
                paymentFacilitiesWidget.isGone = true
                progressBar.isGone = true
                errorWidget.isGone = true
                paymentArea.isVisible = true
            }
            is DepositFacilitiesState.Loading -> {
                paymentFacilitiesWidget.isGone = true
                progressBar.isVisible = true
                errorWidget.isGone = true
                paymentArea.isGone = true
            }
            is DepositFacilitiesState.Data -> {
                paymentFacilitiesWidget.isVisible = true
                progressBar.isGone = true
                errorWidget.isGone = true
                paymentArea.isVisible = true
                populatePaymentFacilitiesList(facilitiesState.facilities)
            }
            is DepositFacilitiesState.Error -> {
                paymentFacilitiesWidget.isGone = true
                progressBar.isGone = true
                errorWidget.isVisible = true
                paymentArea.isGone = true
                errorWidget.acceptState(facilitiesState.state, DepositFacilitiesRetryOne(this))
            }
            is DepositFacilitiesState.ServerError -> {
                paymentFacilitiesWidget.isGone = true
                progressBar.isGone = true
                errorWidget.isVisible = true
                paymentArea.isGone = true
                errorWidget.acceptState(facilitiesState.state, DepositFacilitiesRetryTwo(this))
            }
        }.ensureExhaustive()
    }

    /**
     * Models are rebuilt even for an empty list, which also hides the container.
     */
    private fun updateOffers(offers: List<IViewObject>) {
        if (offers.isNotEmpty())
            offersContainer.isVisible = true
        else
            offersContainer.isGone = true
        offersRcv.withModels(DepositOffersLambda(offers, this))
        // Example: for a promo item, an unselected offer and a selected offer, pos is 2 and the
        // list scrolls there; with no selected DepositOfferVO, indexOfFirst gives -1 and no scroll
        // happens.
        val pos = offers.indexOfFirst { it is DepositOfferVO && it.isSelected }
        if (pos > -1) {
            (offersRcv.layoutManager as LinearLayoutManager).scrollToPosition(pos)
        }
    }

    private fun showErrorDialog(errorData: ErrorData) {
        val vo = errorData.getUiDescription()
        router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                message = vo,
                config = DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.err)
                    addSimpleDismissButton()
                },
            )
        ).show()
    }

    /**
     * A non-null state hides the transient restriction container and hands the state to the timer
     * widget; null only hides the timer widget.
     */
    private fun updateRestrictionWithTimerWidgetState(state: AlertWithTimerVO?) {
        if (state != null) {
            restrictionWidgetContainer.isGone = true
            alertWithTimerWidget.setViewObject(state)
        } else {
            alertWithTimerWidget.isGone = true
        }
    }

    /**
     * The observer is tied to the view lifecycle, so it stops reacting to attachment changes when
     * the view is destroyed.
     */
    internal fun subscribeToFormChanges(
        formWidget: IFormWidget,
        formController:  IFormController<DepositFormVO>,
        isAttachedLiveData: LiveData<Boolean>
    ) {
        isAttachedLiveData.observe(viewLifecycleOwner, FormChangesObserver(formController, formWidget))
    }

    private fun updateFormState(depositFormState: DepositFormStateVO, lifecycle: Lifecycle) {
        formRcv.withModels(DepositUpdateFormStateLambda(depositFormState, this, lifecycle))
    }

    private fun populatePaymentFacilitiesList(paymentFacilities: List<PaymentFacilityVO>) {
        paymentFacilitiesWidget.setViewObject(paymentFacilities, paymentFacilityOnItemClickListener, paymentFacilityOnFavoriteClickListener)
    }

    private fun onNavigationEvent(route: BaseScreenPayload) {
        router.openScreen(route, DepositModalScreenConfig)
    }

    /**
     * Only a dismissable container is hidden. The content container's bounds change and the
     * banner's slide to the bottom run together, and the flag is cleared so the gate lambda keeps
     * it hidden.
     */
    private fun hideRestrictionWidgetIfNecessary() {
        if (restrictionWidgetContainer.isDismissable) {
            val sceneRoot = restrictionWidgetContainer.parent as ViewGroup
            val transitionSet = TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER
                addTransition(ChangeBounds().apply {
                    view?.findViewById<View>(R.id.content_container)?.let { this.addTarget(it) }
                })
                addTransition(Slide().apply {
                    addTarget(restrictionWidgetContainer)
                    slideEdge = Gravity.BOTTOM
                })
            }
            // beginDelayedTransition has to come before the visibility change so the transition
            // can capture the start state.
            TransitionManager.beginDelayedTransition(sceneRoot, transitionSet)
            restrictionWidgetContainer.isGone = true
            shouldShowRestrictionWidget = false
        }
    }

    /**
     * The restriction handler goes first and ends processing if it handles the state. The ident
     * and URL paths clear the timer listener and hide the timer widget first, so a later timer end
     * does not open a URL again. Any other tag asks the view model for the facilities again.
     */
    fun onRetryCallback(vo: ProblemStateVO) {
        if (restrictionProblemStateNavigationHandler.handle(vo, ScreenRole.Modal())) return
        when (val tag = vo.tag) {
            PaymentsProblemStateAction.ActionOpenSupport -> router.openScreen(SupportContainerPayload())

            PaymentsProblemStateAction.ActionOpenIdent -> {
                alertWithTimerWidget.setOnTimerFinishedListener(null)
                if(!alertWithTimerWidget.isGone) alertWithTimerWidget.isGone = true
                viewModel.openIdentTicket()
            }

            PaymentsProblemStateAction.ActionOpenResponsibleGaming -> router.openScreen(ResponsibleGamingPayload())

            is PaymentsProblemStateAction.ActionOpenUrl -> {
                alertWithTimerWidget.setOnTimerFinishedListener(null)
                if(!alertWithTimerWidget.isGone) alertWithTimerWidget.isGone = true
                openUrl(tag.uri.toString())
            }
            else -> {
                viewModel.requestFacilities()
            }
        }
    }

    /**
     * Without a context the event is dropped and no dialog is shown.
     */
    private fun onErrorEvent(errorData: IErrorData) {
        context?.let { ctx ->
            val vo = IStringVO.Plain(errorData.getUiDescription(ctx))
            router.obtainDialog(
                dialogCreator = SimpleMessageContentCreator(
                    message = vo,
                    config = DialogContentConfig.build {
                        addSimpleDismissButton(IStringVO.Resource(R.string.general_close))
                    },
                )
            ).show()
        }
    }

    /**
     * The button caption is used only for a "link" button with a non-blank value; otherwise the
     * close label is used. Example: a button of type "info" with value "x" gets the close label
     * but still opens "x" as a primary button, since the dialog only checks the button and link.
     */
    fun onMonetaryDescriptionEvent(dialogInfo: DialogInfo) {
        val buttonLink = dialogInfo.button?.value

        val buttonTextVO = if (dialogInfo.button?.type == "link" && buttonLink.isNullOrBlank().not()) {
            dialogInfo.button?.text?.asVO() ?: IStringVO.Resource(R.string.general_close)
        } else IStringVO.Resource(R.string.general_close)

        context?.let { ctx ->
            val vo = dialogInfo.description.asVO()
            router.obtainDialog(
                dialogCreator = SimpleHtmlMessageContentCreator(
                    stringMessage = vo,
                    config = DialogContentConfig.build {
                        if (dialogInfo.button == null || buttonLink.isNullOrBlank()) {
                            addSimpleDismissButton(buttonTextVO)
                        } else {
                            addPrimaryButton(
                                text = buttonTextVO,
                                onClick = { openUrl(buttonLink) },
                            )
                        }
                    }
                )
            ).show()
        }
    }

    /**
     * Passes the edited card fields straight to the view model.
     */
    fun editCard(
        maskId: String,
        cardholderName: String,
        cardName: String ,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean
    ) {
        viewModel.editCard(maskId, cardholderName, cardName, cardMonth, cardYear, isFavorite)
    }

    /**
     * Deletion happens only from the secondary button; the primary Cancel button just dismisses
     * the dialog.
     */
    fun deleteCard(maskId: String) {
        router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.payment_facilities_delete_message),
                config = DialogContentConfig.build {
                    setTitle(IStringVO.Resource(R.string.payment_facilities_confirm_message))
                    addPrimaryButton(
                        text = IStringVO.Resource(R.string.general_cancel),
                        dismissOnClick = true
                    )
                    addSecondaryButton(
                        text = IStringVO.Resource(R.string.action_delete),
                        onClick = {
                            viewModel.deleteCard(maskId)
                        }
                    )
                }
            )
        ).show()
    }

    /**
     * Does nothing once the fragment is detached. Ident URLs open an ident ticket; any other URL
     * is reported to the view model and handed to the intent handler, and the subscription is
     * disposed through the fragment's onClearDisposables.
     */
    private fun openUrl(url: String) {
        if (isAdded) {
            if (viewModel.checkIsIdent(url)) viewModel.openIdentTicket()
            else {
                viewModel.onRedirectUrlOpenedFromBlockedState()
                intentHandler.handleUriWithDefaultHandler(requireContext(), router, url).subscribe().addTo(rxScopeProvider.onClearDisposables)
            }
        }
    }

    // Accepts the file if it fits the size limit and, when a whitelist is given, has one of its extensions
    private fun attachFile(file: File, maxFileSizeBytes: Long?, allowedFileExtensions: List<String>): Boolean {
        // A null or non-positive limit skips the size check. Example: with a limit of 1000, a
        // 1500-byte file is rejected.
        if (maxFileSizeBytes != null && maxFileSizeBytes > 0L && file.length() > maxFileSizeBytes){
            return false
        }

        val extension = file.extension
        // A file with no extension is rejected whenever a list is given.
        if (extension.isEmpty() && allowedFileExtensions.isNotEmpty()) {
            return false
        }

        if (allowedFileExtensions.isEmpty()) {
            return true
        }

        // The match ignores case, so "scan.PDF" passes a list holding "pdf".
        return allowedFileExtensions.any { it.equals(extension, true) }
    }

    /**
     * Only stores the uploader and limits; getFilesContract's result callback reads them when a
     * file comes back.
     */
    override fun pickFile(uploader: FileUploader, maxFileSizeBytes: Long?, allowedFileExtensions: List<String>) {
        this.uploader = uploader
        this.maxFileSizeBytes = maxFileSizeBytes
        this.allowedFileExtensions = allowedFileExtensions
    }

    companion object {

        private const val KEY_PAYLOAD = "payload"

        /**
         * Stores the payload as a Parcelable under KEY_PAYLOAD, where the payload delegate reads
         * it.
         */
        fun instantiate(payload: DepositPayload): Fragment = DepositFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_PAYLOAD, payload)
            }
        }
    }

    /**
     * With no rulesUrl the dialog shows a secondary close button using DepositHelpDismissAction.
     * With a rulesUrl it shows a primary button labelled with the caption, or "more details" when
     * the caption is null, wired to DepositPromoRulesAction. A null text gives a dialog with no
     * message.
     */
    inner class FirstDepositPromoCallback: IFirstDepositPromoCallback {
        override fun onHelpClicked(text: String?, rulesUrlCaption: String?, rulesUrl: String?) {
            val isRulesVisible: Boolean
            val clickAction: (IDialog) -> Unit
            val buttonText: IStringVO

            if (rulesUrl == null) {
                isRulesVisible = false
                buttonText = IStringVO.Resource(R.string.general_close)
                clickAction = DepositHelpDismissAction
            } else {
                isRulesVisible = true
                buttonText = rulesUrlCaption?.let { IStringVO.Plain(it) } ?: IStringVO.Resource(R.string.more_details)
                clickAction = DepositPromoRulesAction(this@DepositFragment, rulesUrl, buttonText)
            }

            visibleDialog = router.obtainDialog(
                dialogCreator = SimpleMessageContentCreator(
                    message = text?.let { IStringVO.Plain(it) },
                    config = DialogContentConfig.build {
                        if (isRulesVisible) {
                            addPrimaryButton(buttonText, onClick = clickAction)
                        } else {
                            addSecondaryButton(buttonText, onClick = clickAction)
                        }
                    }
                )
            ).apply {
                show()
            }
        }
    }
}
