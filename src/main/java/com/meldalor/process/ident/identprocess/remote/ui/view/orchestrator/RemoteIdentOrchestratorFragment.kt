/*
 * Drives the remote identification flow on screen. It watches the view model's view state and puts
 * the matching child page into a container; while the state is the initial one, it shows a
 * full-size loader in place of that container. Separate view model streams carry rejections,
 * terminal and non-terminal errors, and cancellations, and each one opens a dialog or restarts the
 * process. The payload comes in through the arguments bundle set by instantiate. A flag recording
 * whether completion was sent to Adjust survives recreation through the saved instance state.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.dialog.DialogAttributes
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.ui.view.custom.view.StyledLoader
import com.meldalor.core.util.extensions.distinctUntilChanged
import com.meldalor.core.vo.StringVO
import com.meldalor.process.ident.identprocess.common.ui.view.orchestrator.IdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.remote.ui.data.RemoteIdentPayload
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentCreateProcessFragment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentPlannedFragment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentProcessingFragment
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentProcessError
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentProcessRejection
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel
import com.meldalor.utils.KeyboardHelper
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope

class RemoteIdentOrchestratorFragment : IdentOrchestratorFragment<IRemoteIdentOrchestratorViewModel>() {
    companion object {
        private const val KEY_PAYLOAD = "payload"
        private const val KEY_COMPLETE_TRACKED = "complete_tracked"
        /**
         * This is the only shown way the payload gets into the arguments. A fragment built any
         * other way throws on its first read of payload.
         */
        fun instantiate(payload: RemoteIdentPayload): RemoteIdentOrchestratorFragment {
            return RemoteIdentOrchestratorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAYLOAD, payload)
                }
            }
        }
    }

    private lateinit var loader: StyledLoader
    private lateinit var pageContainer: View

    /**
     * Holds the last rejection dialog so onDestroyView can dismiss it. Error dialogs from
     * showProcessErrorDialog are not kept here.
     */
    private var visibleDialog: IDialog? = null

    /**
     * Guards the Adjust completion event so it fires once per flow. It is written in
     * onSaveInstanceState and read back in onViewCreated.
     */
    private var isCompleteTracked = false

    /**
     * Read lazily and then cached. The first access throws UninitializedPropertyAccessException
     * when the arguments are null or hold no payload under KEY_PAYLOAD.
     */
    val payload: RemoteIdentPayload by lazy {
        arguments?.getParcelable<RemoteIdentPayload>(
            KEY_PAYLOAD
        ) ?: throw UninitializedPropertyAccessException("${RemoteIdentPayload::class.java.canonicalName} missing")
    }

    override val pageContainerId: Int = R.id.f_process_orchestrator_page_container

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container. Both lateinit views are
        // assigned here, so this must run before any view state reaches showLoader.
        return inflater.inflate(R.layout.f_process_orchestrator, container, false).apply {
            pageContainer = findViewById(pageContainerId)
            loader = findViewById(R.id.f_process_orchestrator_loader)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or a missing key keeps the current field value. An instance whose view
        // is recreated without a saved bundle therefore keeps a true flag.
        isCompleteTracked = savedInstanceState?.getBoolean(KEY_COMPLETE_TRACKED, isCompleteTracked) ?: isCompleteTracked

        // The LiveData observers are tied to viewLifecycleOwner, so they are registered again on
        // each new view and get the latest state again. This repeated delivery is why showComplete
        // keeps its own once-only guard.
        observeViewStateUpdates()
        observeBlockingProgressDialogState()

        // The Rx streams are subscribed through scopeProvider instead of the view lifecycle.
        subscribeToRejections()
        subscribeToNonTerminalErrors()
        subscribeToTerminalErrors()
        subscribeToCancellation()
    }

    override fun onResume() {
        super.onResume()
        // The process is (re)started only while nothing beyond the initial state has been reached
        if (viewModel.viewState.value == null ||
            viewModel.viewState.value is RemoteIdentViewState.InitViewState
        ) {
            // Example: returning from the background while in SelectTimeSlotViewState calls
            // nothing. While the state is still null or InitViewState, every resume calls
            // continueProcess.
            viewModel.continueProcess()
        }
    }

    private fun observeViewStateUpdates() {
        viewModel.viewState
            .distinctUntilChanged(RemoteIdentOrchestratorFragmentObserveViewStateUpdatesClosure)
            .observe(viewLifecycleOwner, { viewState ->
                updateView(
                    viewState = viewState
                )
            })
    }

    private fun observeBlockingProgressDialogState() {
        // Only changes reach the router, so a repeated true does not ask for a second blocking
        // dialog.
        viewModel.isShowingBlockingProgressDialog
            .distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                { isShowingBlockingProgressDialog ->
                    if (isShowingBlockingProgressDialog) {
                        router.showBlockingProgressDialog()
                    } else {
                        router.hideBlockingProgressDialog()
                    }
                }
            )
    }

    private fun subscribeToRejections() {
        viewModel.rxProcessRejection
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider, { processRejection ->
                showProcessRejectionDialog(processRejection)
            })
    }

    private fun subscribeToTerminalErrors() {
        viewModel.rxProcessTerminalError
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider, { processError ->
                showProcessErrorDialog(
                    processError = processError,
                    isTerminal = true
                )
            })
    }

    private fun subscribeToNonTerminalErrors() {
        viewModel.rxProcessNonTerminalError
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider, { processError ->
                showProcessErrorDialog(
                    processError = processError,
                    isTerminal = false
                )
            })
    }

    private fun subscribeToCancellation() {
        // On each cancellation, a new process is started first and the session info is refreshed
        // after it. The emitted value is not read.
        viewModel.rxCancellation
            .subscribeInScope(scopeProvider, { cancellation ->
                viewModel.startNewProcess()
                viewModel.updateSessionInfo()
            })
    }

    private fun updateView(
        viewState: RemoteIdentViewState
    ) {
        // Every branch except InitViewState hides the loader and shows the page container before
        // its page is placed.
        when (viewState) {
            is RemoteIdentViewState.InitViewState ->
                initProcess(viewState)
            is RemoteIdentViewState.CreateProcessViewState ->
                createProcess(viewState)
            is RemoteIdentViewState.SendSmsCodeViewState ->
                sendSmsCode(viewState)
            is RemoteIdentViewState.SelectTimeSlotViewState ->
                selectTimeSlot(viewState)
            is RemoteIdentViewState.ProcessingViewState ->
                showProcessing(viewState)
            is RemoteIdentViewState.PlannedViewState ->
                showPlanned(viewState)
            is RemoteIdentViewState.CompleteViewState ->
                showComplete(viewState)
        }
    }

    private fun initProcess(
        viewState: RemoteIdentViewState.InitViewState
    ) {
        showLoader(enable = true)
    }

    private fun createProcess(
        viewState: RemoteIdentViewState.CreateProcessViewState
    ) {
        showLoader(enable = false)

        // getOrCreateFragmentByTag runs the factory only when no fragment is found under the tag.
        // This page is the only one that passes true as the last argument of showPage.
        val fragment = getOrCreateFragmentByTag(viewState.tag) {
            RemoteIdentCreateProcessFragment.instantiate()
        }
        showPage(
            fragment,
            viewState.tag,
            null,
            true
        )
    }

    private fun sendSmsCode(
        viewState: RemoteIdentViewState.SendSmsCodeViewState
    ) {
        showLoader(enable = false)

        // Reuses a fragment already registered under the state's tag and otherwise builds one with
        // the given closure.
        val fragment = getOrCreateFragmentByTag(viewState.tag, RemoteIdentOrchestratorFragmentSendSmsCodeClosure)
        showPage(
            fragment,
            viewState.tag,
            null,
            false
        )
    }

    private fun selectTimeSlot(
        viewState: RemoteIdentViewState.SelectTimeSlotViewState
    ) {
        showLoader(enable = false)

        val fragment = getOrCreateFragmentByTag(viewState.tag, RemoteIdentOrchestratorFragmentSelectTimeSlotClosure)
        showPage(
            fragment,
            viewState.tag,
            null,
            false
        )
    }

    private fun showProcessing(
        viewState: RemoteIdentViewState.ProcessingViewState
    ) {
        showLoader(enable = false)

        // The processing page is always a new instance and is never looked up by tag.
        val fragment = RemoteIdentProcessingFragment.instantiate()
        showPage(
            fragment,
            viewState.tag,
            null,
            false
        )
    }

    private fun showPlanned(
        viewState: RemoteIdentViewState.PlannedViewState
    ) {
        // Session info is refreshed on every delivery of the planned state. The complete state
        // refreshes it only once.
        viewModel.updateSessionInfo()
        showLoader(enable = false)

        val fragment = RemoteIdentPlannedFragment.instantiate()
        showPage(
            fragment,
            viewState.tag,
            null,
            false
        )
    }

    private fun showComplete(
        viewState: RemoteIdentViewState.CompleteViewState
    ) {
        // A completed identification is reported to Adjust only once, also when the view or the
        // fragment is recreated and the current state is delivered again.
        if (!isCompleteTracked) {
            // Example: the first delivery sees false, sets true, sends the event and refreshes the
            // session. After a rotation the restored flag is true, so only the page is shown.
            isCompleteTracked = true
            Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
            viewModel.updateSessionInfo()
        }
        showLoader(enable = false)

        val fragment = getOrCreateFragmentByTag(viewState.tag, RemoteIdentOrchestratorFragmentShowCompleteClosure)
        showPage(
            fragment,
            viewState.tag,
            null,
            false
        )
    }

    /**
     * The loader and the page container are kept mutually exclusive: one is VISIBLE while the
     * other is GONE. Visibility is written only when it differs from the target.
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

    private fun showProcessErrorDialog(
        processError: RemoteIdentProcessError,
        isTerminal: Boolean
    ) {
        // Only the Simple variant opens a dialog. For a terminal error, OK starts a new process;
        // for a non-terminal error, OK just closes the dialog.
        when (processError) {
            is RemoteIdentProcessError.Simple -> {
                dialogFactory.create(
                    DialogAttributes.fromError(
                        requireContext().getString(R.string.err),
                        processError.errorData.getUiDescription(requireContext()),
                        listOf(
                            DialogAttributes.Button(
                                getString(R.string.general_ok),
                                {
                                    if (isTerminal) {
                                        viewModel.startNewProcess()
                                    }
                                }
                            )
                        )
                    )
                ).show()
            }
        }
    }

    private fun showProcessRejectionDialog(
        processRejection: RemoteIdentProcessRejection
    ) {
        when (processRejection) {
            is RemoteIdentProcessRejection.Simple -> {
                // For a simple rejection, the process is restarted as soon as the rejection
                // arrives, before the user sees the dialog. The redirection branch instead waits
                // for the dialog to close.
                viewModel.startNewProcess()
                val activity = requireActivity()
                val onProceed: () -> Unit = RemoteIdentOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure
                KeyboardHelper.hideKeyboard(activity)
                val message = StringVO.Plain(processRejection.message)
                val config = DialogContentConfig.Builder().apply {
                    title = StringVO.Resource(R.string.error_verification_rejected)
                    // onProceed is passed to the config's close hook through this wrapper. Below,
                    // it is also set as the dialog's dismiss listener.
                    doOnClose = RemoteIdentOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(onProceed)
                    addSimpleDismissButton(StringVO.Resource(R.string.action_retry))
                }.build()
                val dialog = router.obtainDialog(
                    SimpleErrorWithContactsContentCreator(activity, message, config)
                )
                dialog.setOnDismissListener(onProceed)
                dialog.show()
                // Kept so that onDestroyView can dismiss the dialog together with the view.
                visibleDialog = dialog
            }
            is RemoteIdentProcessRejection.QiwiRedirection -> {
                val activity = requireActivity()
                // The redirection to the QIWI flow uses the rejection's qiwiProcessId and runs
                // only once the user closes or dismisses the dialog.
                val onProceed: () -> Unit = {
                    viewModel.redirectToQiwiIdent(processRejection.qiwiProcessId)
                }
                KeyboardHelper.hideKeyboard(activity)
                val message = StringVO.Plain(processRejection.message)
                val config = DialogContentConfig.Builder().apply {
                    title = StringVO.Resource(R.string.general_attention)
                    // The same close hook and dismiss listener wiring as in the Simple branch,
                    // around this branch's onProceed.
                    doOnClose = RemoteIdentOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda2(onProceed)
                    addSimpleDismissButton(StringVO.Resource(R.string.general_ok))
                }.build()
                val dialog = router.obtainDialog(
                    SimpleErrorWithContactsContentCreator(activity, message, config)
                )
                dialog.setOnDismissListener(onProceed)
                dialog.show()
                visibleDialog = dialog
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written into the same bundle that onViewCreated reads under KEY_COMPLETE_TRACKED.
        outState.putBoolean(KEY_COMPLETE_TRACKED, isCompleteTracked)
    }

    override fun onDestroyView() {
        // A rejection dialog still showing is closed before the view is torn down, so it does not
        // outlive the view.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }
}
