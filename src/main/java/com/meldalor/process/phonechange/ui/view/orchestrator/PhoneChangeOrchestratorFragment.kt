/*
 * Runs a phone-change flow. It inflates a page container and a loader, and starts observing the
 * view model once the view state is restored. Child pages are swapped only when the view state's
 * tag changes. On resume it asks the view model to continue if no state exists yet or only the
 * initial state does. Rejections, non-terminal errors, terminal errors and completion each open a
 * dialog, and the latest dialog is kept in visibleDialog so it is dismissed with the view.
 * Rejections and terminal errors start a new process, while completion navigates back when its
 * dialog closes.
 */
package com.meldalor.process.phonechange.ui.view.orchestrator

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
import com.meldalor.process.core.ui.view.ProcessOrchestratorFragment
import com.meldalor.process.phonechange.ui.data.PhoneChangePayload
import com.meldalor.process.phonechange.ui.view.PhoneChangeCreateProcessFragment
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeProcessError
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeProcessRejection
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel
import com.meldalor.utils.KeyboardHelper

class PhoneChangeOrchestratorFragment: ProcessOrchestratorFragment<IPhoneChangeOrchestratorViewModel>() {

    private lateinit var loader: StyledLoader
    private lateinit var pageContainer: View

    override val pageContainerId = com.meldalor.R.id.f_process_orchestrator_page_container
    override val toolbarDividerId: Int? = R.id.toolbar_divider

    /**
     * Holds only the most recently shown dialog. Each new dialog overwrites the reference, so
     * onDestroyView can dismiss just that one.
     */
    private var visibleDialog: IDialog? = null

    companion object {
        /**
         * The payload is stored in the fragment arguments under the key "payload", so it survives
         * when Android recreates the fragment.
         */
        fun instantiate(payload: PhoneChangePayload): PhoneChangeOrchestratorFragment {
            return PhoneChangeOrchestratorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
        }
    }

