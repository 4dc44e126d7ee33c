/*
 * Hosts the payment flow. Deposit, withdrawal and web-page child fragments share one container,
 * and dialogs and blocking progress are shown there too, all driven by routing actions from the
 * view model. setupUi observes the routing actions and the deposit-settings visibility.
 * handleRoutingAction applies each action list in order. Back presses are not handled here but are
 * sent to the view model as a routing event. The deposit-settings menu item follows the latest
 * visibility value, and returning from that screen with a flag makes the view model refresh its
 * state.
 */
package com.meldalor.payments.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseInnerNavigationFragment
import com.meldalor.navigation.android.screen.ScreenConstants
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.payments.ui.routing.PaymentRoutingAction
import com.meldalor.payments.ui.routing.PaymentRoutingEvent
import com.meldalor.payments.ui.view.child.DepositFragment
import com.meldalor.payments.ui.view.child.PaymentWebPageFragment
import com.meldalor.payments.ui.view.child.WithdrawalFragment
import com.meldalor.payments.ui.viewmodel.IPaymentViewModel
import com.meldalor.paymentsettings.ui.view.data.DepositSettingsPayload
import com.meldalor.utils.KeyboardHelper
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class PaymentFragment: BaseInnerNavigationFragment<IPaymentViewModel>(),
        HasSupportFragmentInjector {

    companion object {
        /**
         * Stores the payload under the "payload" key, the same key the lazy payload property reads
         * back.
         */
        fun instantiate(payload: PaymentPayload) = PaymentFragment().apply {
            arguments = Bundle().apply {
                putParcelable("payload", payload)
            }
        }
    }

    @Inject
    protected lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Set in createUi; showFragment uses its id as the target of every child replace, so no
     * routing action may run before createUi.
     */
    private lateinit var fragmentContainer: ViewGroup

    /**
     * Read once, on first access; throws if the arguments are absent or hold no payload, so the
     * fragment must be built through instantiate.
     */
    val payload: PaymentPayload by lazy {
        arguments?.getParcelable<PaymentPayload>("payload")
            ?: throw UninitializedPropertyAccessException(PaymentPayload::class.java.canonicalName + " missing")
    }

    private var visibleDialog: IDialog? = null

    /**
     * Null until the options menu is inflated, so visibility changes before then are dropped;
     * onOptionsMenuInflated reads the current value instead.
     */
    private var depositSettingsMenuItem: MenuItem? = null

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = childFragmentInjector

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            viewModel.title,
            viewModel.subtitle,
            R.menu.m_payment
        )
    }

    /**
     * More than one entry is required because showFragment puts even the first child on the back
     * stack; popping that one would empty the container.
     */
    override fun isInnerBackNavigationAvailable() = childFragmentManager.backStackEntryCount > 1

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_payment, container, false).apply {
            fragmentContainer = findViewById(R.id.fragment_container)
        }
    }

    override fun onBackstackMessageReceived(bundle: Bundle) {
        // Defaults to false, so messages without this key change nothing.
        val returnFromDepositSettingsValue = bundle.getBoolean("return_from_deposit_settings", false)
        if (returnFromDepositSettingsValue) {
            viewModel.shouldUpdateState()
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        viewModel.depositSettingsVisible.observe(viewLifecycleOwner) { visible -> updateDepositSettingsVisibility(visible) }
        // One emission may carry several actions, and they are applied in list order.
        viewModel.paymentRoutingActions.observe(viewLifecycleOwner) { actions ->
            actions.forEach(::handleRoutingAction)
        }
    }

    override fun handleBackPressed(): Boolean {
        // Always returns true, so default back handling never runs; the view model answers the
        // event with routing actions.
        viewModel.acceptRoutingEvent(PaymentRoutingEvent.BackPressed)
        return true
    }

    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)

        depositSettingsMenuItem = menu.findItem(R.id.go_to_deposit_settings)?.apply {
            // Falls back to hidden while the LiveData has no value yet.
            isVisible = viewModel.depositSettingsVisible.value ?: false
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return if (item.itemId == R.id.go_to_deposit_settings) {
            router.openScreen(DepositSettingsPayload())
            true
        } else {
            // Any other item goes to the base class handling.
            super.onMenuItemClick(item)
        }
    }

    private fun handleRoutingAction(action: PaymentRoutingAction) {
        when(action) {
            is PaymentRoutingAction.OpenDeposit -> {
                showFragment(DepositFragment.instantiate(action.payload))
            }
            is PaymentRoutingAction.OpenWithdrawal -> {
                showFragment(WithdrawalFragment.instantiate(action.payload))
            }
            is PaymentRoutingAction.OpenWebPage -> {
                showFragment(PaymentWebPageFragment.instantiate(action.payload))
            }
            is PaymentRoutingAction.PopBackStackInternally -> {
                // Pops only the child stack, so the payment screen itself stays open.
                childFragmentManager.popBackStack()
            }
            is PaymentRoutingAction.PopBackStackExternally -> {
                // Leaves the whole payment screen through the router.
                router.back()
            }
            is PaymentRoutingAction.ShowDialog -> {
                // Dialogs from routing actions are always cancelable; terminateOnCancel decides
                // whether closing one also leaves the screen.
                showDialog(action.dialogCreator, isCancelable = true, action.terminateOnCancel)
            }
            is PaymentRoutingAction.DismissDialog -> {
                // Reaches only the dialog kept last by showDialog, and does nothing if no dialog
                // was ever shown.
                visibleDialog?.dismiss()
            }
            is PaymentRoutingAction.UpdateSession -> {
                viewModel.updateSession()
            }
            is PaymentRoutingAction.ShowProgress -> {
                router.showBlockingProgressDialog()
            }
            is PaymentRoutingAction.HideProgress -> {
                router.hideBlockingProgressDialog()
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Hides the keyboard before the content is swapped, so it does not stay over the new
        // child.
        KeyboardHelper.hideKeyboard(requireActivity())
        childFragmentManager.beginTransaction().apply {
            fragment.apply {
                // Keeps any arguments set by the child's instantiate and adds this fragment's role
                // under ScreenConstants.ROLE.
                arguments = (arguments ?: Bundle()).apply {
                    putParcelable(ScreenConstants.ROLE, role)
                }
            }
            replace(fragmentContainer.id, fragment)
            // Every child goes on the back stack, which isInnerBackNavigationAvailable and
            // PopBackStackInternally rely on.
            addToBackStack(null)
            commit()
        }
    }

    private fun showDialog(creator: DialogContentHolder.ContentCreator<*>, isCancelable: Boolean, terminateOnCancel: Boolean) {
        KeyboardHelper.hideKeyboard(requireActivity())
        // Each showDialog call gets its own flag, shared only by this dialog's two listeners.
        var isClosed = false
        fun dismissCallback() {
            if (terminateOnCancel && !isClosed) {
                isClosed = true
                router.back()
            }
        }

        // The router may return the dialog that is already kept, and the identity check below then
        // leaves it showing.
        val dialog = router.obtainDialog(creator)
        // An earlier dialog that was not reused loses its listeners before it is dismissed, so
        // replacing it does not leave the screen.
        visibleDialog?.takeIf { it !== dialog }?.apply {
            setOnDismissListener {}
            setOnCancelListener {}
            dismiss()
        }
        dialog.apply {
            setCancelable(isCancelable)
            // Both listeners call the same callback, which acts only once, so with
            // terminateOnCancel a cancel followed by its dismiss calls router.back once.
            setOnDismissListener { dismissCallback() }
            setOnCancelListener { dismissCallback() }
        }.show()
        // Only the latest dialog is kept; an earlier one still showing is dismissed above, so
        // DismissDialog and onDestroyView always reach the one on screen.
        visibleDialog = dialog
    }

    private fun updateDepositSettingsVisibility(isVisible: Boolean) {
        depositSettingsMenuItem?.isVisible = isVisible
    }

    override fun onDestroyView() {
        // Dismisses the kept dialog so that it does not outlive the view.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }
}
