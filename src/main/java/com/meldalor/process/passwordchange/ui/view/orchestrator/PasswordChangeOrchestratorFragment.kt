/*
 * Runs a multi-step password change flow inside one child page container, turning view model state
 * into pages and dialogs. State updates are observed once the view state is restored, and
 * updateView maps each state class to one page, reusing tagged pages where the helper allows.
 * Rejections, terminal and non-terminal errors and cancellations arrive on separate streams and
 * end in a dialog, a restart through startNewProcess, or both. onResume starts the process when no
 * state or only the initial state exists. Back presses are blocked by a dialog during a mandatory
 * change, or passed to the current page.
 */
package com.meldalor.process.passwordchange.ui.view.orchestrator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.custom.view.StyledLoader
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.util.extensions.distinctUntilChanged
import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.view.ProcessOrchestratorFragment
import com.meldalor.process.core.ui.view.ProcessPageFragment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeCompleteFragment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeCreateProcessFragment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeEnterCodeFragment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeProcessingFragment
import com.meldalor.process.passwordchange.ui.view.PasswordChangeSetPasswordFragment
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeCancellation
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeCreateProcessPayload
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangePayload
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeProcessError
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeProcessRejection
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel
import com.meldalor.utils.KeyboardHelper

/**
 * Binds the generic process orchestrator to the password change view model, so every viewModel
 * call here goes to IPasswordChangeOrchestratorViewModel.
 */
class PasswordChangeOrchestratorFragment : ProcessOrchestratorFragment<IPasswordChangeOrchestratorViewModel>() {

    override val pageContainerId: Int
        get() = R.id.f_process_orchestrator_page_container

    /**
     * Built lazily on first read through the closure object. After that the same value is returned
     * for the life of this fragment instance.
     */
    val payload: PasswordChangePayload by lazy(PasswordChangeOrchestratorFragmentSpecialInlinedGetPayloadClosure(this))
    /**
     * Holds the last error or rejection dialog shown, so onDestroyView can dismiss it. It is
     * replaced on each new dialog and never cleared.
     */
    private var visibleDialog: IDialog? = null


    /**
     * Assigned in createUi. Reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageContainer: View

    private lateinit var loader: StyledLoader

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
            title = getString(R.string.section_password_reset),
    )

    /**
     * The layout is inflated without attaching it to the container, because the fragment framework
     * attaches the returned view itself.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.f_process_orchestrator, container, false).apply {
                pageContainer = findViewById(pageContainerId)
                loader = findViewById(R.id.f_process_orchestrator_loader)
            }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and registered again for each new view. Registering them here instead of per page keeps one
     * set per view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        observeViewStateUpdates()
        observeBlockingProgressDialogState()

        viewModel.processRejection.observe(viewLifecycleOwner) { handleRejection(it) }
        viewModel.processNonTerminalError.observe(viewLifecycleOwner) { handleNonTerminalError(it) }
        viewModel.processTerminalError.observe(viewLifecycleOwner) { handleTerminalError(it) }
        viewModel.processCancellation.observe(viewLifecycleOwner) { handleCancellation(it) }
    }

    override fun onResume() {
        super.onResume()

        // Continuing only from the empty or initial state keeps a resume from re-sending a step
        // that is already under way, for example after returning from the background while on the
        // enter-code page.
        if (viewModel.viewState.value == null || viewModel.viewState.value is PasswordChangeViewState.InitViewState) {
            viewModel.continueProcess()
        }
    }

    override fun handleBackPressed(): Boolean {
        // A mandatory change overrides page-level back handling entirely, and returning true
        // consumes the press.
        if (isMandatoryChange()) {
            showMandatoryPasswordChangeDialog()
            return true
        }
        // If the current page is not a BaseFragment, or there is no page, the press is reported as
        // unhandled (false).
        return (childFragmentManager.findFragmentById(pageContainerId) as? BaseFragment<*>)?.handleBackPressed() ?: false
    }


    // ============================================================================================= Private methods
    private fun observeViewStateUpdates() {
        // The comparator treats states as equal when their classes match. Two EnterCodeViewState
        // emissions in a row therefore reach updateView only once, and the page is not swapped
        // again on field-only changes.
        viewModel.viewState
                .distinctUntilChanged { oldState, newState -> oldState::class == newState::class }
                .observe(viewLifecycleOwner) { updateView(it) }
    }

    private fun observeBlockingProgressDialogState() {
        // Without distinctUntilChanged, a repeated true would ask the router to show the blocking
        // dialog again.
        viewModel.isShowingBlockingProgressDialog.distinctUntilChanged().observe(viewLifecycleOwner) { show ->
            if (show) {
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
     * The cancellation details are not used, and any cancellation restarts the process.
     */
    private fun handleCancellation(cancellation: PasswordChangeCancellation) {
        viewModel.startNewProcess()
    }

