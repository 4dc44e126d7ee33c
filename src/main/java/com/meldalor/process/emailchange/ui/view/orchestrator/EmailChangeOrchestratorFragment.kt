/*
 * Runs the email-change flow on screen by turning the view model's LiveData into pages and
 * dialogs. createUi inflates the layout and binds pageContainer and loader. onViewStateRestored
 * then subscribes to the view state, the blocking-progress flag, rejections and both kinds of
 * error. onResume starts the process when no real state exists yet. Each later view state either
 * swaps the visible page or shows a dialog, and the latest dialog is kept in visibleDialog so
 * onDestroyView can dismiss it.
 */
package com.meldalor.process.emailchange.ui.view.orchestrator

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
import com.meldalor.core.vo.StringVO.Resource
import com.meldalor.process.core.ui.view.ProcessOrchestratorFragment
import com.meldalor.process.emailchange.ui.data.EmailChangePayload
import com.meldalor.process.emailchange.ui.view.EmailChangeCreateProcessFragment
import com.meldalor.process.emailchange.ui.view.data.EmailChangeProcessError
import com.meldalor.process.emailchange.ui.view.data.EmailChangeProcessRejection
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState.CompletedState
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState.CreateProcessViewState
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState.InitViewState
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState.SendCodeViewState
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.IEmailChangeOrchestratorViewModel
import com.meldalor.utils.KeyboardHelper
import androidx.lifecycle.LiveData

