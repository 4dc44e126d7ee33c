/*
 * Runs the operations history screen: a filter strip and an operations list built from
 * OperationsViewModel's LiveData, plus router dialogs for operation details, superexpress detail
 * items and errors. createUi inflates the layout and caches the views, and setupUi then wires the
 * observers that use them, so createUi must run first. Two fields track open dialogs: dialog is
 * the topmost one and detailsDialog is the details dialog. Dismiss listeners keep both fields in
 * step as dialogs close. The public click methods forward user actions to the view model or the
 * router.
 */
package com.meldalor.operations.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrerix.ui.core.common.ext.getNavigationBarHeight
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.FilterType
import com.meldalor.core.impl.fon.ui.widget.bottombar.TextBottomBar
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.operations.api.ui.data.OperationsPayload
import com.meldalor.operations.commons.ui.vo.OperationVO
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.OperationDetailsBundle
import com.meldalor.operations.impl.ui.data.OperationFiltersState
import com.meldalor.operations.impl.ui.data.ProfileProblemStateAction
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCoupon
import com.meldalor.operations.impl.ui.dialog.OperationDetailsDialogCreator
import com.meldalor.operations.impl.ui.dialog.SuperexpressHistoryDetailCreator
import com.meldalor.operations.impl.ui.viewmodel.OperationsViewModel
import com.meldalor.operations.impl.ui.vo.filter.OperationFilter
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationViewDelegate
import com.meldalor.top.api.ui.data.TopPayload
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class OperationsFragment : Hilt_OperationsFragment() {
    /**
     * Injected by Hilt and used only to build the footer delegate in setupUi.
     */
    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * Assigned in createUi; touching these lateinit views before then throws.
     */
    private lateinit var filtersContainer: FrameLayout
    private lateinit var filtersRv: CustomEpoxyRecyclerView
    private lateinit var itemsRv: CustomEpoxyRecyclerView

    @Inject
    lateinit var subscriptionNotificationViewDelegate: IEventSubscriptionNotificationViewDelegate

    @Inject
    lateinit var systemPushSettingsDialogViewDelegate: ISystemPushSettingsDialogViewDelegate

    @Inject
    lateinit var clock: IClock

    /**
     * Topmost open dialog, either the details dialog or a superexpress detail dialog shown over
     * it, or null when neither is open; subscription notifications attach to its window.
     */
    private var dialog: IDialog? = null
    /**
     * Last details dialog shown; it becomes the topmost dialog again when a superexpress detail
     * dialog over it closes.
     */
    private var detailsDialog: IDialog? = null
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    companion object {
        /**
         * Puts the payload into the fragment arguments so it is kept when the fragment is
         * recreated.
         */
        fun instantiate(payload: OperationsPayload): OperationsFragment = OperationsFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("payload", payload)
            arguments = bundle
        }
    }

    private val payload: OperationsPayload by getPayload()

    override val viewModelClass: KClass<OperationsViewModel> get() = OperationsViewModel::class

    /**
     * A toolbar titled with the operations section name is shown only when the payload carries a
     * picker; otherwise there is no toolbar.
     */
    override fun toolbarParams(): ToolbarParams? =
        if (payload.picker != null) ToolbarParams(IStringVO.Resource(R.string.profile_section_operations)) else null

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_profile_operations, container, false)

        filtersContainer = view.findViewById(R.id.filter_container)
        filtersRv = view.findViewById(R.id.filters_rv)

        itemsRv = view.findViewById(R.id.profile_content_items)

        // An anonymous layout manager that turns off predictive item animations for the items
        // list.
        val layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        // Declares that content changes do not change the list's own size.
        itemsRv.setHasFixedSize(true)
        itemsRv.layoutManager = layoutManager

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

        // The view model must also implement IFooterVMDelegate, or this cast throws; no footer
        // widget is passed.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel as IFooterVMDelegate,
            footerWidget = null,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner
        )

        // Same requirement: the view model must implement ISystemPushSettingsDialogVMDelegate.
        systemPushSettingsDialogViewDelegate.observe(viewLifecycleOwner, viewModel as ISystemPushSettingsDialogVMDelegate)

        // The bar is shown only when a dialog is open and its bottom sheet has a window; otherwise
        // the notification is dropped.
        viewModel.resultSubscribeNotification.observe(viewLifecycleOwner) {
            (dialog?.bottomSheetView)?.window?.decorView?.also { parentWindowView ->
                TextBottomBar.make(parentWindowView, it.title.get(view.context), Snackbar.LENGTH_LONG).run {
                    // Lifts the bar by the navigation bar height so it sits above that bar.
                    this.view.translationY =
                        -requireActivity().getNavigationBarHeight().toFloat()
                    show()
                }
            }
        }
        viewModel.filtersState.observe(viewLifecycleOwner) { state -> updateFilters(state) }

        viewModel.items.observe(viewLifecycleOwner) { items -> updateItems(items) }

        viewModel.showDetailsDialogEvent.observe(viewLifecycleOwner) { showDetails -> showOperationDetailsDialog(showDetails) }

        viewModel.shouldShowBlockingProgress.observe(viewLifecycleOwner) { shouldShow ->
            showBlockingProgress(
                shouldShow
            )
        }

        viewModel.redirectPayload.observe(viewLifecycleOwner) { router.openScreen(it) }

        viewModel.eventNotFoundError.observe(viewLifecycleOwner) { data -> showSimpleError(data) }

        viewModel.error.observe(viewLifecycleOwner) { data -> showErrorWithContacts(data) }

        // Once a result is picked, the screen closes through the router with this fragment's role.
        viewModel.onResultPicked.observe(viewLifecycleOwner){
            router.back(role)
        }
    }

    override fun onDestroyView() {
        // Dismissing here runs the dismiss listeners, which report closing to the view model and
        // clear the fields, before the view and its lifecycle owner go away. A superexpress detail
        // dialog is dismissed first, then the details dialog under it.
        dialog?.dismiss()
        detailsDialog?.dismiss()
        super.onDestroyView()
    }

    private fun updateFilters(state: OperationFiltersState) {
        // Visibility is written only when it would change; states other than Hidden and Shown
        // leave the filters untouched.
        if (state is OperationFiltersState.Hidden) {
            filtersContainer.apply { if (!isGone) visibility = View.GONE }
        } else if (state is OperationFiltersState.Shown) {
            filtersContainer.apply { if (!isVisible) visibility = View.VISIBLE }

            // Rebuilds the filter models from the shown state, with this fragment passed to the
            // builder.
            filtersRv.withModels(FilterModels(state, this))
        }
    }

    private fun updateItems(items: List<IViewObject>) {
        // Every supported view object becomes one model in list order.
        itemsRv.withModels(ItemsModelBuilder(items, this))
    }

    fun onOperationClicked(baseOperationVo: OperationVO) {
        viewModel.showOperationDetails(baseOperationVo.operation)
    }

    fun onDepositClickListener() {
        router.openScreen(PaymentPayload.deposit(fromScreen = PaymentPayload.DepositFromScreen.history))
    }

    /**
     * A filter payload that is not an OperationFilter reaches selectFilter as null.
     */
    fun onFilterSelected(filterType: FilterType<*>) =
        viewModel.selectFilter(filterType.payload as? OperationFilter)

    private fun showOperationDetailsDialog(bundle: OperationDetailsBundle) {
        // True only when no dialog is tracked; it is given to the router as the condition for
        // replacing a dialog that is already showing.
        val shouldUpdate = dialog == null

        OperationDetailsDialogCreator(
            items = bundle.content,
            clock = clock,
            onCreateTicketListener = CreateTicketClick(viewModel),
            onHistorySuperexpressBetCountClicked = ShowOperationDetailItemsClick(this),
            onSubscribeToggleClickListener = CouponSubscribeClick(viewModel),
            null,
            onEventClickListener = EventClick(viewModel)
        )
            .let { creator ->
                router.obtainDialog(creator, replaceShowingDialogCondition = NotNewDialogFilter(shouldUpdate))
                    .also { newDialog ->
                        newDialog.setOnDismissListener {
                            // Reports every close to the view model, then clears only those fields
                            // that still hold this dialog, so closing an older dialog never clears
                            // a newer one.
                            viewModel.onOperationDetailsClosed()

                            if (dialog === newDialog) dialog = null
                            if (detailsDialog === newDialog) detailsDialog = null
                        }
                        newDialog.show()
                        // Both fields point at the new details dialog; a superexpress detail
                        // dialog opened later replaces only dialog.
                        dialog = newDialog
                        detailsDialog = newDialog
                    }
            }
    }

    /**
     * The details dialog reaches this through ShowOperationDetailItemsClick. Example: with details
     * dialog D open, opening S gives dialog=S and detailsDialog=D. Closing S puts dialog back to
     * D, and closing D then clears both.
     */
    fun showOperationDetailItems(coupon: SuperexpressHistoryCoupon) {
        router.obtainDialog(
            dialogCreator = SuperexpressHistoryDetailCreator(coupon.detailItems)
        ).apply {
            // The field is restored only if it still holds this dialog.
            setOnDismissListener { if (dialog === this@apply) dialog = detailsDialog }
            show()
            // The superexpress detail dialog replaces the details dialog in this field, so
            // onDestroyView dismisses it and the notification bar attaches to its window while it
            // is open.
            dialog = this
        }
    }

    /**
     * The router owns the blocking progress dialog; this only switches it on or off as the flag
     * changes.
     */
    private fun showBlockingProgress(shouldShowBlockingProgress: Boolean) {
        if (shouldShowBlockingProgress) {
            router.showBlockingProgressDialog()
        } else {
            router.hideBlockingProgressDialog()
        }
    }

    /**
     * Used when an event is not found: an error-titled message with a single dismiss button.
     */
    private fun showSimpleError(errorData: IErrorData) {
        val creator = SimpleMessageContentCreator(
            message = errorData.getUiDescription(),
            config = DialogContentConfig.build {
                title = IStringVO.Resource(R.string.err)
                addSimpleDismissButton()
            }
        )

        router.obtainDialog(creator).show()
    }

    /**
     * Same title and button as showSimpleError, but the content creator takes a context and shows
     * contact options alongside the description.
     */
    private fun showErrorWithContacts(errorData: IErrorData) {
        val creator = SimpleErrorWithContactsContentCreator(
            requireContext(),
            errorData.getUiDescription(),
            DialogContentConfig.build {
                title = IStringVO.Resource(R.string.err)
                addSimpleDismissButton()
            }
        )

        router.obtainDialog(creator).show()
    }

    /**
     * The problem state's tag picks the action: open deposit, open the top screen, or retry
     * through the view model; any other tag does nothing.
     */
    fun onRetryCallback(vo: ProblemStateVO) {
        val tag = vo.tag
        if (tag == ProfileProblemStateAction.ACTION_GO_DEPOSIT) {
            router.openScreen(PaymentPayload.deposit(fromScreen = PaymentPayload.DepositFromScreen.history))
        } else if (tag == ProfileProblemStateAction.ACTION_GO_POPULARS) {
            router.openScreen(TopPayload())
        } else if (tag == ProfileProblemStateAction.ACTION_RETRY) {
            viewModel.onRetryAction()
        }
    }
}
