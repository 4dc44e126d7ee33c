/*
 * Runs the deposit-limits process as one screen that switches between a loader, child pages and
 * dialogs as the view model reports changes. Once the view state is restored, it subscribes with
 * the view lifecycle to the view state, the blocking-progress flag, and the rejection,
 * terminal-error and non-terminal-error streams. Each distinct view state becomes a loader, a
 * create-process page, a wait-for-code page or a completion dialog. Rejections and terminal errors
 * lead to viewModel.startNewProcess, and completion goes back through the router. visibleDialog
 * holds the last rejection or completion dialog so it can be dismissed when the view is destroyed.
 */
package com.meldalor.process.depositlimits.ui.view.orchestrator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.custom.view.StyledLoader
import com.meldalor.core.util.extensions.distinctUntilChanged
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.process.core.ui.view.ProcessOrchestratorFragment
import com.meldalor.process.depositlimits.ui.dialog.LimitsUpdatedDialogCreator
import com.meldalor.process.depositlimits.ui.view.DepositLimitsCreateProcessFragment
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsPayload
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsProcessError
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsProcessRejection
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel
import com.meldalor.sdk.DepositLimitsHandle
import com.meldalor.utils.KeyboardHelper
import javax.inject.Inject

class DepositLimitsOrchestratorFragment :
    ProcessOrchestratorFragment<IDepositLimitsOrchestratorViewModel>() {

    override val pageContainerId = R.id.f_process_orchestrator_page_container
    /**
     * Read lazily from the arguments that instantiate sets, and throws on first access if they
     * lack the payload.
     */
    val payload: DepositLimitsPayload by lazy {
        arguments?.getParcelable<DepositLimitsPayload>(ARG_PAYLOAD)
            ?: throw UninitializedPropertyAccessException(
                "${DepositLimitsPayload::class.java.canonicalName} missing"
            )
    }

    /**
     * Both views are assigned in createUi, so any code that touches them must run after createUi.
     */
    private lateinit var pageContainer: View
    private lateinit var loader: StyledLoader

    /**
     * Only rejection and completion dialogs are stored here, so error dialogs from
     * showProcessErrorDialog are not dismissed in onDestroyView.
     */
    private var visibleDialog: IDialog? = null

    /**
     * Used only to build the completion dialog.
     */
    @Inject
    lateinit var dateFormatFactory: DateFormatFactory

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            title = getString(R.string.section_deposit_limits)
        )
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(R.layout.f_process_orchestrator, container, false)
            .also {
                pageContainer = it.findViewById(pageContainerId)
                loader = it.findViewById(R.id.f_process_orchestrator_loader)
            }
    }

    /**
     * Observers are registered here because they need viewLifecycleOwner and the views from
     * createUi. Since this runs for each new view, a recreated view gets fresh observers tied to
     * its own lifecycle.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        observeViewStateUpdates()
        observeBlockingProgressDialogState()

        viewModel.getProcessRejection()
            .observe(viewLifecycleOwner) { handleRejection(it) }
        viewModel.getProcessNonTerminalError()
            .observe(viewLifecycleOwner) { handleNonTerminalError(it) }
        viewModel.getProcessTerminalError()
            .observe(viewLifecycleOwner) { handleTerminalError(it) }
    }

    override fun onResume() {
        super.onResume()

        // Only the initial state starts the process. A later resume in any other state does not
        // call continueProcess again.
        if (viewModel.viewState.value is DepositLimitsViewState.InitViewState) {
            viewModel.continueProcess()
        }
    }

    override fun onDestroyView() {
        // Dismissing before the view is torn down keeps a tracked dialog from staying on screen
        // without its view. The field itself is not cleared here.
        visibleDialog?.dismiss()

        super.onDestroyView()
    }

    private fun observeViewStateUpdates() {
        // Emissions go through distinctUntilChanged with the given comparison, so updateView runs
        // only for states that the comparison treats as changed.
        viewModel.viewState
            .distinctUntilChanged(DepositLimitsOrchestratorFragmentObserveViewStateUpdatesClosure)
            .observe(viewLifecycleOwner) { updateView(it) }
    }

    private fun observeBlockingProgressDialogState() {
        // For example, the sequence true, true, false shows the progress dialog once and then
        // hides it once.
        viewModel.isShowingBlockingProgressDialog
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { show ->
                if (show) {
                    router.showBlockingProgressDialog()
                } else {
                    router.hideBlockingProgressDialog()
                }
            }
    }

    private fun handleRejection(processRejection: DepositLimitsProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    private fun handleTerminalError(processError: DepositLimitsProcessError) {
        // The terminal flag decides whether closing the dialog calls startNewProcess.
        showProcessErrorDialog(processError, true)
    }

    private fun handleNonTerminalError(processError: DepositLimitsProcessError) {
        showProcessErrorDialog(processError, false)
    }

    private fun updateView(viewState: DepositLimitsViewState) {
        // Each state leads to one UI action. InitViewState only shows the loader, and onResume
        // starts the process.
        when (viewState) {
            is DepositLimitsViewState.Completed -> {
                showCompleteDialog(viewState.limits)
            }
            is DepositLimitsViewState.CreateProcessViewState -> {
                createProcess(viewState)
            }
            is DepositLimitsViewState.WaitForCodeViewState -> {
                waitForCode(viewState)
            }
            is DepositLimitsViewState.InitViewState -> {
                initProcess()
            }
        }
    }

    private fun initProcess() {
        showLoader(true)
    }

    /**
     * A new create-process page is instantiated for every CreateProcessViewState that reaches
     * here. waitForCode instead looks up a page by its tag.
     */
    private fun createProcess(viewState: DepositLimitsViewState.CreateProcessViewState) {
        showLoader(false)
        showPage(
            DepositLimitsCreateProcessFragment.instantiate(),
            viewState.tag,
            null,
            true
        )
    }

    private fun waitForCode(viewState: DepositLimitsViewState.WaitForCodeViewState) {
        showLoader(false)
        showPage(
            getOrCreateFragmentByTag(viewState.tag, DepositLimitsOrchestratorFragmentWaitForCodeClosure),
            viewState.tag,
            null,
            false
        )
    }

    // Shows either the loader or the page container, never both
    private fun showLoader(enable: Boolean) {
        // Visibility is set only when it differs. For example, showLoader(false) while the
        // container is already visible leaves the container alone and only hides the loader.
        if (!enable) {
            if (!pageContainer.isVisible) {
                pageContainer.visibility = View.VISIBLE
            }
        } else if (!pageContainer.isGone) {
            pageContainer.visibility = View.GONE
        }

        loader.apply {
            if (enable) {
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            } else if (!isGone) {
                visibility = View.GONE
            }
        }
    }

    private fun showProcessErrorDialog(processError: DepositLimitsProcessError, isTerminal: Boolean) {
        // The keyboard is hidden first, with the page container as its anchor view.
        KeyboardHelper.hideKeyboard(pageContainer)

        val dialogContent =
            when (processError) {
                is DepositLimitsProcessError.Simple -> {
                    // The message is the error's UI description, resolved against the hosting
                    // activity.
                    SimpleMessageContentCreator(
                        message = StringVO.Plain(processError.errorData.getUiDescription(requireActivity())),
                        config = DialogContentConfig.build {
                            title = StringVO.Resource(R.string.err)
                            doOnClose = {
                                if (isTerminal) {
                                    viewModel.startNewProcess()
                                }
                            }
                            addSimpleDismissButton()
                        }
                    )
                }
                is DepositLimitsProcessError.WrongConfirmationCode -> {
                    SimpleMessageContentCreator(
                        message = StringVO.Resource(R.string.error_wrong_code_attempts_left, processError.checkCodeRemainingAttempts),
                        config = DialogContentConfig.build {
                            title = StringVO.Resource(R.string.err)
                            doOnClose = {
                                if (isTerminal) {
                                    viewModel.startNewProcess()
                                }
                            }
                            addSimpleDismissButton(StringVO.Resource(R.string.action_retry))
                        }
                    )
                }
            }

        // This dialog is not stored in visibleDialog.
        router.obtainDialog(dialogContent).show()
    }

    private fun showProcessRejectionDialog(processRejection: DepositLimitsProcessRejection) {
        requireActivity().apply {
            // shownDialog is captured by proceed. Until it is assigned after show, proceed does
            // nothing.
            var shownDialog: IDialog? = null
            val proceed = {
                if (shownDialog != null && visibleDialog === shownDialog) {
                    visibleDialog = null
                    viewModel.startNewProcess()
                }
            }

            KeyboardHelper.hideKeyboard(this)

            SimpleErrorWithContactsContentCreator(
                context = this,
                message = StringVO.Plain(processRejection.message),
                config = DialogContentConfig.build {
                    title = StringVO.Resource(R.string.deposit_limits_rejected_title)
                    // Closing via the button and any other dismissal both run proceed, which
                    // starts a new process only once for one rejection.
                    doOnClose = DepositLimitsOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(proceed)
                    addSimpleDismissButton(StringVO.Resource(R.string.general_close))
                }
            ).let { content ->
                val dialog = router.obtainDialog(content)
                // The listener is attached before show, so every dismissal path reaches proceed.
                dialog.setOnDismissListener(proceed)
                dialog.show()
                // Both fields are set together after show, so proceed can match this dialog
                // against visibleDialog.
                visibleDialog = dialog
                shownDialog = dialog
            }
        }
    }

    private fun showCompleteDialog(limits: DepositLimitsHandle.ProcessState.Limits?) {
        // The start time is passed as null when limits is null. The callback closes the screen
        // through router.back.
        val dialog = router.obtainDialog(
            dialogCreator = LimitsUpdatedDialogCreator(
                limits?.startTimeMillis,
                dateFormatFactory = dateFormatFactory,
                {
                    router.back()
                }
            )
        )
        // Being non-cancelable means back presses and outside taps cannot close the dialog. Only
        // its own action, which calls the router.back callback, ends it.
        dialog.setCancelable(false)
        dialog.show()
        visibleDialog = dialog
    }

    companion object {
        private const val ARG_PAYLOAD = "payload"

        /**
         * Stores the payload under ARG_PAYLOAD, which the lazy payload property later reads.
         */
        fun instantiate(
            payload: DepositLimitsPayload
        ) = DepositLimitsOrchestratorFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PAYLOAD, payload)
            }
        }
    }
}