    /**
     * Caches the container and loader in lateinit fields. hideLoader and the error dialogs read
     * these fields, so the observers must not fire before this method has run.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_process_orchestrator, container, false).apply {
            // initialize views
            pageContainer = findViewById(pageContainerId)
            loader = findViewById(R.id.f_process_orchestrator_loader)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed and
        // registered again for each new view. LiveData then delivers its latest value, which
        // brings back the current page.
        super.onViewStateRestored(savedInstanceState)
        // page
        observeViewStateUpdates()
        observeBlockingProgressDialogState()
        // events
        // TODO refactor this block of code with an help of generalization
        with(viewModel) {
            processRejection.observe(viewLifecycleOwner, ::handleRejection)
            processNonTerminalError.observe(viewLifecycleOwner, ::handleNonTerminalError)
            processTerminalError.observe(viewLifecycleOwner, ::handleTerminalError)
        }
    }

    override fun onResume() {
        super.onResume()
        // A state later than InitViewState means the flow is already in progress. Returning to the
        // screen then does not trigger another step.
        if (viewModel.viewState.value == null || viewModel.viewState.value is PhoneChangeViewState.InitViewState) {
            viewModel.continueProcess()
        }
    }

    override fun onDestroyView() {
        // Dismisses the dialog before the view is torn down, so the dialog does not outlive the
        // view it was opened from.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            title = viewModel.toolbarTitle
        )
    }

    private fun observeViewStateUpdates() {
        // Pages are switched only when the state tag changes
        viewModel.viewState.distinctUntilChanged { state1, state2 -> state1.tag == state2.tag }.observe(viewLifecycleOwner) { state ->
            updateView(state)
        }
    }

    private fun updateView(viewState: PhoneChangeViewState) {
        // Both SMS code variants, Default and Cps, lead to the same page. Any other state,
        // including InitViewState, leaves the current page as it is.
        when (viewState) {
            is PhoneChangeViewState.CreateProcessViewState -> createProcess(viewState)
            is PhoneChangeViewState.SendSmsCodeViewState.Default -> sendSmsCode(viewState)
            is PhoneChangeViewState.SendSmsCodeViewState.Cps -> sendSmsCode(viewState)
            is PhoneChangeViewState.CompletedState -> {
                handleCompletedState(viewState)
            }
            else -> Unit
        }
    }

    private fun createProcess(viewState: PhoneChangeViewState.CreateProcessViewState) {
        hideLoader()
        // The page is keyed by the state's tag. The create page passes true as the last argument,
        // while the SMS page passes false.
        showPage(getOrCreateFragmentByTag(viewState.tag) {
            PhoneChangeCreateProcessFragment.instantiate()
        }, viewState.tag, null, true)
    }

    private fun sendSmsCode(viewState: PhoneChangeViewState) {
        hideLoader()
        showPage(
            getOrCreateFragmentByTag(viewState.tag, PhoneChangeOrchestratorFragmentSendSmsCodeClosure),
            viewState.tag, null, false
        )
    }

    private fun hideLoader() {
        // Makes the page container visible and removes the loader from layout. The checks skip
        // setting a visibility the view already has.
        pageContainer.run {
            if (!isVisible) visibility = View.VISIBLE
        }
        loader.run {
            if (!isGone) visibility = View.GONE
        }
    }

    // todo create better solution to avoid ui recreation on LiveData observing
    private fun observeBlockingProgressDialogState() {
        // distinctUntilChanged stops repeated true or false values from calling the router to show
        // or hide the dialog again.
        viewModel.isShowingBlockingProgressDialog
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {isShowing ->
                if (isShowing) router.showBlockingProgressDialog()
                else router.hideBlockingProgressDialog()
            }
    }

    private fun handleRejection(processRejection: PhoneChangeProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    private fun handleNonTerminalError(processError: PhoneChangeProcessError) {
        showProcessErrorDialog(processError, false)
    }

    private fun handleTerminalError(processError: PhoneChangeProcessError) {
        showProcessErrorDialog(processError, true)
    }

    private fun showProcessRejectionDialog(processRejection: PhoneChangeProcessRejection) {
        // Restarting process in case of rejection
        viewModel.startNewProcess()

        val activity = requireActivity()
        val onProceed = PhoneChangeOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure
        KeyboardHelper.hideKeyboard(activity)
        val errorMessage = processRejection.errorMessage
        val config = DialogContentConfig.Builder().run {
            setTitle(StringVO.Resource(R.string.err))
            // The same onProceed object is wrapped as the close action here and is also set as the
            // dismiss listener below. It can therefore run through either path.
            setDoOnClose(PhoneChangeOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(onProceed))
            addSimpleDismissButton(StringVO.Resource(R.string.action_retry))
            build()
        }
        val dialog = router.obtainDialog(
            SimpleErrorWithContactsContentCreator(activity, errorMessage, config)
        )
        dialog.setOnDismissListener(onProceed)
        dialog.show()
        visibleDialog = dialog
    }

    private fun showProcessErrorDialog(processError: PhoneChangeProcessError, isTerminal: Boolean) {
        // Hides the keyboard through the page container view. The rejection dialog uses the
        // activity instead.
        KeyboardHelper.hideKeyboard(pageContainer)
        val dialog = when (processError) {
            is PhoneChangeProcessError.Simple -> {
                router.obtainDialog(SimpleMessageContentCreator(
                    StringVO.Plain(
                        processError.errorData.getUiDescription(requireContext())
                    ),
                    config = DialogContentConfig.Builder().run {
                        setTitle(StringVO.Resource(R.string.err))
                        setDoOnClose {
                            // Only a terminal error restarts the process when its dialog closes.
                            // After a non-terminal error the user stays on the current page and
                            // can try again.
                            if (isTerminal) viewModel.startNewProcess()
                        }
                        addSimpleDismissButton()
                        build()
                    }
                ))
            }
            is PhoneChangeProcessError.WrongConfirmationCode -> {
                router.obtainDialog(
                    SimpleMessageContentCreator(
                        StringVO.Resource(R.string.error_wrong_code),
                        config = DialogContentConfig.Builder().run {
                        setTitle(StringVO.Resource(R.string.err))
                        setDoOnClose {
                            if (isTerminal) viewModel.startNewProcess()
                        }
                        // The wrong-code dialog labels its button as retry, while the simple error
                        // dialog uses the default dismiss button.
                        addSimpleDismissButton(StringVO.Resource(com.meldalor.R.string.action_retry))
                        build()
                    }
                    )
                )
            }
        }
        // The dialog is stored after it is shown, replacing any earlier reference in
        // visibleDialog.
        dialog.show()
        visibleDialog = dialog
    }

    private fun handleCompletedState(state: PhoneChangeViewState.CompletedState) {
        KeyboardHelper.hideKeyboard(pageContainer)
        // Completion shows a success dialog with the state's message. Closing it calls
        // router.back, which leaves the flow.
        visibleDialog = router.obtainDialog(
            SimpleMessageContentCreator(
                state.message,
                config = DialogContentConfig.Builder().run {
                setTitle(StringVO.Resource(R.string.general_success))
                setDoOnClose {
                    router.back()
                }
                addSimpleDismissButton()
                build()
            }
            )
        ).apply {
            show()
        }
    }
}
