/*
 * Runs a multi-step identification flow as one screen that swaps child pages according to the view
 * model's state. Each distinct state goes through updateView to a step helper, which hides the
 * loader and shows that step's page; InitViewState shows only the loader. Rejections, terminal and
 * non-terminal errors and cancellations arrive as separate view-model streams and end in a dialog,
 * a restarted process, or both. Observers are attached in onViewStateRestored against the view
 * lifecycle, and onResume pushes the process forward while no later state has been reached.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.ui.dialog.DialogAttributes
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.ui.view.custom.view.StyledLoader
import com.meldalor.core.util.extensions.distinctUntilChanged
import com.meldalor.core.vo.StringVO
import com.meldalor.process.ident.identprocess.common.ui.view.orchestrator.IdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.simple.ui.data.SimpleIdentPayload
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentProcessingFragment
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentCancellation
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentProcessError
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentProcessRejection
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.CompleteViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.ConfirmInnViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.CreateProcessViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.InitViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.PendingIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.ProcessingViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.SendInnViewState
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState.SendSmsCodeViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel
import com.meldalor.utils.KeyboardHelper

class SimpleIdentOrchestratorFragment : IdentOrchestratorFragment<ISimpleIdentOrchestratorViewModel>() {

    /**
     * Holds the last rejection dialog so onDestroyView can dismiss it; only
     * showProcessRejectionDialog assigns it, so error dialogs are not tracked here.
     */
    private var visibleDialog: IDialog? = null

    /**
     * Resolved on first access through a closure given this fragment and KEY_PAYLOAD, the key
     * instantiate stores the parcelable under.
     */
    val payload: SimpleIdentPayload by lazy(SimpleIdentOrchestratorFragmentSpecialInlinedArgOrThrowClosure(this, KEY_PAYLOAD, null))
    /**
     * Set in createUi. After every showLoader call, exactly one of this container and the loader
     * is visible.
     */
    private lateinit var pageContainer: View
    private lateinit var loader: StyledLoader

    /**
     * Given to the base class as the page container id; createUi also uses it to look up
     * pageContainer.
     */
    override val pageContainerId: Int = R.id.f_process_orchestrator_page_container
    override val toolbarDividerId: Int? = R.id.toolbar_divider

    /**
     * Inflates without attaching to container and caches both lateinit views. They must be set
     * before updateView runs, or showLoader throws on the uninitialized property.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.f_process_orchestrator, container, false)
        pageContainer = rootView.findViewById(pageContainerId)
        loader = rootView.findViewById(R.id.f_process_orchestrator_loader)
        return rootView
    }

    /**
     * Registering here, bound to viewLifecycleOwner, ties every observer to the current view and
     * registers a fresh set each time the view is recreated.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        observeViewStateUpdates()
        observeBlockingProgressDialogState()
        // Each of the four event streams is handed a bound method reference wrapped in an observer
        // closure.
        viewModel.processRejection.observe(viewLifecycleOwner, SimpleIdentOrchestratorFragmentSamAndroidxLifecycleObserverClosure0(::handleRejection))
        viewModel.processNonTerminalError.observe(viewLifecycleOwner, SimpleIdentOrchestratorFragmentSamAndroidxLifecycleObserverClosure0(::handleNonTerminalError))
        viewModel.processTerminalError.observe(viewLifecycleOwner, SimpleIdentOrchestratorFragmentSamAndroidxLifecycleObserverClosure0(::handleTerminalError))
        viewModel.processCancellation.observe(viewLifecycleOwner, SimpleIdentOrchestratorFragmentSamAndroidxLifecycleObserverClosure0(::handleCancellation))
    }

    override fun onResume() {
        super.onResume()
        // Nothing shown yet or still at the initial state: let the process go on
        if (viewModel.viewState.value == null || viewModel.viewState.value is InitViewState) {
            // Once a later state exists, resuming does not call continueProcess again.
            viewModel.continueProcess()
        }
    }

    private fun observeViewStateUpdates() {
        // distinctUntilChanged with a closure filters the stream, so a state it treats as equal to
        // the previous one never reaches updateView and the page is not rebuilt.
        viewModel.viewState.distinctUntilChanged(SimpleIdentOrchestratorFragmentObserveViewStateUpdatesClosure).observe(viewLifecycleOwner) { viewState ->
            updateView(viewState)
        }
    }

    private fun observeBlockingProgressDialogState() {
        // Only changes of the flag reach the router, so repeated true values do not issue repeated
        // show calls.
        viewModel.isShowingBlockingProgressDialog.distinctUntilChanged().observe(viewLifecycleOwner) { isShowing ->
            if (isShowing) {
                router.showBlockingProgressDialog()
            } else {
                router.hideBlockingProgressDialog()
            }
        }
    }

    private fun handleRejection(processRejection: SimpleIdentProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    private fun handleTerminalError(processError: SimpleIdentProcessError) {
        showProcessErrorDialog(processError, true)
    }

    private fun handleNonTerminalError(processError: SimpleIdentProcessError) {
        showProcessErrorDialog(processError, false)
    }

    /**
     * Every cancellation restarts the flow without showing a dialog, and its contents are not
     * read.
     */
    private fun handleCancellation(processCancellation: SimpleIdentCancellation) {
        viewModel.startNewProcess()
    }

    private fun updateView(viewState: SimpleIdentViewState) {
        // Calling ensureExhaustive on the result makes this when an expression, which Kotlin
        // requires to cover every case.
        when (viewState) {
            is InitViewState -> initProcess(viewState)
            is CreateProcessViewState -> createProcess(viewState)
            is SendSmsCodeViewState -> sendSmsCode(viewState)
            is SendInnViewState -> sendInn(viewState)
            is ConfirmInnViewState -> confirmInn(viewState)
            is PendingIdentViewState -> showPendingIdent(viewState)
            is ProcessingViewState -> showProcessing(viewState)
            is CompleteViewState -> showComplete(viewState)
        }.ensureExhaustive()
    }

    /**
     * Only swaps the page container for the loader; the state's data is not read.
     */
    private fun initProcess(viewState: InitViewState) {
        showLoader(true)
    }

    private fun createProcess(viewState: CreateProcessViewState) {
        showLoader(false)
        // The page comes from getOrCreateFragmentByTag with the state's tag and a creation
        // closure, and is shown under that tag. Of all the steps, only this one passes true as
        // showPage's last argument.
        showPage(getOrCreateFragmentByTag(viewState.tag, SimpleIdentOrchestratorFragmentCreateProcessClosure), viewState.tag, null, true)
    }

    private fun sendSmsCode(viewState: SendSmsCodeViewState) {
        showLoader(false)
        showPage(getOrCreateFragmentByTag(viewState.tag, SimpleIdentOrchestratorFragmentSendSmsCodeClosure), viewState.tag, null, false)
    }

    private fun sendInn(viewState: SendInnViewState) {
        showLoader(false)
        showPage(getOrCreateFragmentByTag(viewState.tag, SimpleIdentOrchestratorFragmentSendInnClosure), viewState.tag, null, false)
    }

    private fun confirmInn(viewState: ConfirmInnViewState) {
        showLoader(false)
        showPage(getOrCreateFragmentByTag(viewState.tag, SimpleIdentOrchestratorFragmentConfirmInnClosure), viewState.tag, null, false)
    }

    private fun showPendingIdent(viewState: PendingIdentViewState) {
        showLoader(false)
        showPage(getOrCreateFragmentByTag(viewState.tag, SimpleIdentOrchestratorFragmentShowPendingIdentClosure), viewState.tag, null, false)
    }

    private fun showProcessing(viewState: ProcessingViewState) {
        showLoader(false)
        // Unlike the other steps, this page is always a new SimpleIdentProcessingFragment and is
        // not looked up by tag.
        showPage(SimpleIdentProcessingFragment.instantiate(), viewState.tag, null, false)
    }

    private fun showComplete(viewState: CompleteViewState) {
        showLoader(false)
        // The creation closure captures viewState, so this is the only step whose page factory
        // gets the state itself.
        showPage(getOrCreateFragmentByTag(viewState.tag, SimpleIdentOrchestratorFragmentShowCompleteClosure(viewState)), viewState.tag, null, false)
    }

    /**
     * Each visibility is written only when it differs from its target. For example,
     * showLoader(false) with the container VISIBLE and the loader GONE changes nothing.
     */
    private fun showLoader(enable: Boolean) {
        if (enable) {
            if (!pageContainer.isGone()) {
                pageContainer.visibility = View.GONE
            }
            if (!loader.isVisible()) {
                loader.visibility = View.VISIBLE
            }
        } else {
            if (!pageContainer.isVisible()) {
                pageContainer.visibility = View.VISIBLE
            }
            if (!loader.isGone()) {
                loader.visibility = View.GONE
            }
        }
    }

    /**
     * Handles only SimpleIdentProcessError.Simple. Its error data supplies the message through the
     * context, shown under a fixed error title with a single OK button.
     */
    private fun showProcessErrorDialog(processError: SimpleIdentProcessError, isTerminal: Boolean) {
        when (processError) {
            is SimpleIdentProcessError.Simple -> dialogFactory.create(
                DialogAttributes.fromError(
                    requireContext().getString(R.string.err),
                    processError.errorData.getUiDescription(requireContext()),
                    listOf(
                        DialogAttributes.Button(
                            getString(R.string.general_ok),
                            {
                                // For a terminal error, pressing OK restarts the flow. For a
                                // non-terminal error it does nothing more, so the current step
                                // stays in place.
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

    private fun showProcessRejectionDialog(processRejection: SimpleIdentProcessRejection) {
        // The new process is started before the dialog is built, so the retry button and close
        // handler do not have to restart the flow themselves.
        viewModel.startNewProcess()
        val activity = requireActivity()
        // The same handler object serves as both the content's close callback and the dialog's
        // dismiss listener.
        val dismissHandler = SimpleIdentOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure
        KeyboardHelper.hideKeyboard(activity)
        val dialog = SimpleErrorWithContactsContentCreator(
            activity,
            StringVO.Plain(processRejection.message),
            DialogContentConfig.Builder().apply {
                setTitle(StringVO.Resource(R.string.error_verification_rejected))
                setDoOnClose(SimpleIdentOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(dismissHandler))
                addSimpleDismissButton(StringVO.Resource(R.string.action_retry))
            }.build()
        ).let {
            // The router turns the built content into a dialog, which then gets the dismiss
            // listener and is shown.
            router.obtainDialog(it)
        }.apply {
            setOnDismissListener(dismissHandler)
            show()
        }
        // Stored after show so onDestroyView can dismiss it. A later rejection overwrites the
        // reference to an earlier dialog.
        visibleDialog = dialog
    }

    override fun onBackstackMessageReceived(bundle: Bundle) {
        // Forwards the message to the current child page; with no page shown, the safe call drops
        // it.
        currentFragment?.onBackstackMessageDispatched(bundle)
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down, so the dialog does not outlive the view that
        // showed it.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_PAYLOAD = "payload"

        /**
         * Stores the payload as a Parcelable under KEY_PAYLOAD, where the lazy payload property
         * reads it back.
         */
        fun instantiate(payload: SimpleIdentPayload): SimpleIdentOrchestratorFragment =
            SimpleIdentOrchestratorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAYLOAD, payload)
                }
            }
    }
}