class EmailChangeOrchestratorFragment :
    ProcessOrchestratorFragment<IEmailChangeOrchestratorViewModel>() {

    /**
     * Bound in createUi; hideLoader and the keyboard calls read it, so they must not run before
     * the view is created.
     */
    private lateinit var pageContainer: View
    private lateinit var loader: StyledLoader

    /**
     * Holds only the most recently shown rejection, error or success dialog; a newer one replaces
     * the reference.
     */
    private var visibleDialog: IDialog? = null

    /**
     * The same id is used in createUi to find the page container, so the layout must hold a view
     * with this id.
     */
    override val pageContainerId: Int = R.id.f_process_orchestrator_page_container
    override val toolbarDividerId: Int = R.id.toolbar_divider

    companion object {
        /**
         * The payload is parcelled into the fragment arguments under the key "payload", which the
         * fragment manager keeps across recreation.
         */
        fun instantiate(payload: EmailChangePayload): EmailChangeOrchestratorFragment =
            EmailChangeOrchestratorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
    }

    /**
     * attachToRoot is false because the returned view is attached by the fragment machinery, not
     * here.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_process_orchestrator, container, false)

        pageContainer = view.findViewById(pageContainerId)
        loader = view.findViewById(R.id.f_process_orchestrator_loader)

        return view
    }

    /**
     * All observers use viewLifecycleOwner, so each recreated view subscribes afresh and old
     * subscriptions end with the old view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        observeViewStateUpdates()
        observeBlockingProgressDialogState()

        // Null rejections are skipped here, while both error observers pass their value straight
        // to the handlers.
        viewModel.processRejection.observe(viewLifecycleOwner) { it?.let(::handleRejection) }
        viewModel.processNonTerminalError.observe(viewLifecycleOwner, ::handleNonTerminalError)
        viewModel.processTerminalError.observe(viewLifecycleOwner, ::handleTerminalError)
    }

    override fun onResume() {
        super.onResume()
        // The process is continued only when there is no state or it is still InitViewState.
        // Resuming while a page or dialog state is current therefore does not restart it.
        if (viewModel.viewState.value == null || viewModel.viewState.value is InitViewState) {
            viewModel.continueProcess()
        }
    }

    override fun onDestroyView() {
        // Only the dialog still referenced is dismissed; earlier dialogs whose reference was
        // replaced are not touched here.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    override fun toolbarParams(): ToolbarParams =
        @Suppress("UNCHECKED_CAST")
        ToolbarParams(title = viewModel.toolbarTitle as LiveData<StringVO>)

    private fun observeViewStateUpdates() {
        // If two SendCodeViewState values with the same tag arrive in a row, the second is
        // dropped. Changed fields inside a state with an unchanged tag never reach updateView.
        viewModel.viewState
            // States showing the same page (same tag) are treated as unchanged
            .distinctUntilChanged { old, new ->
                old.tag == new.tag
            }
            .observe(viewLifecycleOwner) { viewState ->
                updateView(viewState)
            }
    }

    private fun updateView(viewState: EmailChangeViewState) {
        // InitViewState and any other type do nothing, so the loader stays visible until a page
        // state arrives.
        when (viewState) {
            is CreateProcessViewState -> createProcess(viewState)
            is SendCodeViewState -> sendCode(viewState)
            is CompletedState -> handleCompletedState(viewState)
            else -> Unit
        }
    }

    /**
     * Like sendCode, this hides the loader before showing the page. Unlike sendCode, it passes
     * true as the last showPage argument.
     */
    private fun createProcess(viewState: CreateProcessViewState) {
        hideLoader()
        val page = getOrCreateFragmentByTag(viewState.tag) { EmailChangeCreateProcessFragment.instantiate() }
        showPage(page, viewState.tag, null, true)
    }

    private fun sendCode(viewState: EmailChangeViewState) {
        hideLoader()
        val page = getOrCreateFragmentByTag(viewState.tag, EmailChangeOrchestratorFragmentSendCodeClosure)
        showPage(page, viewState.tag, null, false)
    }

    /**
     * Both checks skip writes when the views are already in the wanted state; the result is always
     * container visible and loader gone.
     */
    private fun hideLoader() {
        if (!pageContainer.isVisible) {
            pageContainer.visibility = View.VISIBLE
        }
        if (!loader.isGone) {
            loader.visibility = View.GONE
        }
    }

    /**
     * Repeated equal values are filtered, so show and hide on the router are each called once per
     * change.
     */
    private fun observeBlockingProgressDialogState() {
        viewModel.isShowingBlockingProgressDialog
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isActive ->
                if (isActive) router.showBlockingProgressDialog() else router.hideBlockingProgressDialog()
            }
    }

    private fun handleRejection(processRejection: EmailChangeProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    private fun handleNonTerminalError(processError: EmailChangeProcessError) {
        showProcessErrorDialog(processError, isTerminal = false)
    }

    private fun handleTerminalError(processError: EmailChangeProcessError) {
        showProcessErrorDialog(processError, isTerminal = true)
    }

    private fun showProcessRejectionDialog(processRejection: EmailChangeProcessRejection) {
        // The view model is reset before the dialog appears, so the rejection stays on screen
        // while a new process is prepared.
        viewModel.startNewProcess()

        requireActivity().apply {
            // The same onProceed object runs both from the close callback wrapper and as the
            // dismiss listener.
            val onProceed = EmailChangeOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure

            // Inside apply, this is the activity, so the keyboard helper and the dialog content
            // both get the activity.
            KeyboardHelper.hideKeyboard(this)

            router.obtainDialog(
                SimpleErrorWithContactsContentCreator(
                    context = this,
                    message = processRejection.errorMessage,
                    config = DialogContentConfig.build {
                        setTitle(Resource(R.string.err))
                        setDoOnClose(EmailChangeOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(onProceed))
                        addSimpleDismissButton(Resource(R.string.action_retry))
                    }
                )
            ).also {
                it.setOnDismissListener(onProceed)
                it.show()

                // Overwrites any earlier dialog reference, which onDestroyView will then no longer
                // dismiss.
                visibleDialog = it
            }
        }
    }

    private fun showProcessErrorDialog(processError: EmailChangeProcessError, isTerminal: Boolean) {
        KeyboardHelper.hideKeyboard(pageContainer)

        // Simple errors show text from errorData resolved with the context. Wrong-code errors
        // format the remaining attempt count into the message, for example 2 becomes that string's
        // argument.
        val dialog = when (processError) {
            is EmailChangeProcessError.Simple -> router.obtainDialog(
                SimpleMessageContentCreator(
                    message = StringVO.Plain(processError.errorData.getUiDescription(requireContext())),
                    config = DialogContentConfig.build {
                        setTitle(Resource(R.string.err))
                        // Only terminal errors start a new process on close; a non-terminal error
                        // leaves the current step as it is.
                        setDoOnClose { if (isTerminal) viewModel.startNewProcess() }
                        addSimpleDismissButton()
                    }
                )
            )
            is EmailChangeProcessError.WrongCodeError -> router.obtainDialog(
                SimpleMessageContentCreator(
                    message = Resource(R.string.error_wrong_code_attempts_left, processError.checkCodeRemainingAttempts),
                    config = DialogContentConfig.build {
                        setTitle(Resource(R.string.err))
                        // Same close rule as the Simple branch, but this branch's button is
                        // labelled retry.
                        setDoOnClose { if (isTerminal) viewModel.startNewProcess() }
                        addSimpleDismissButton(Resource(R.string.action_retry))
                    }
                )
            )
        }

        dialog.show()

        visibleDialog = dialog
    }

    /**
     * A completed state shows a success dialog whose close calls router.back(), leaving this
     * screen.
     */
    private fun handleCompletedState(state: CompletedState) {
        KeyboardHelper.hideKeyboard(pageContainer)

        router.obtainDialog(
            SimpleMessageContentCreator(
                message = state.message,
                config = DialogContentConfig.build {
                    setTitle(Resource(R.string.general_success))
                    setDoOnClose { router.back() }
                    addSimpleDismissButton()
                }
            )
        ).also {
            it.show()

            visibleDialog = it
        }
    }
}
