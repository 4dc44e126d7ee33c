/*
 * Drives a multi-step card identification flow by turning view-model state into pages shown in one
 * container. Once the view state is restored, it subscribes to the view model's view state,
 * blocking-progress flag, rejection, error and cancellation streams, all bound to the view
 * lifecycle. onResume then pushes the process forward when there is no state yet or only the
 * initial state. updateView maps each state to a page that is fetched or created by tag, while the
 * initial state shows a full-screen loader instead. Rejections and errors appear as dialogs, and
 * rejections, cancellations and confirmed terminal errors restart the process through
 * startNewProcess.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.meldalor.process.ident.identprocess.bkcard.ui.data.CardIdentPayload
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentCreateProcessFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentProcessingFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentCancellation
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentProcessError
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentProcessRejection
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.common.ui.view.orchestrator.IdentOrchestratorFragment
import com.meldalor.utils.KeyboardHelper

class CardIdentOrchestratorFragment : IdentOrchestratorFragment<ICardIdentOrchestratorViewModel>() {

    /**
     * Read lazily from the arguments bundle that instantiate fills. If the fragment was built
     * without that entry, the first access throws UninitializedPropertyAccessException rather than
     * returning null.
     */
    val payload: CardIdentPayload by lazy {
        arguments?.getParcelable<CardIdentPayload>(KEY_PAYLOAD)
            ?: throw UninitializedPropertyAccessException("${CardIdentPayload::class.java.canonicalName} missing")
    }

    /**
     * Handed to the base class as the container that receives pages; createUi looks up the same id
     * to toggle its visibility.
     */
    override val pageContainerId = R.id.f_process_orchestrator_page_container
    override val toolbarDividerId: Int? = R.id.toolbar_divider

    private lateinit var pageContainer: View
    private lateinit var loader: StyledLoader

    /**
     * Holds only the rejection dialog, so onDestroyView can dismiss it before the view it was
     * opened from goes away.
     */
    private var visibleDialog: IDialog? = null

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
     * Subscribing here rather than in onCreate ties every observer to viewLifecycleOwner. A
     * recreated view therefore registers a fresh set, and the old set is removed along with the
     * old view.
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

    /**
     * The process is advanced only when the state is null or InitViewState. For example, after a
     * restart in ProcessingViewState nothing is called, so an in-flight step is not repeated on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.viewState.value?.let {
            if (it is CardIdentViewState.InitViewState) {
                viewModel.continueProcess()
            }
        } ?: viewModel.continueProcess()
    }

    private fun observeViewStateUpdates() {
        // The comparator object passed to distinctUntilChanged decides which emissions count as
        // new, so updateView does not redraw the same page for an equal state.
        viewModel.viewState
            .distinctUntilChanged(CardIdentOrchestratorFragmentObserveViewStateUpdatesClosure)
            .observe(viewLifecycleOwner) {
                updateView(it)
            }
    }

    private fun observeBlockingProgressDialogState() {
        // Deduplicated so the router is asked to show or hide the blocking dialog only when the
        // flag actually flips.
        viewModel.isShowingBlockingProgressDialog
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { visible ->
                if (visible) {
                    router.showBlockingProgressDialog()
                } else {
                    router.hideBlockingProgressDialog()
                }
            }
    }

    private fun handleRejection(processRejection: CardIdentProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    private fun handleTerminalError(processError: CardIdentProcessError) {
        showProcessErrorDialog(processError, terminal = true)
    }

    private fun handleNonTerminalError(processError: CardIdentProcessError) {
        showProcessErrorDialog(processError, terminal = false)
    }

    private fun handleCancellation(processCancellation: CardIdentCancellation) {
        // The cancellation value itself is ignored; any cancellation simply starts a new process.
        viewModel.startNewProcess()
    }

    private fun updateView(viewState: CardIdentViewState) {
        // The when expression covers each CardIdentViewState subtype listed here, and each branch
        // except InitViewState hides the loader before showing its page.
        when (viewState) {
            is CardIdentViewState.InitViewState -> initProcess(viewState)
            is CardIdentViewState.CreateProcessViewState -> createProcess(viewState)
            is CardIdentViewState.SendSmsCodeViewState -> sendSmsCode(viewState)
            is CardIdentViewState.SendPassportViewState -> sendPassport(viewState)
            is CardIdentViewState.ProcessingViewState -> showProcessing(viewState)
            is CardIdentViewState.CompleteViewState -> showComplete(viewState)
        }
    }

    private fun initProcess(viewState: CardIdentViewState.InitViewState) {
        showLoader(true)
    }

    private fun createProcess(viewState: CardIdentViewState.CreateProcessViewState) {
        showLoader(false)
        val createProcessFragment =
            getOrCreateFragmentByTag(viewState.tag) { CardIdentCreateProcessFragment.instantiate() }
        // This is the only page shown with the fourth argument set to true.
        showPage(
            createProcessFragment,
            viewState.tag,
            null,
            true,
        )
    }

    private fun sendSmsCode(viewState: CardIdentViewState.SendSmsCodeViewState) {
        showLoader(false)
        val page = getOrCreateFragmentByTag(viewState.tag, CardIdentOrchestratorFragmentSendSmsCodeClosure)
        showPage(page, viewState.tag, null, false)
    }

    private fun sendPassport(viewState: CardIdentViewState.SendPassportViewState) {
        showLoader(false)
        val page = getOrCreateFragmentByTag(viewState.tag, CardIdentOrchestratorFragmentSendPassportClosure)
        showPage(page, viewState.tag, null, false)
    }

    private fun showProcessing(viewState: CardIdentViewState.ProcessingViewState) {
        showLoader(false)
        // Unlike the other pages, this one is built anew on every call rather than looked up by
        // tag.
        showPage(CardIdentProcessingFragment.instantiate(), viewState.tag, null, false)
    }

    private fun showComplete(viewState: CardIdentViewState.CompleteViewState) {
        showLoader(false)
        val completeFragment =
            getOrCreateFragmentByTag(viewState.tag, CardIdentOrchestratorFragmentShowCompleteClosure(viewState))
        showPage(completeFragment, viewState.tag, null, false)
    }

    private fun showLoader(show: Boolean) {
        if (show) {
            // Each view's visibility is set only when it is not already in the target state. With
            // show=true the container ends GONE and the loader VISIBLE; with show=false the
            // reverse.
            if (!pageContainer.isGone()) pageContainer.visibility = View.GONE
            if (!loader.isVisible()) loader.visibility = View.VISIBLE
        } else {
            if (!pageContainer.isVisible()) pageContainer.visibility = View.VISIBLE
            if (!loader.isGone()) loader.visibility = View.GONE
        }
    }

    private fun showProcessErrorDialog(processError: CardIdentProcessError, terminal: Boolean) {
        // Only the Simple subtype produces a dialog; any other CardIdentProcessError passes
        // through without UI.
        if (processError is CardIdentProcessError.Simple) {
            dialogFactory.create(
                DialogAttributes.fromError(
                    title = requireContext().getString(R.string.err),
                    processError.errorData.getUiDescription(requireContext()),
                    buttons = listOf(
                        DialogAttributes.Button(
                            label = getString(R.string.general_ok),
                            {
                                // For a terminal error, tapping OK restarts the process. For a
                                // non-terminal error it only closes the dialog and leaves the
                                // current step in place.
                                if (terminal) {
                                    viewModel.startNewProcess()
                                }
                            },
                        )
                    )
                )
            ).show()
        }
    }

    private fun showProcessRejectionDialog(processRejection: CardIdentProcessRejection) {
        // The restart is requested before the dialog opens, so the flow is already back at its
        // start while the user reads the rejection message.
        viewModel.startNewProcess()

        val activity = requireActivity()
        // The same onProceed handler is used as the close action and as the dismiss listener, so
        // closing by button or by dismissal both reach it.
        val onProceed = CardIdentOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure
        KeyboardHelper.hideKeyboard(activity)

        // The returned dialog is stored in visibleDialog, replacing any earlier reference.
        visibleDialog = router.obtainDialog(SimpleErrorWithContactsContentCreator(
            context = activity,
            StringVO.Plain(processRejection.message),
            config = DialogContentConfig.Builder().apply {
                setTitle(StringVO.Resource(R.string.error_verification_rejected))
                setDoOnClose(CardIdentOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(onProceed))
                addSimpleDismissButton(StringVO.Resource(R.string.action_retry))
            }.build()
        )).apply {
            setOnDismissListener(onProceed)
            show()
        }
    }

    override fun onDestroyView() {
        // Dismissing here, before super, keeps the rejection dialog from outliving the view it
        // belongs to.
        visibleDialog?.dismiss()

        super.onDestroyView()
    }

    companion object {
        private const val KEY_PAYLOAD = "payload"

        /**
         * The payload travels in the arguments bundle under KEY_PAYLOAD, so the system can restore
         * it when it recreates the fragment; the lazy payload property reads it back.
         */
        fun instantiate(payload: CardIdentPayload): CardIdentOrchestratorFragment {
            return CardIdentOrchestratorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAYLOAD, payload)
                }
            }
        }
    }
}
