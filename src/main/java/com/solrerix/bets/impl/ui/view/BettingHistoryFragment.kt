/*
 * Shows the betting history screen and binds it to the view model. The view model's LiveData
 * streams drive the status-filter list, the item list, the bet-type filter widgets, the detail
 * dialogs, blocking progress, errors, redirects and picker results. A filter chosen on another
 * screen comes back as a fragment result on the activity's fragment manager and is forwarded to
 * the view model. The `dialog` field is shared by the detail-dialog methods, the subscribe
 * notification and `onDestroyView`, and each dismiss listener clears it. A pre-draw listener adds
 * bottom padding to the item list for the filter widgets and tooltip that sit over it.
 */
package com.solrerix.bets.impl.ui.view

import android.content.ClipData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrerix.bets.api.ui.data.BettingHistoryPayload
import com.solrerix.bets.impl.R
import com.solrerix.bets.impl.ui.data.BetStatusFilterState
import com.solrerix.bets.impl.ui.data.BetTypeFilterState
import com.solrerix.bets.impl.ui.data.BetTypeFilterVO
import com.solrerix.bets.impl.ui.viewmodel.BettingHistoryViewModel
import com.solrerix.bets.impl.ui.viewmodel.IBettingHistoryViewModel
import com.solrerix.bets.impl.ui.widget.main.BettingHistorySliderFilterWidget
import com.solrerix.bets.impl.ui.widget.main.BettingHistoryToggleFilterWidget
import com.solrerix.betsoperationswithdrawal.api.ui.utils.IManualPagingUpdater
import com.solrerix.ui.core.common.ext.clipboardManager
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getNavigationBarHeight
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.bottombar.TextBottomBar
import com.meldalor.core.uikit.widgets.speechbubble.SpeechBubbleWidget
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCoupon
import com.meldalor.operations.impl.ui.dialog.OperationDetailsDialogCreator
import com.meldalor.operations.impl.ui.dialog.SuperexpressHistoryDetailCreator
import com.meldalor.operations.impl.ui.view.NotNewDialogFilter
import com.meldalor.payments.api.ui.data.PaymentPayload
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * The view model is cast to the footer and push-settings delegate interfaces in `setupUi`, so the
 * class named by `viewModelClass` must implement both, or those casts throw.
 */
@AndroidEntryPoint
class BettingHistoryFragment : Hilt_BettingHistoryFragment(), FragmentResultListener {

    companion object {
        /**
         * The screen that edits the filter must post a `Serializable` `BetTypeFilterVO` under
         * `FILTER_STATE_KEY`, with this request key, to the activity's fragment manager.
         */
        const val FILTER_REQUEST_KEY = "betting_history_filter_request_key"
        const val FILTER_STATE_KEY = "betting_history_filter_state_key"

        /**
         * Stores the payload as a parcelable argument under the key "payload".
         */
        fun instantiate(payload: BettingHistoryPayload) =
            BettingHistoryFragment().apply {
                arguments = Bundle()
                    .apply {
                        putParcelable("payload", payload)
                    }
            }
    }

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var manualPagingUpdater: IManualPagingUpdater

    @Inject
    lateinit var systemPushSettingsDialogViewDelegate: ISystemPushSettingsDialogViewDelegate

    @Inject
    lateinit var appFeatures: IAppFeatures

    /**
     * A non-null `picker` on this payload decides whether a toolbar is configured.
     */
    private val payload: BettingHistoryPayload by getPayload()
    internal var footerViewDelegate: IFooterViewDelegate? = null
    /**
     * Holds the detail dialog now on screen, or null. The subscribe notification needs it to find
     * a window, and `showOperationDetailsDialog` checks it to decide whether to reuse the sheet.
     */
    private var dialog: IDialog? = null

    override val viewModelClass: KClass<out ViewModel> get() = BettingHistoryViewModel::class