    private fun updateView(viewState: PasswordChangeViewState) {
        // Using when as an expression with ensureExhaustive makes a new PasswordChangeViewState
        // subtype fail to compile until it is handled here.
        when (viewState) {
            is PasswordChangeViewState.InitViewState -> initProcess(viewState)
            is PasswordChangeViewState.CreateProcessViewState -> createProcess(viewState)
            is PasswordChangeViewState.EnterCodeViewState -> enterCode(viewState)
            is PasswordChangeViewState.SetPasswordViewState -> setPassword(viewState)
            is PasswordChangeViewState.ProcessingViewState -> showProcessing(viewState)
            is PasswordChangeViewState.CompleteViewState -> showComplete(viewState)
        }.ensureExhaustive()
    }

    /**
     * The initial state shows no page and only makes sure the page container is visible.
     */
    private fun initProcess(viewState: PasswordChangeViewState.InitViewState) {
        showLoader(false)
    }

    private fun createProcess(viewState: PasswordChangeViewState.CreateProcessViewState) {
        showLoader(false)

        // The tag from the state is used both to look up an existing page and to register the
        // shown one. The create-process page is seeded with the devPrototypeValue from this
        // fragment's payload.
        showPage(
                getOrCreateFragmentByTag(
                        viewState.tag,
                        {
                            PasswordChangeCreateProcessFragment.instantiate(
                                    PasswordChangeCreateProcessPayload(payload.devPrototypeValue),
                            )
                        }
                ),
                viewState.tag,
                null,
                false,
        )
    }

    private fun enterCode(viewState: PasswordChangeViewState.EnterCodeViewState) {
        showLoader(false)

        showPage(
                getOrCreateFragmentByTag(
                        viewState.tag,
                        { PasswordChangeEnterCodeFragment.instantiate() }
                ),
                viewState.tag,
                null,
                false,
        )
    }

    private fun setPassword(viewState: PasswordChangeViewState.SetPasswordViewState) {
        showLoader(false)

        showPage(
                getOrCreateFragmentByTag(
                        viewState.tag,
                        { PasswordChangeSetPasswordFragment.instantiate() }
                ),
                viewState.tag,
                null,
                false,
        )
    }

    private fun showProcessing(viewState: PasswordChangeViewState.ProcessingViewState) {
        showLoader(false)

        // Unlike the other steps, the processing page is always a fresh instance rather than
        // looked up by tag.
        showPage(
                PasswordChangeProcessingFragment.instantiate(),
                viewState.tag,
                null,
                false,
        )
    }

    private fun showComplete(viewState: PasswordChangeViewState.CompleteViewState) {
        showLoader(false)

        showPage(
                getOrCreateFragmentByTag(
                        viewState.tag,
                        { PasswordChangeCompleteFragment.instantiate() }
                ),
                viewState.tag,
                null,
                false,
        )
    }

    /**
     * Swaps visibility between the page container and the loader: true hides the container and
     * shows the loader, false does the reverse. The checks skip writes when a view is already in
     * the wanted state.
     */
    private fun showLoader(enable: Boolean) {
        if (enable) {
            if (!pageContainer.isGone) pageContainer.visibility = View.GONE
            if (!loader.isVisible) loader.visibility = View.VISIBLE
        } else {
            if (!pageContainer.isVisible) pageContainer.visibility = View.VISIBLE
            if (!loader.isGone) loader.visibility = View.GONE
        }
    }

