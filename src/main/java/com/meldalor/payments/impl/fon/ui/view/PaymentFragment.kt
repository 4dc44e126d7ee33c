/*
 * Hosts the payment flow screen. It turns routing actions from the view model into page switches,
 * screen openings, dialogs, progress indicators and payment SDK launches. It reports back presses,
 * back-stack messages and SDK results to the view model as routing events. Deposit, withdrawal,
 * bank-search and in-app web form pages share one container view and are pushed onto the child
 * fragment manager's back stack. View-model streams are observed against the view lifecycle. The
 * dialog shown last is kept in a field so that a routing action, or teardown of the view, can
 * close it.
 */
package com.meldalor.payments.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.ScreenConstants
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.payments.api.ui.data.PaymentType
import com.meldalor.payments.commons.domain.dto.BankSelectionDTO
import com.meldalor.payments.commons.ui.routing.PaymentRoutingAction
import com.meldalor.payments.commons.ui.routing.PaymentRoutingEvent
import com.meldalor.payments.commons.ui.state.PaymentNotification
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.dialog.PaymentDialogHelper
import com.meldalor.payments.impl.fon.ui.view.child.BankSearchFragment
import com.meldalor.payments.impl.fon.ui.view.child.DepositFragment
import com.meldalor.payments.impl.fon.ui.view.child.PaymentWebPageFragment
import com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment
import com.meldalor.payments.impl.fon.ui.viewmodel.IPaymentViewModel
import com.meldalor.payments.impl.fon.ui.widget.PaymentToolbar
import com.meldalor.paymentsettings.api.ui.data.DepositSettingsPayload
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import javax.inject.Named
import ru.zalvovik.mobile.paymentsdk.ZalvovikPaymentSdk
import ru.zalvovik.mobile.paymentsdk.internal.ZalvovikPaymentSdkContract
import timber.log.Timber

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment() {
    companion object {
        /**
         * The payload goes into the new fragment's arguments through addPayload, and the payload
         * property below reads it back; the cast restores the concrete fragment type.
         */
        fun instantiate(payload: PaymentPayload): PaymentFragment =
            PaymentFragment().addPayload(payload) as PaymentFragment
    }

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit
    var analyticsController: IAnalyticsController

    /**
     * The named qualifier selects the fragment-scoped provider; its onClearDisposables container
     * holds the subscriptions started for mailto and tel links.
     */
    @Named("fragment_scopes_provider")
    @Inject
    lateinit var rxScopeProvider: IScopesProvider

    /**
     * payload.type decides which notification and which error button text an SDK result produces.
     */
    val payload: PaymentPayload by getPayload()

    private lateinit var fragmentContainer: ViewGroup

    /**
     * updateDepositSettingsVisibility writes to this item only while it is non-null.
     */
    private var depositSettingsMenuItem: MenuItem? = null

    /**
     * Only the dialog from the latest showDialog call is tracked; DismissDialog and onDestroyView
     * act on that one alone.
     */
    private var visibleDialog: IDialog? = null

    /**
     * Built in createToolbar and given toolbar states by the observer set up in decorateToolbar;
     * while it is null, those states are dropped.
     */
    private var customToolbarLayout: PaymentToolbar? = null

    private var zalvovikSdkLauncher: ActivityResultLauncher<ZalvovikPaymentSdkContract.Payment>? = null

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
        title = viewModel.title,
    )

    /**
     * The SDK launcher is registered here on every view creation; only the FON_RU and PARIBET_RU
     * variants get one, so on other variants zalvovikSdkLauncher stays null and OpenZalvovikScreen does
     * nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        zalvovikSdkLauncher = if (appMetaInfo.appVariant in listOf(AppVariant.FON_RU, AppVariant.PARIBET_RU)) {
            ZalvovikPaymentSdk.createSdkLauncher(this@PaymentFragment) { result ->
                Timber.i("Zalvovik SDK result $result")
                // Each SDK result is routed in its own way. SUCCESS sends a deposit or withdrawal
                // notification. WAIT_FOR_MERCHANT_CONFIRMATION does so only for withdrawals.
                // FAILED shows an error dialog. Any other result is ignored.
                when (result) {
                    // navigateBack = false keeps the user on the payment screen after the
                    // notification.
                    ZalvovikPaymentSdkContract.Result.SUCCESS -> viewModel.acceptRoutingEvent(
                        PaymentRoutingEvent.SendNotification(
                            message = when (payload.type) {
                                PaymentType.WITHDRAWAL -> PaymentNotification.Withdraw(null, true)
                                PaymentType.DEPOSIT -> PaymentNotification.Deposit
                            },
                            navigateBack = false,
                        )
                    )

                    // A deposit that is waiting for merchant confirmation sends nothing.
                    ZalvovikPaymentSdkContract.Result.WAIT_FOR_MERCHANT_CONFIRMATION -> if (payload.type == PaymentType.WITHDRAWAL) {
                        viewModel.acceptRoutingEvent(
                            PaymentRoutingEvent.SendNotification(
                                message = PaymentNotification.Withdraw(null, true),
                                navigateBack = false,
                            )
                        )
                    }

                    // The dialog can be cancelled, but terminateOnCancel is false, so closing it
                    // does not leave the screen; its button text depends on whether this is a
                    // withdrawal or a deposit.
                    ZalvovikPaymentSdkContract.Result.FAILED -> {
                        showDialog(
                            creator = PaymentDialogHelper.dialogContentCreator(
                                state = PaymentDialogHelper.State.Error(
                                    null,
                                    IStringVO.Resource(
                                        when (payload.type) {
                                            PaymentType.WITHDRAWAL -> R.string.withdrawal_failure_confirm_btn
                                            PaymentType.DEPOSIT -> R.string.deposit_failure_confirm_btn
                                        }
                                    )
                                ),
                                router = router,
                                doOnDialogClosed = { it.dismiss() }
                            ),
                            isCancelable = true,
                            terminateOnCancel = false,
                        )
                    }

                    else -> Unit
                }
            }
        } else {
            null
        }
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_payment, container, false)
        // Kept because showFragment uses this view's id as the target of every child-fragment
        // replace.
        fragmentContainer = view.findViewById(R.id.fragment_container)
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // All three streams are observed with viewLifecycleOwner, so the observers end with the
        // view and are added again when the view is recreated.
        viewModel
            .depositSettingsVisible
            .observe(viewLifecycleOwner) { updateDepositSettingsVisibility(it) }

        // Actions arrive as a list and are handled in list order, so one emission can, for
        // example, hide progress and then open a page.
        viewModel
            .paymentRoutingActions
            .observe(viewLifecycleOwner) { actions ->
                actions.forEach { handleRoutingAction(it) }
            }

        viewModel
            .depositSettingsEvent
            .observe(viewLifecycleOwner) {
                router.openScreen(DepositSettingsPayload(isCardsOperationsAvailable = it.isCardsOperationsAvailable))
            }
    }

    override fun handleBackPressed(): Boolean {
        // The press is always consumed here; the view model answers with routing actions that pop
        // a child page, leave the screen, or do nothing.
        viewModel.acceptRoutingEvent(PaymentRoutingEvent.BackPressed)
        return true
    }

    override fun handleBackstackMessage(bundle: Bundle) {
        // The two keys are checked separately, so one bundle can both refresh the state and select
        // a bank, in that order.
        if (bundle.getBoolean("return_from_deposit_settings", false)) {
            viewModel.shouldUpdateState()
        }

        // A "selection" key that holds null is ignored.
        if (bundle.containsKey("selection")) {
            bundle
                .getParcelable<BankSelectionDTO>("selection")
                ?.let {
                    viewModel.selectBank(it)
                }
        }
    }

    override fun computeInnerBackNavigationAvailable(): Boolean {
        // The first page shown is itself on the back stack, so one entry means only the root page
        // is left. For example, deposit plus bank search gives 2 entries and returns true, while
        // deposit alone gives 1 and returns false.
        return childFragmentManager.backStackEntryCount > 1
    }

    override fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
        // If the base class returns no toolbar, no custom layout is created and toolbar states are
        // dropped.
        return super.createToolbar(toolbarParams)?.apply {
            customToolbarLayout = PaymentToolbar(requireContext()).also { layout ->
                addView(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun decorateToolbar(toolbar: Toolbar, toolbarParams: ToolbarParams?) {
        // Without toolbar params, no toolbar-state observer is registered.
        if (toolbarParams == null) return
        viewModel
            .toolbarState
            .observe(viewLifecycleOwner) { customToolbarLayout?.acceptState(it) }
    }

    private fun handleRoutingAction(action: PaymentRoutingAction) {
        when (action) {
            is PaymentRoutingAction.OpenDeposit -> {
                // The toolbar state is reset before the new page replaces the current one.
                viewModel.clearToolbarState()
                showFragment(DepositFragment.instantiate(action.payload))
            }
            is PaymentRoutingAction.OpenWithdrawal -> {
                viewModel.clearToolbarState()
                showFragment(WithdrawalFragment.instantiate(action.payload))
            }
            is PaymentRoutingAction.OpenWebPage.InfoPage -> {
                // The prefix check has no colon, so any URL starting with these letters goes to
                // the default intent handler; all other URLs open in the internal web screen.
                if (action.url.startsWith("mailto") || action.url.startsWith("tel")) {
                    intentHandler.handleUriWithDefaultHandler(
                        context = context,
                        router = router,
                        url = action.url
                    ).subscribe().addTo(rxScopeProvider.onClearDisposables)
                } else {
                    router.openScreen(WebPayload.internal(action.url))
                }
            }
            is PaymentRoutingAction.OpenWebPage.FormPage -> {
                // External form pages leave this screen; internal ones stay inside the child
                // container under a fixed tag.
                if (action.isExternal) {
                    router.openScreen(WebPayload.external(action.payload.url))
                } else {
                    showFragment(PaymentWebPageFragment.instantiate(action.payload), "PaymentWebPageFragment")
                }
            }
            is PaymentRoutingAction.OpenZalvovikScreen -> startSdk(action.rid)
            is PaymentRoutingAction.OpenBankSearch -> {
                showFragment(BankSearchFragment.instantiate(action.payload))
            }
            is PaymentRoutingAction.PopBackStackInternally -> {
                // replace leaves the page on screen as the container's fragment, so this checks
                // whether the page being left is the web form, and only then is the return-cancel
                // event sent.
                val isReturn = childFragmentManager.fragments.firstOrNull() is PaymentWebPageFragment
                if (isReturn) {
                    analyticsController.sendProductEvent(ProductAnalyticEvent.DepositReturnCancel())
                }
                childFragmentManager.popBackStack()
            }
            is PaymentRoutingAction.PopBackStackExternally -> router.back()
            is PaymentRoutingAction.SendNotification -> viewModel.sendNotification(
                message = action.message,
                navigateBack = action.navigateBack
            )
            is PaymentRoutingAction.ShowDialog -> showDialog(action.dialogCreator, action.isCancelable, action.terminateOnCancel)
            is PaymentRoutingAction.DismissDialog -> visibleDialog?.dismiss()
            is PaymentRoutingAction.UpdateSession -> viewModel.updateSession()
            is PaymentRoutingAction.ShowProgress -> router.showBlockingProgressDialog()
            is PaymentRoutingAction.HideProgress -> router.hideBlockingProgressDialog()
        }
    }

    private fun showFragment(fragment: Fragment, tag: String? = null) {
        // The keyboard is hidden before every page switch, and before every dialog in showDialog.
        requireActivity().hideKeyboard()
        val transaction = childFragmentManager.beginTransaction()
        // ROLE is merged into the existing arguments, so the payload added by the page's
        // instantiate call is kept.
        fragment.arguments = (fragment.arguments ?: Bundle()).apply {
            putParcelable(ScreenConstants.ROLE, role)
        }
        transaction.replace(fragmentContainer.id, fragment, tag)
        // Every page is added to the back stack, which is what computeInnerBackNavigationAvailable
        // counts.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun showDialog(creator: IDialogContentCreator<*>, isCancelable: Boolean, terminateOnCancel: Boolean) {
        requireActivity().hideKeyboard()
        // Leaves the payment screen when a terminating dialog is closed
        val onDialogClosedListener: () -> Unit = {
            if (terminateOnCancel) {
                router.back()
            }
        }
        // The router builds the dialog from the creator; the new dialog replaces the previous
        // value of visibleDialog.
        visibleDialog = router.obtainDialog(creator).apply {
            setCancelable(isCancelable)
            // The listener runs on every dismissal except the one from onDestroyView, which
            // clears it first, so tearing down the view does not leave the screen.
            setOnDismissListener(onDialogClosedListener)
            show()
        }
    }

    private fun updateDepositSettingsVisibility(isVisible: Boolean) {
        depositSettingsMenuItem?.isVisible = isVisible
    }

    private fun startSdk(token: String) {
        // The token is passed as the payment identifier with a default Config.
        zalvovikSdkLauncher?.launch(
            ZalvovikPaymentSdkContract.Payment(token, ZalvovikPaymentSdkContract.Payment.Config())
        )
    }

    override fun onDestroyView() {
        // The empty listener is set before dismiss so that closing the dialog here skips
        // onDialogClosedListener.
        visibleDialog?.setOnDismissListener {}
        visibleDialog?.dismiss()
        super.onDestroyView()
    }
}