    private lateinit var betStatusFiltersContainer: FrameLayout
    private lateinit var betStatusFiltersRv: CustomEpoxyRecyclerView
    private lateinit var itemsRv: CustomEpoxyRecyclerView
    private lateinit var betTypeToggleFilterWidget: BettingHistoryToggleFilterWidget
    private lateinit var betTypeSliderFilterWidget: BettingHistorySliderFilterWidget
    private lateinit var betTypeFilterTooltip: SpeechBubbleWidget
    private lateinit var bottomViewContainer: View
    private var onPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    /**
     * Only looks up the views and sets up the item list. Observers and listeners are attached
     * later in `setupUi`.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.f_betting_history, container, false).also {
            with(it) {
                betStatusFiltersContainer = findViewById(R.id.bet_status_filters_container)
                betStatusFiltersRv = findViewById(R.id.bet_status_filters_rv)
                itemsRv = findViewById(R.id.profile_content_items)
                betTypeSliderFilterWidget = findViewById(R.id.bet_type_slider_filter_widget)
                betTypeToggleFilterWidget = findViewById(R.id.bet_type_toggle_filter_widget)
                betTypeFilterTooltip = findViewById(R.id.bet_type_filter_tooltip_sb)
                bottomViewContainer = findViewById(R.id.bottom_view_container)
            }

            val context = requireContext()
            val layoutManager = object : LinearLayoutManager(context) {}
            // Adapter changes do not change the list's own size, so the RecyclerView can skip
            // measuring itself again when items change.
            itemsRv.setHasFixedSize(true)
            itemsRv.layoutManager = layoutManager
        }

    /**
     * A toolbar with a title is returned only when the payload carries a picker; otherwise there
     * are no toolbar params. The feature flag picks the second wording of the title.
     */
    override fun toolbarParams() = if (payload.picker != null) ToolbarParams(
        title = if (appFeatures.useBettingTermsV2) {
            IStringVO.Resource(R.string.profile_section_bets_2)
        } else {
            IStringVO.Resource(R.string.profile_section_bets)
        }
    ) else null

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The listener is registered on the activity's fragment manager, not the child one, so
        // results must be posted there. Tying it to `viewLifecycleOwner` removes it when the view
        // is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            FILTER_REQUEST_KEY,
            viewLifecycleOwner,
            this
        )

        registerOnPreDrawListener(view)

        // The footer delegate gets no widget of its own and shares the fragment's router, role and
        // view lifecycle.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel as IFooterVMDelegate,
            footerWidget = null,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner,
        )

        with(betTypeFilterTooltip) {
            setDescriptionText(
                if (appFeatures.useBettingTermsV2) {
                    IStringVO.Resource(R.string.bets_bet_type_filter_tooltip_2)
                } else {
                    IStringVO.Resource(R.string.bets_bet_type_filter_tooltip)
                }
            )
        }

        with(systemPushSettingsDialogViewDelegate) {
            observe(
                viewLifecycleOwner,
                viewModel as ISystemPushSettingsDialogVMDelegate
            )
        }

        // The snackbar is attached to the details dialog's window so it shows above the bottom
        // sheet. When no dialog is stored, the notification is dropped.
        viewModel.resultSubscribeNotification.observe(viewLifecycleOwner) {
            val window = dialog?.bottomSheetView?.window ?: return@observe
            window.decorView?.let { decorView ->
                TextBottomBar.make(
                    view = decorView,
                    text = it.title.get(decorView.context),
                    duration = 0
                )
                    .also { snackBar ->
                        snackBar.view
                            .translationY = -requireActivity().getNavigationBarHeight().toFloat()
                    }
                    .show()
            }
        }

        viewModel.betStatusFiltersState.observe(viewLifecycleOwner) { state ->
            updateStatusFilters(state)
        }
        viewModel.items.observe(viewLifecycleOwner) { items ->
            updateItems(items)
        }
        viewModel.showBetDetailsInfoEvent.observe(viewLifecycleOwner) {
            showOperationDetailsDialog(it)
        }
        viewModel.shouldShowBlockingProgress.observe(viewLifecycleOwner) { shouldShow ->
            showBlockingProgress(shouldShow)
        }
        viewModel.redirectPayload.observe(viewLifecycleOwner) { payload ->
            router.openScreen(payload) { it }
        }
        viewModel.eventNotFoundError.observe(viewLifecycleOwner) { error ->
            showSimpleError(error)
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            showErrorWithContacts(error)
        }
        // A picked result closes this screen using its own role.
        viewModel.onResultPicked.observe(viewLifecycleOwner) { router.back(role) }

        viewModel.betTypeFilterState.observe(viewLifecycleOwner) { state ->
            updateBetTypeFilter(state)
        }
    }

    /**
     * Only one request key is registered, so the key is not checked. A missing value or one of
     * another type fails the safe cast and is ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val filterVO = result.getSerializable(FILTER_STATE_KEY) as? BetTypeFilterVO
        if (filterVO != null) {
            viewModel.onBetTypeFilterChanged(filterVO)
        }
    }

    override fun onDestroyView() {
        // The dismiss happens before `super`, while the fragment is still attached. The dialog's
        // dismiss listener then reports the close and clears the field.
        dialog?.dismiss()
        super.onDestroyView()
    }

    internal fun onCopyTicketIdClickListener(ticketId: String) {
        // The clip label is "ticketId", and the clip holds only the plain ticket id text.
        requireContext().clipboardManager.setPrimaryClip(ClipData.newPlainText("ticketId", ticketId))
    }

    /**
     * `Hidden` collapses the whole container, and `Shown` rebuilds the models before making it
     * visible. Any other state leaves the view as it is.
     */
    private fun updateStatusFilters(filters: BetStatusFilterState) {
        if (filters is BetStatusFilterState.Hidden) {
            betStatusFiltersContainer.visibility = View.GONE
        } else if (filters is BetStatusFilterState.Shown) {
            // `BettingHistoryFragmentUpdateStatusFilters` is built from the state and this
            // fragment, then invoked with the Epoxy controller inside `withModels`.
            betStatusFiltersRv.withModels { BettingHistoryFragmentUpdateStatusFilters(filters, this@BettingHistoryFragment)(this) }
            betStatusFiltersContainer.visibility = View.VISIBLE
        }
    }

    private fun updateItems(items: List<IViewObject>) {
        // Every new list rebuilds all item models through `BettingHistoryFragmentUpdateItems`.
        itemsRv.withModels { BettingHistoryFragmentUpdateItems(items, this@BettingHistoryFragment)(this) }
    }

    /**
     * Each state shows at most one of the two filter widgets, and the tooltip follows
     * `shouldShowTooltip`. Listeners are attached again on every state, replacing the earlier
     * ones. The pre-draw listener reads these visibilities to size the item list's padding.
     */
    private fun updateBetTypeFilter(filterState: BetTypeFilterState) {
        if (filterState is BetTypeFilterState.Hidden) {
            betTypeToggleFilterWidget.visibility = View.GONE
            betTypeSliderFilterWidget.visibility = View.GONE
            betTypeFilterTooltip.visibility = View.GONE
        } else if (filterState is BetTypeFilterState.Toggle) {
            with(betTypeToggleFilterWidget) {
                setViewObject(filterState)
                setOnClickListener {
                    // The toggle only reports the click; the view model decides what follows.
                    viewModel.onBetTypeToggleFilterClicked()
                }
                visibility = View.VISIBLE
            }
            betTypeSliderFilterWidget.visibility = View.GONE
            betTypeFilterTooltip.visibility = if (filterState.shouldShowTooltip) View.VISIBLE else View.GONE
        } else if (filterState is BetTypeFilterState.Slider) {
            with(betTypeSliderFilterWidget) {
                updateAvailableFilters(filterState.filters)
                selectFilter(filterState.selectedFilter, true)
                // A filter picked on the slider goes to the same view model method as a filter
                // returned through `onFragmentResult`.
                setOnFilterSelectedCallback { filter ->
                    viewModel.onBetTypeFilterChanged(filter)
                }
                // Manual paging is enabled only while the slider reports idle, and turned off
                // while it is not.
                setOnFilterIdleChanged { isIdle ->
                    manualPagingUpdater.setManualPagingEnabled(isIdle)
                }
                visibility = View.VISIBLE
            }
            betTypeToggleFilterWidget.visibility = View.GONE
            betTypeFilterTooltip.visibility = if (filterState.shouldShowTooltip) View.VISIBLE else View.GONE
        }
    }

    /**
     * A modal history screen is closed first, then the deposit screen is opened with history as
     * its source.
     */
    internal fun onDepositClickListener() {
        if (role is ScreenRole.Modal) {
            router.back()
        }
        router.openScreen(PaymentPayload.deposit(fromScreen = PaymentPayload.DepositFromScreen.history))
    }

    private fun showOperationDetailsDialog(items: List<IViewObject>) {
        // Computed before `dialog` is assigned below, so it reflects whether a details dialog
        // existed when this call began.
        val needObtainDialog = dialog == null
        val dialogCreator = OperationDetailsDialogCreator(
            items = items,
            clock = clock,
            onCreateTicketListener = viewModel::onCreateTicketClicked,
            onHistorySuperexpressBetCountClicked = this::showOperationDetailItems,
            onSubscribeToggleClickListener = viewModel::onCouponSubscribeClicked,
            onCopyTicketIdClickListener = this::onCopyTicketIdClickListener,
            onEventClickListener = viewModel::onEventClicked
        )

        // The sheet on screen is reused only when a details dialog existed when this call began: the
        // details that come while the loading sheet is open replace its content, as the operations tab's do.
        router.obtainDialog(dialogCreator, replaceShowingDialogCondition = NotNewDialogFilter(needObtainDialog))
            .also { newDialog ->
                newDialog.setOnDismissListener {
                    // The close is reported before the field is cleared.
                    viewModel.onBetDetailsInfoClosed()
                    dialog = null
                }
                // The field is set after `show`, so it points to the dialog now on screen.
                newDialog.show()
                dialog = newDialog
            }
    }

    /**
     * Replaces the stored dialog with the superexpress detail dialog. Its dismiss listener clears
     * the field and reports the close, so the field does not point to it after it is closed.
     */
    internal fun showOperationDetailItems(coupon: SuperexpressHistoryCoupon) {
        // Builds the dialog from the coupon's detail items. It is called from the details dialog
        // when the superexpress bet count is clicked.
        router.obtainDialog(SuperexpressHistoryDetailCreator(coupon.detailItems))
            .also { newDialog ->
                newDialog.setOnDismissListener {
                    viewModel.onBetDetailsInfoClosed()
                    dialog = null
                }
                newDialog.show()
                dialog = newDialog
            }
    }

    /**
     * The router shows or hides one blocking progress dialog for each boolean emitted.
     */
    private fun showBlockingProgress(shouldShowBlockingProgress: Boolean) {
        if (shouldShowBlockingProgress) {
            router.showBlockingProgressDialog()
        } else {
            router.hideBlockingProgressDialog()
        }
    }

    /**
     * Used for event-not-found errors: a titled message with only a dismiss button. These dialogs
     * are not stored in `dialog`.
     */
    private fun showSimpleError(errorData: IErrorData) {
        val contentCreator = SimpleMessageContentCreator(
            message = errorData.getUiDescription(),
            config = DialogContentConfig.Builder()
                .apply {
                    title = IStringVO.Resource(R.string.err)
                    addSimpleDismissButton()
                }
                .build()
        )
        router.obtainDialog(contentCreator)
            .show()
    }

    /**
     * Used for general errors. It shows the same title and dismiss button as `showSimpleError`,
     * but through the creator that also offers contacts, which needs a context.
     */
    private fun showErrorWithContacts(errorData: IErrorData) {
        val contentCreator = SimpleErrorWithContactsContentCreator(
            context = requireContext(),
            message = errorData.getUiDescription(),
            config = DialogContentConfig.Builder()
                .apply {
                    title = IStringVO.Resource(R.string.err)
                    addSimpleDismissButton()
                }
                .build()
        )
        router.obtainDialog(contentCreator)
            .show()
    }

    /**
     * Captures the root view's observer at call time. The listener then keeps the item list's
     * padding in step with the overlaying widgets on every frame until the fragment's view
     * changes.
     */
    private fun registerOnPreDrawListener(rootView: View) {
        val viewTreeObserver: ViewTreeObserver = rootView.viewTreeObserver
        val onPreDrawListener: ViewTreeObserver.OnPreDrawListener =
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Once the fragment's view is destroyed, the listener leaves the window's observer.
                    if (view !== rootView) {
                        if (viewTreeObserver.isAlive) viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                    // This runs before every draw, so visibility or size changes made in
                    // `updateBetTypeFilter` are reflected in the padding of the next frame.
                    updateContentViewPadding(
                        contentView = itemsRv,
                        dependentViews = listOf(betTypeFilterTooltip, betTypeSliderFilterWidget, betTypeToggleFilterWidget)
                    )
                    // The captured observer is dead: move the listener to the view's current observer.
                    if (!viewTreeObserver.isAlive) {
                        rootView.viewTreeObserver.removeOnPreDrawListener(this)
                        // This adds a new listener with a fresh captured observer; this one was
                        // removed just above.
                        registerOnPreDrawListener(rootView)
                    }
                    // Returning true lets the current draw go ahead.
                    return true
                }
            }
        viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
        this.onPreDrawListener = onPreDrawListener
    }

    /**
     * Adds the space taken by each visible dependent view and uses the sum as the content view's
     * bottom padding. Example at density 2 with a tooltip 40 px high: 40 + dip(4) = 48. A toggle
     * 36 px high with 8 px top and bottom margins adds 52, so the padding is 100. When none are
     * visible, the sum is 0 and the padding is cleared.
     */
    private fun updateContentViewPadding(contentView: View, dependentViews: List<View>) {
        val bottomOffset = dependentViews
            .takeIf { it.isNotEmpty() }
            ?.filter { it.visibility == View.VISIBLE }
            ?.fold(0) { acc, view ->
                when (view) {
                    is SpeechBubbleWidget -> {
                        // The tooltip adds its height plus a 4 dp gap.
                        acc + view.height + requireContext().dip(4)
                    }
                    is BettingHistorySliderFilterWidget -> {
                        // The slider adds the margins of its `filterView` and the height of its
                        // thumb, not the height of the whole widget. A missing margin params type
                        // counts as 0.
                        acc + ((view.filterView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                                ((view.filterView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                                view.filterThumb.height
                    }
                    is BettingHistoryToggleFilterWidget -> {
                        // The toggle adds its own height and margins. Layout params that are not
                        // margin params count as 0.
                        acc + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                                view.height
                    }
                    else -> acc
                }
            }

        // Only the bottom padding changes. The value is null only when `dependentViews` is empty,
        // and then the current padding is kept.
        contentView.setPadding(
            contentView.paddingLeft,
            contentView.paddingTop,
            contentView.paddingRight,
            bottomOffset ?: contentView.paddingBottom
        )
    }
}