    private fun showProcessErrorDialog(
            processError: PasswordChangeProcessError,
            isTerminal: Boolean,
    ) {
        // The keyboard is hidden first so it does not cover the dialog opened from a page with
        // focused input.
        KeyboardHelper.hideKeyboard(pageContainer)

        val errorMessage = getProcessErrorMessage(processError)
        val dialogConfig = DialogContentConfig.build {
            title = StringVO.Resource(R.string.err)
            // Only terminal errors restart the process, and only when the dialog closes.
            // Non-terminal errors just dismiss and leave the current page in place.
            doOnClose = { if (isTerminal) terminateProcess() }
            addSimpleDismissButton()
        }
        router.obtainDialog(
                SimpleMessageContentCreator(
                        message = errorMessage,
                        config = dialogConfig,
                )
        ).run {
            show()
            visibleDialog = this
        }
    }

    /**
     * Simple errors use the error data's own description, resolved against the current context. A
     * wrong confirmation code formats the remaining attempts into the resource string; for
     * example, 2 remaining attempts is passed as the single format argument.
     */
    @Suppress("MoveVariableDeclarationIntoWhen")
    private fun getProcessErrorMessage(processError: PasswordChangeProcessError): StringVO =
            when (processError) {
                is PasswordChangeProcessError.Simple -> StringVO.Plain(processError.errorData.getUiDescription(requireContext()))
                is PasswordChangeProcessError.WrongConfirmationCode -> StringVO.Resource(
                        R.string.error_wrong_code_attempts_left,
                        arrayOf<Any>(processError.checkCodeRemainingAttempts)
                )
            }

    private fun showProcessRejectionDialog(processRejection: PasswordChangeProcessRejection) {
        // The process is restarted before the dialog appears, so by the time the user taps retry
        // the view model has already begun a new run.
        viewModel.startNewProcess()
        val activity = requireActivity()
        val handleDialogOnProceed: () -> Unit = { }
        KeyboardHelper.hideKeyboard(activity)

        // The rejection text is shown as given, wrapped as a plain string rather than a resource.
        val rejectionMessage = processRejection.message
        val dialogContentConfig = DialogContentConfig.build {
            title = StringVO.Resource(R.string.error_password_change_rejected)
            doOnClose = { handleDialogOnProceed() }
            addSimpleDismissButton(
                    StringVO.Resource(R.string.action_retry),
            )
        }
        // This creator takes the activity as well as the message, unlike the plain message dialog
        // used for errors.
        router.obtainDialog(
                SimpleErrorWithContactsContentCreator(
                        activity,
                        StringVO.Plain(rejectionMessage),
                        dialogContentConfig,
                )
        ).run {
            setOnDismissListener(handleDialogOnProceed)
            show()
            visibleDialog = this
        }
    }

    /**
     * Terminating the flow means starting it over. It is the same call made on cancellation and
     * rejection.
     */
    private fun terminateProcess() {
        viewModel.startNewProcess()
    }

    // ============================================================================================= CustomBackstack
    override fun onBackstackMessageReceived(bundle: Bundle) {
        // The bundle goes to the currently shown page, if any. With no page it is dropped.
        val currentFragment: ProcessPageFragment<*>? = currentFragment
        currentFragment?.onBackstackMessageDispatched(bundle)
    }

    override fun onDestroyView() {
        // Dismissing before super keeps the stored dialog from outliving the view it reports on.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * The view model's flag wins whenever it is non-null, and the payload flag is the fallback
     * until it emits. For example, a null view model value with a payload flag of true gives true.
     */
    private fun isMandatoryChange() = viewModel.isMandatoryChange.value ?: payload.isMandatoryChange

    private fun showMandatoryPasswordChangeDialog() {
        // The primary button has no handler of its own here. The secondary button signs the user
        // out through the view model.
        router.obtainDialog(
                SimpleMessageContentCreator(
                        message = StringVO.Resource(R.string.password_reset_is_mandatory_notif),
                        config = DialogContentConfig.build {
                            title = StringVO.Resource(R.string.password_reset_is_mandatory_title)
                            addPrimaryButton(
                                    StringVO.Resource(R.string.action_reset_password),
                            )
                            addSecondaryButton(
                                    StringVO.Resource(R.string.password_reset_sign_out),
                                    onClick = { viewModel.logout() },
                            )
                        }
                )
        ).show()
    }

    companion object {

        /**
         * Builds the fragment with the payload stored in its arguments under the key "payload", so
         * it survives recreation along with the fragment.
         */
        fun instantiate(payload: PasswordChangePayload): PasswordChangeOrchestratorFragment {
            return PasswordChangeOrchestratorFragment().apply {
                arguments = Bundle().apply { putParcelable("payload", payload) }
            }
        }
    }
}
