/*
 * Hosts the deposit settings child screens in one container view and turns the view model's
 * routing actions into child fragment transactions, dialogs and exits. setupUi observes routing
 * bundles from the view model, pushes any new title into the live data that toolbarParams hands to
 * the toolbar, and runs the bundle's actions in order. Back presses go to the visible child
 * BaseFragment first and otherwise become a GoBack event for the view model. The payload comes
 * from the arguments set in instantiate. visibleDialog is shared by showDialog, DismissDialog
 * handling and onDestroyView.
 */
package com.meldalor.paymentsettings.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.view.fragment.base.BaseInnerNavigationFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.paymentsettings.ui.routing.DepositSettingsRoutingAction
import com.meldalor.paymentsettings.ui.routing.DepositSettingsRoutingEvent
import com.meldalor.paymentsettings.ui.view.data.DepositSettingsPayload
import com.meldalor.paymentsettings.ui.view.depositsettings.DepositSettingsFragment
import com.meldalor.paymentsettings.ui.view.newcardwallet.NewCardWalletFragment
import com.meldalor.paymentsettings.ui.viewmodel.IDepositSettingsContainerViewModel
import com.meldalor.utils.KeyboardHelper

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class DepositSettingsContainerFragment : BaseInnerNavigationFragment<IDepositSettingsContainerViewModel>(), HasSupportFragmentInjector {

    /**
     * Assigned in createUi; handleBackPressed and showFragment read its id, so calling them before
     * the view is created throws for an uninitialized lateinit.
     */
    private lateinit var fragmentContainer: FrameLayout

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Holds the last dialog shown by showDialog; it is not cleared on dismissal, so it may point
     * at a dialog that is already closed.
     */
    private var visibleDialog: IDialog? = null

    /**
     * Read lazily on first access, so the arguments must be in place by then; a fragment built
     * without instantiate has no "payload" entry and throws here.
     */
    val payload: DepositSettingsPayload by lazy {
        arguments?.getParcelable<DepositSettingsPayload>("payload")
            ?: throw UninitializedPropertyAccessException(DepositSettingsPayload::class.java.canonicalName + " missing")
    }

    /**
     * Starts with the drawer's deposit settings title and keeps the latest non-null title from a
     * routing bundle.
     */
    private val toolbarTitleLiveData = MutableLiveData<StringVO>(StringVO.Resource(R.string.drawer_deposit_settings))


    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            titleLiveData = toolbarTitleLiveData
        )
    }

    // The first child screen is the root, so only deeper entries can be popped internally
    override val isInnerBackNavigationAvailable: Boolean
        get() {
            return childFragmentManager.backStackEntryCount > 1
        }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.f_deposit_settings_container, container, false)

        fragmentContainer = view.findViewById(R.id.container)

        return view
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }

    override fun composeBackstackMessage(): Bundle {
        return Bundle().apply {
            putBoolean("return_from_deposit_settings", true)
        }
    }

    /**
     * Always returns true, so the press never falls through to the host; a child that consumes it
     * stops the GoBack event from being sent.
     */
    override fun handleBackPressed(): Boolean {
        val currentChildFragment = childFragmentManager.findFragmentById(fragmentContainer.id)
        if (currentChildFragment is BaseFragment) {
            if (currentChildFragment.handleBackPressed()) {
                return true
            }
        }

        viewModel.acceptRoutingEvent(DepositSettingsRoutingEvent.GoBack)

        return true
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

        // Bound to viewLifecycleOwner, so observation stops with the view; a bundle with a null
        // toolbarTitle leaves the current title unchanged.
        viewModel.depositSettingsRoutingActions.observe(viewLifecycleOwner, Observer { depositSettingsRoutingActionsBundle ->

            depositSettingsRoutingActionsBundle.toolbarTitle?.let { toolbarTitle ->
                toolbarTitleLiveData.value = toolbarTitle
            }

            handleRoutingActions(depositSettingsRoutingActionsBundle.routingActions)
        })
    }

    /**
     * Actions run in list order, so a list of PopBackStackInternally then OpenNewCardWalletScreen
     * pops the current screen and then pushes the new card wallet screen.
     */
    private fun handleRoutingActions(routingActions: List<DepositSettingsRoutingAction>) {
        routingActions.forEach { routingAction ->
            when (routingAction) {

                is DepositSettingsRoutingAction.OpenSettingsScreen -> {
                    showFragment(DepositSettingsFragment.instantiate())
                }

                is DepositSettingsRoutingAction.OpenNewCardWalletScreen -> {
                    showFragment(NewCardWalletFragment.instantiate())
                }

                is DepositSettingsRoutingAction.ShowDialog -> {
                    showDialog(routingAction.dialogCreator, routingAction.terminateOnCancel)
                }

                is DepositSettingsRoutingAction.DismissDialog -> {
                    // Does nothing if no dialog has been shown yet; this dismiss keeps the close
                    // listeners, so with terminateOnCancel it also leaves the container.
                    visibleDialog?.dismiss()
                }

                is DepositSettingsRoutingAction.PopBackStackInternally -> {
                    childFragmentManager.popBackStack()
                }

                is DepositSettingsRoutingAction.PopBackStackExternally -> {
                    // Unlike the dialog close listener, this passes the fragment's role to
                    // router.back.
                    router.back(role)
                }
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Hidden before the swap so the keyboard of the outgoing screen does not stay over the new
        // one.
        KeyboardHelper.hideKeyboard(requireActivity())

        childFragmentManager.beginTransaction().apply {
            replace(fragmentContainer.id, fragment)
            // Every screen, including the first, goes onto the back stack; after the settings
            // screen and the new card wallet screen the count is 2, which makes inner back
            // navigation available.
            addToBackStack(null)
            commit()
        }
    }

    private fun showDialog(dialogCreator: DialogContentHolder.ContentCreator<*>, terminateOnCancel: Boolean) {
        KeyboardHelper.hideKeyboard(requireActivity())

        // Shared by dismiss and cancel, so when terminateOnCancel is set, closing the dialog
        // either way leaves this container; a cancel is followed by its dismiss, so it acts only
        // once.
        var isClosed = false
        val onDialogClosedListener: () -> Unit = {
            if (terminateOnCancel && !isClosed) {
                isClosed = true
                router.back()
            }
        }

        // The router may hand back the instance already on screen, which is why the earlier dialog
        // is compared by identity below.
        val dialog = router.obtainDialog(dialogCreator)
        // An earlier dialog that was not reused loses its listeners before it is dismissed, so
        // replacing it does not leave this container.
        visibleDialog?.takeIf { it !== dialog }?.apply {
            setOnDismissListener {}
            setOnCancelListener {}
            dismiss()
        }
        dialog.apply {
            setOnDismissListener(onDialogClosedListener)
            setOnCancelListener(onDialogClosedListener)

            show()
        }

        // Only the most recent dialog is tracked; an earlier one still showing is dismissed above,
        // so DismissDialog and onDestroyView reach the one on screen.
        visibleDialog = dialog
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away so a dialog does not outlive the screen that opened
        // it; the close listeners are cleared first so this does not navigate away.
        visibleDialog?.apply {
            setOnDismissListener {}
            setOnCancelListener {}
            dismiss()
        }

        // Called after the dialog cleanup so the dismissal happens while the fragment still has
        // its view.
        super.onDestroyView()
    }

    companion object {

        /**
         * Stores the payload under the same "payload" key that the lazy payload property reads
         * back.
         */
        fun instantiate(payload: DepositSettingsPayload): DepositSettingsContainerFragment {
            return DepositSettingsContainerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
        }
    }
}
