/*
 * Runs a multi-step password change flow inside one page container, swapping child pages as the
 * view model's view state changes and showing dialogs for success, errors, rejections and forced
 * changes. Observers are registered in onViewStateRestored and bound to viewLifecycleOwner, and
 * onResume kicks the flow off only while no real step has been reached. updateView maps each state
 * class to a page, obtained through getOrCreateFragmentByTag with the state's tag and passed to
 * showPage. Rejection, cancellation and closing a terminal error all end in startNewProcess. Back
 * presses are either blocked by a mandatory-change dialog or forwarded to the current child page.
 */
package com.meldalor.passwordchange.impl.fon.ui.view.orchestrator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ext.distinctUntilChanged
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.StyledLoader
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.passwordchange.api.ui.data.PasswordChangePayload
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeCreateProcessPayload
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeEnterNewPasswordPayload
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeProcessCancellation
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeProcessError
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeProcessRejection
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState
import com.meldalor.passwordchange.impl.fon.R
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeCreateProcessFragment
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeEnterCodeFragment
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeEnterNewPasswordFragment
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PasswordChangeOrchestratorFragment : Hilt_PasswordChangeOrchestratorFragment() {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Used both to find the container view in createUi and to look up the current child page in
     * handleBackPressed.
     */
    override val pageContainerId = R.id.f_process_orchestrator_page_container

    /**
     * Assigned in createUi, so showLoader, handleBackPressed and the error dialogs must only run
     * once the view exists.
     */
    private lateinit var pageContainer: View
    private lateinit var loader: StyledLoader
    /**
     * Holds only the most recently assigned dialog, which onDestroyView dismisses.
     */
    private var visibleDialog: IDialog? = null

    /**
     * Filled by instantiate through addPayload and consulted by isMandatoryChange when the view
     * model has no value yet.
     */
    val payload: PasswordChangePayload by getPayload()

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(title = getString(R.string.title_password_reset))
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_process_orchestrator, container, false)
        pageContainer = view.findViewById(pageContainerId)
        loader = view.findViewById(R.id.f_process_orchestrator_loader)
        return view
    }

    /**
     * Runs on each view creation, so every new view gets fresh observers that stop with that
     * view's lifecycle.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        observeViewStateUpdates()
        observeBlockingProgressDialogState()
        viewModel.processRejection.observe(viewLifecycleOwner, ::handleRejection)
        viewModel.processNonTerminalError.observe(viewLifecycleOwner, ::handleNonTerminalError)
        viewModel.processTerminalError.observe(viewLifecycleOwner, ::handleTerminalError)
        viewModel.processCancellation.observe(viewLifecycleOwner, ::handleCancellation)
    }

    override fun onResume() {
        super.onResume()
        // Continues only when there is no state or the state is still Init; resuming mid-flow, for
        // example on EnterCodeViewState, leaves the current step untouched.
        if (viewModel.viewState.value == null ||
            viewModel.viewState.value is PasswordChangeViewState.InitViewState) {
            viewModel.continueProcess()
        }
    }

    /**
     * Returns true when the press is consumed. A mandatory change always consumes it and shows the
     * warning; otherwise the child page decides, and false is returned when there is no
     * BaseFragment child.
     */
    override fun handleBackPressed(): Boolean {
        return if (isMandatoryChange()) {
            showMandatoryPasswordChangeDialog()
            true
        } else {
            pageContainer.hideKeyboard()
            (childFragmentManager.findFragmentById(pageContainerId) as? BaseFragment<*>)?.handleBackPressed() ?: false
        }
    }

    /**
     * States are compared only by runtime class, so two EnterCodeViewState values in a row lead to
     * a single updateView call even if their fields differ.
     */
    private fun observeViewStateUpdates() {
        viewModel.viewState
            .distinctUntilChanged { previous, current -> previous?.javaClass == current?.javaClass }
            .observe(viewLifecycleOwner, ::updateView)
    }

    /**
     * Repeated equal values are dropped, so the router is only told to show or hide on an actual
     * change.
     */
    private fun observeBlockingProgressDialogState() {
        viewModel.isShowingBlockingProgressDialog
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isShowing ->
                if (isShowing) {
                    router.showBlockingProgressDialog()
                } else {
                    router.hideBlockingProgressDialog()
                }
            }
    }

    private fun handleRejection(processRejection: PasswordChangeProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    private fun handleTerminalError(processError: PasswordChangeProcessError) {
        showProcessErrorDialog(processError, isTerminal = true)
    }

    private fun handleNonTerminalError(processError: PasswordChangeProcessError) {
        showProcessErrorDialog(processError, isTerminal = false)
    }

    /**
     * The cancellation details are not read; any cancellation starts a new process.
     */
    private fun handleCancellation(cancellation: PasswordChangeProcessCancellation) {
        viewModel.startNewProcess()
    }

    /**
     * ensureExhaustive turns the when into an expression that must cover every state subtype.
     */
    private fun updateView(viewState: PasswordChangeViewState) {
        when (viewState) {
            is PasswordChangeViewState.InitViewState -> initProcess()
            is PasswordChangeViewState.CreateProcessViewState -> createProcess(viewState)
            is PasswordChangeViewState.EnterCodeViewState -> enterCode(viewState)
            is PasswordChangeViewState.EnterNewPasswordState -> enterNewPassword(viewState)
            is PasswordChangeViewState.CompleteViewState -> showComplete(viewState)
        }.ensureExhaustive()
    }

    /**
     * Init only restores the page container and hides the loader; no page is shown.
     */
    private fun initProcess() {
        showLoader(false)
    }

    /**
     * Each page step follows the same pattern: container visible, then the page for the state's
     * tag.
     */
    private fun createProcess(viewState: PasswordChangeViewState.CreateProcessViewState) {
        showLoader(false)
        showPage(
            getOrCreateFragmentByTag(viewState.tag) { PasswordChangeCreateProcessFragment.instantiate(PasswordChangeCreateProcessPayload()) },
            viewState.tag,
            null,
            false
        )
    }

    private fun enterCode(viewState: PasswordChangeViewState.EnterCodeViewState) {
        showLoader(false)
        showPage(
            getOrCreateFragmentByTag(viewState.tag) { PasswordChangeEnterCodeFragment() },
            viewState.tag,
            null,
            false
        )
    }

    private fun enterNewPassword(viewState: PasswordChangeViewState.EnterNewPasswordState) {
        showLoader(false)
        showPage(
            getOrCreateFragmentByTag(viewState.tag) { PasswordChangeEnterNewPasswordFragment.instantiate(PasswordChangeEnterNewPasswordPayload()) },
            viewState.tag,
            null,
            false
        )
    }

    /**
     * Closing the success dialog calls router.back(), leaving the flow.
     */
    private fun showComplete(viewState: PasswordChangeViewState.CompleteViewState) {
        showLoader(false)

        visibleDialog =
            router.obtainDialog(
                    SimpleMessageContentCreator(
                        message = IStringVO.Resource(R.string.password_recovery_success),
                        config = DialogContentConfig.build {
                            title = IStringVO.Resource(R.string.general_success)
                            doOnClose = { router.back() }
                            addSimpleDismissButton()
                        }
                    )
            ).also { it.show() }
    }

    /**
     * Makes the container and loader mutually exclusive, writing visibility only when it differs
     * from the target.
     */
    private fun showLoader(enable: Boolean) {
        if (enable) {
            if (!pageContainer.isGone) {
                pageContainer.visibility = View.GONE
            }
            if (!loader.isVisible) {
                loader.visibility = View.VISIBLE
            }
        } else {
            if (!pageContainer.isVisible) {
                pageContainer.visibility = View.VISIBLE
            }
            if (!loader.isGone) {
                loader.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the keyboard first, then picks content by error type. In every branch, closing the
     * dialog restarts the process only when isTerminal is true; non-terminal errors just close.
     */
    private fun showProcessErrorDialog(processError: PasswordChangeProcessError, isTerminal: Boolean) {
        pageContainer.hideKeyboard()
        visibleDialog = when (processError) {
            is PasswordChangeProcessError.Simple -> with(processError) {
                // Inside with(processError), isContactNeeded is the error's own flag and selects
                // the variant with contact info.
                if (isContactNeeded) {
                    SimpleErrorWithContactsContentCreator(
                        context = requireContext(),
                        message = getProcessErrorMessage(processError),
                        config = DialogContentConfig.build {
                            title = IStringVO.Resource(R.string.err)
                            // The labelled this makes the call resolve to the fragment's method
                            // rather than anything on the builder receiver.
                            doOnClose = { if (isTerminal) this@PasswordChangeOrchestratorFragment.terminateProcess() }
                            addSimpleDismissButton()
                        }
                    )
                } else {
                    SimpleMessageContentCreator(
                        message = getProcessErrorMessage(processError),
                        config = DialogContentConfig.build {
                            title = IStringVO.Resource(R.string.err)
                            doOnClose = { if (isTerminal) this@PasswordChangeOrchestratorFragment.terminateProcess() }
                            addSimpleDismissButton()
                        }
                    )
                }
            }
            is PasswordChangeProcessError.WrongConfirmationCode -> SimpleMessageContentCreator(
                message = getProcessErrorMessage(processError),
                config = DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.err)
                    doOnClose = { if (isTerminal) this@PasswordChangeOrchestratorFragment.terminateProcess() }
                    addSimpleDismissButton()
                }
            )
        }.let(router::obtainDialog).also { it.show() }
    }

    /**
     * Simple errors use the error data's UI text as a plain string; WrongConfirmationCode formats
     * a resource with the remaining attempts, for example 2.
     */
    private fun getProcessErrorMessage(processError: PasswordChangeProcessError): IStringVO {
        return when (processError) {
            is PasswordChangeProcessError.Simple -> IStringVO.Plain(processError.errorData.getUiDescription(requireContext()))
            is PasswordChangeProcessError.WrongConfirmationCode -> IStringVO.Resource(R.string.error_wrong_code_attempts_left, processError.checkCodeRemainingAttempts)
        }
    }

    private fun showProcessRejectionDialog(processRejection: PasswordChangeProcessRejection) {
        // The process is reset before the dialog appears, so the retry button only needs to close
        // it.
        viewModel.startNewProcess()
        val activity = requireActivity()
        // A no-op used as both the close and dismiss handler, so every way out of the dialog
        // behaves the same.
        val onProceed: () -> Unit = { }

        activity.hideKeyboard()
        visibleDialog = router.obtainDialog(
            SimpleErrorWithContactsContentCreator(
                context = activity,
                message = IStringVO.Plain(processRejection.message),
                config = DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.error_password_change_rejected)
                    doOnClose = { onProceed() }
                    addSimpleDismissButton(IStringVO.Resource(R.string.action_retry))
                }
            )
        )
            .apply { setOnDismissListener(onProceed) }
            .also { it.show() }
    }

    /**
     * Used by the close handlers of terminal error dialogs to restart the flow.
     */
    internal fun terminateProcess() {
        viewModel.startNewProcess()
    }

    override fun handleBackstackMessage(bundle: Bundle) {
        // Does nothing when there is no current child page.
        currentFragment?.onBackstackMessageDispatched(bundle)
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not stay on screen after the view is torn
        // down.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    private fun isMandatoryChange(): Boolean {
        // The view model's value wins when present; with null there and true in the payload, the
        // result is true.
        return viewModel.isMandatoryChange.value ?: payload.isMandatoryChange
    }

    /**
     * Only the secondary button has an action here, logging out; the primary button just closes
     * the dialog.
     */
    private fun showMandatoryPasswordChangeDialog() {
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.password_reset_is_mandatory_notif),
                config = DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.password_reset_is_mandatory_title)
                    addPrimaryButton(IStringVO.Resource(R.string.action_reset_password))
                    addSecondaryButton(
                        text = IStringVO.Resource(R.string.password_reset_sign_out),
                        onClick = { viewModel.logout() }
                    )
                }
            )
        ).show()
    }

    companion object {
        /**
         * Attaches the payload that the payload delegate later reads.
         */
        fun instantiate(payload: PasswordChangePayload): PasswordChangeOrchestratorFragment =
            PasswordChangeOrchestratorFragment().addPayload(payload) as PasswordChangeOrchestratorFragment
    }
}
