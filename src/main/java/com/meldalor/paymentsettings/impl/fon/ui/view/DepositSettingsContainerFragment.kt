/*
 * Hosts the deposit settings flow as one screen whose child screens, dialogs and toolbar title
 * follow the view model's routing output. Back presses and a start from withdrawal go to the view
 * model as routing events. Each emitted result sets the title from its state and carries out its
 * actions in order. Child screens share one container and each is pushed onto the child back
 * stack. The payload must come through instantiate before first use.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.fragment.base.BaseFragment
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.paymentsettings.api.ui.data.DepositSettingsPayload
import com.meldalor.paymentsettings.commons.domain.routing.DepositSettingsRoutingAction
import com.meldalor.paymentsettings.commons.domain.routing.DepositSettingsRoutingEvent
import com.meldalor.paymentsettings.impl.fon.R
import com.meldalor.paymentsettings.impl.fon.ui.util.getTitle
import com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment
import com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.IDepositSettingsContainerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositSettingsContainerFragment : Hilt_DepositSettingsContainerFragment() {

    companion object {
        /**
         * Stores the payload under the key the lazy payload property reads back; a fragment
         * created any other way throws on that read.
         */
        fun instantiate(payload: DepositSettingsPayload): DepositSettingsContainerFragment {
            return DepositSettingsContainerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
        }
    }

    /**
     * Read on first use, after arguments are set; a missing payload throws rather than giving
     * null, so later code needs no null checks.
     */
    val payload: DepositSettingsPayload by lazy {
        arguments?.getParcelable<DepositSettingsPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${DepositSettingsPayload::class.java.canonicalName} missing")
    }

    private lateinit var fragmentContainer: FrameLayout

    /**
     * Starts with the settings title so the toolbar has text before the first routing state
     * arrives; afterwards only the observer in setupUi changes it.
     */
    private val toolbarTitleLiveData: MutableLiveData<IStringVO> = MutableLiveData(
        IStringVO.Resource(R.string.drawer_deposit_settings)
    )

    /**
     * Dialog from the latest showDialog call, kept so DismissDialog actions and onDestroyView can
     * close it; each new dialog replaces the reference.
     */
    private var visibleDialog: IDialog? = null

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_deposit_settings_container, container, false)
        fragmentContainer = view.findViewById(R.id.container)
        return view
    }

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(toolbarTitleLiveData)
    }

    /**
     * Every child screen is added to the back stack, so a count of 1 is only the first screen;
     * with settings then the card screen open, the count is 2 and inner back navigation is
     * reported.
     */
    override fun computeInnerBackNavigationAvailable() = childFragmentManager.backStackEntryCount > 1

    override fun composeBackstackMessage(): Bundle {
        return Bundle().apply {
            putBoolean("return_from_deposit_settings", true)
        }
    }

    override fun handleBackPressed(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(fragmentContainer.id)
        // The visible child screen gets the first chance to consume the press.
        if (currentFragment is BaseFragment<*> && currentFragment.handleBackPressed()) {
            return true
        }

        // Otherwise the view model decides where back leads and answers with routing actions; the
        // press is always reported as handled.
        viewModel.acceptRoutingEvent(DepositSettingsRoutingEvent.GoBack)

        return true
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Each emission pairs the current state with a batch of actions; a state without a title,
        // such as dormant, leaves the previous title in place.
        viewModel.depositSettingsRoutingActions.observe(viewLifecycleOwner) {
            it.depositSettingsState.getTitle(payload.isCardsOperationsAvailable)?.let { title ->
                toolbarTitleLiveData.value = title
            }

            handleRoutingActions(it.routingActions)
        }

        // The card screen is requested as a routing event rather than shown directly, so it still
        // arrives through handleRoutingActions with a matching title.
        if (payload.isFromWithdrawal) {
            showNewCardFragment()
        }
    }

    private fun handleRoutingActions(actions: List<DepositSettingsRoutingAction>) {
        // Actions run in list order, so one batch can, for example, dismiss a dialog and then open
        // a screen.
        for (action in actions) {
            when (action) {
                is DepositSettingsRoutingAction.OpenSettingsScreen -> {
                    showFragment(DepositSettingsFragment.instantiate())
                }
                is DepositSettingsRoutingAction.OpenNewCardWalletScreen -> {
                    showFragment(NewCardWalletFragment.instantiate())
                }
                is DepositSettingsRoutingAction.ShowDialog -> {
                    showDialog(
                        dialogCreator = action.dialogCreator,
                        terminateOnCancel = action.terminateOnCancel,
                    )
                }
                is DepositSettingsRoutingAction.DismissDialog -> {
                    visibleDialog?.dismiss()
                }
                is DepositSettingsRoutingAction.PopBackStackInternally -> {
                    // Both pop actions report the added card to the view model before leaving
                    // through the router with this fragment's role.
                    viewModel.sendCardAddedEvent()
                    router.back(role)
                }
                is DepositSettingsRoutingAction.PopBackStackExternally -> {
                    viewModel.sendCardAddedEvent()
                    router.back(role)
                }
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Hidden before the swap so the keyboard does not stay open over the next screen.
        requireActivity().hideKeyboard()

        childFragmentManager.commit {
            // Replacing keeps a single child in the container, which handleBackPressed finds by
            // its id; the back-stack entry feeds the count used by
            // computeInnerBackNavigationAvailable.
            replace(fragmentContainer.id, fragment)
            addToBackStack(null)
        }
    }

    private fun showNewCardFragment() {
        viewModel.acceptRoutingEvent(DepositSettingsRoutingEvent.ShowNewCardWalletScreen)
    }

    private fun showDialog(dialogCreator: IDialogContentCreator<*>, terminateOnCancel: Boolean) {
        requireActivity().hideKeyboard()

        // Dismiss and cancel share one listener, so with terminateOnCancel any way the dialog
        // closes while this view exists leaves this flow; a cancel is followed by its dismiss, so
        // the listener acts only once.
        var isClosed = false
        val onDialogClosedListener: () -> Unit = {
            if (terminateOnCancel && !isClosed) {
                isClosed = true
                router.back()
            }
        }

        // Listeners are attached before show, so a close right after showing is still seen.
        visibleDialog = router.obtainDialog(dialogCreator).also { dialog ->
            dialog.setOnDismissListener(onDialogClosedListener)
            dialog.setOnCancelListener(onDialogClosedListener)

            dialog.show()
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view goes so the dialog does not outlive the screen; its close
        // listeners are cleared first so this does not leave the flow.
        visibleDialog?.setOnDismissListener {}
        visibleDialog?.setOnCancelListener {}
        visibleDialog?.dismiss()
        // Runs last so the base teardown happens after the dialog is closed.
        super.onDestroyView()
    }
}
