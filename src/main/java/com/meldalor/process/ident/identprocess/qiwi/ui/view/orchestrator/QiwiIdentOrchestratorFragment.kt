/*
 * Runs a multi-step identification flow inside one fragment by swapping child pages to match the
 * view model's current view state. Observers set up in onViewStateRestored send each state either
 * to a full-screen loader or to a page shown through the base class's showPage. They also turn
 * rejection, error and cancellation events into dialogs or a process restart. onResume starts the
 * flow only while no state exists yet or the state is still the initial one. The most recent
 * rejection dialog is kept so it can be dismissed when the view is torn down.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator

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
import com.meldalor.process.ident.identprocess.common.ui.view.orchestrator.IdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentPayload
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentProcessingFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentCancellation
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentProcessError
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentProcessRejection
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.CompleteViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.CreateProcessViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.InitViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.ProcessingViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.SendPassportViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState.SendSmsCodeViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel
import com.meldalor.utils.KeyboardHelper
import kotlin.UninitializedPropertyAccessException

class QiwiIdentOrchestratorFragment : IdentOrchestratorFragment<IQiwiIdentOrchestratorViewModel>() {

    companion object {
        private const val KEY_PAYLOAD = "payload"

        /**
         * The payload travels in the arguments bundle, so it is still there after the fragment is
         * recreated, and the lazy payload property reads it back under the same key.
         */
        fun instantiate(payload: QiwiIdentPayload): QiwiIdentOrchestratorFragment {
            val fragment = QiwiIdentOrchestratorFragment()

            val bundle = Bundle()
            bundle.putParcelable(KEY_PAYLOAD, payload)
            fragment.arguments = bundle

            return fragment
        }
    }

    private lateinit var pageContainer: View
    private lateinit var loader: StyledLoader

    /**
     * Set only by showProcessRejectionDialog and dismissed in onDestroyView; dialogs from
     * showProcessErrorDialog are not tracked here.
     */
    private var visibleDialog: IDialog? = null

    /**
     * Read on first access and then cached; it throws if the fragment was built without
     * instantiate, because the arguments are then null or lack the key.
     */
    val payload: QiwiIdentPayload by lazy {
        arguments?.getParcelable<QiwiIdentPayload>(KEY_PAYLOAD)
            ?: throw UninitializedPropertyAccessException(QiwiIdentPayload::class.java.canonicalName + " missing")
    }

    override val pageContainerId: Int = R.id.f_process_orchestrator_page_container

    override val toolbarDividerId: Int = R.id.toolbar_divider

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the return inside apply leaves createUi itself. By
        // then both lateinit views are assigned, which showLoader depends on.
        inflater.inflate(R.layout.f_process_orchestrator, container, false).apply {
            pageContainer = findViewById(pageContainerId)
            loader = findViewById(R.id.f_process_orchestrator_loader)
            return this
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so each recreated view gets a fresh set tied to
     * its own lifetime. The view-state observer is registered before the event observers.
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

        // The process is started only from an empty or initial state. A fragment resumed at a
        // later step keeps its current page and is not restarted.
        if(viewModel.viewState.value == null || viewModel.viewState.value is InitViewState) {
            viewModel.continueProcess()
        }
    }

    private fun observeViewStateUpdates() {
        // The closure passed to distinctUntilChanged decides which consecutive states count as
        // equal. Only states that pass it reach updateView and rebuild the page.
        viewModel.viewState.distinctUntilChanged(QiwiIdentOrchestratorFragmentObserveViewStateUpdatesClosure)
            .observe(viewLifecycleOwner) { updateView(it) }
    }

    private fun observeBlockingProgressDialogState() {
        // Only transitions reach the router. For example, the values true, true, false produce one
        // show call and one hide call.
        viewModel.isShowingBlockingProgressDialog.distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                if(it) {
                    router.showBlockingProgressDialog()
                } else {
                    router.hideBlockingProgressDialog()
                }
            }
    }

    private fun handleRejection(processRejection: QiwiIdentProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    private fun handleTerminalError(processError: QiwiIdentProcessError) {
        showProcessErrorDialog(processError, true)
    }

    private fun handleNonTerminalError(processError: QiwiIdentProcessError) {
        showProcessErrorDialog(processError, false)
    }

    /**
     * The cancellation value itself is ignored; any cancellation restarts the process.
     */
    private fun handleCancellation(processCancellation: QiwiIdentCancellation) {
        viewModel.startNewProcess()
    }

    private fun updateView(viewState: QiwiIdentViewState) {
        // Every state except InitViewState hides the loader and reveals the page container before
        // a page is shown.
        when(viewState) {
            is InitViewState -> initProcess(viewState)
            is CreateProcessViewState -> createProcess(viewState)
            is SendSmsCodeViewState -> sendSmsCode(viewState)
            is SendPassportViewState -> sendPassport(viewState)
            is ProcessingViewState -> showProcessing(viewState)
            is CompleteViewState -> showComplete(viewState)
        }
    }

    private fun initProcess(viewState: InitViewState) {
        showLoader(true)
    }

    private fun createProcess(viewState: CreateProcessViewState) {
        showLoader(false)
        // This step is the only one that passes true as the last argument to showPage; every other
        // page passes false.
        showPage(
            getOrCreateFragmentByTag(viewState.tag, QiwiIdentOrchestratorFragmentCreateProcessClosure),
            viewState.tag,
            null,
            true
        )
    }

    private fun sendSmsCode(viewState: SendSmsCodeViewState) {
        showLoader(false)
        showPage(
            getOrCreateFragmentByTag(viewState.tag, QiwiIdentOrchestratorFragmentSendSmsCodeClosure),
            viewState.tag,
            null,
            false
        )
    }

    private fun sendPassport(viewState: SendPassportViewState) {
        showLoader(false)
        showPage(
            getOrCreateFragmentByTag(viewState.tag, QiwiIdentOrchestratorFragmentSendPassportClosure(viewState)),
            viewState.tag,
            null,
            false
        )
    }

    private fun showProcessing(viewState: ProcessingViewState) {
        showLoader(false)
        // Unlike the other steps, the processing page is created fresh on every such state instead
        // of going through getOrCreateFragmentByTag.
        showPage(QiwiIdentProcessingFragment.instantiate(), viewState.tag, null, false)
    }

    private fun showComplete(viewState: CompleteViewState) {
        showLoader(false)
        showPage(
            getOrCreateFragmentByTag(viewState.tag, QiwiIdentOrchestratorFragmentShowCompleteClosure(viewState)),
            viewState.tag,
            null,
            false
        )
    }

    /**
     * The loader and the page container are kept mutually exclusive. Visibility is written only
     * when it differs from the target, so repeated calls with the same flag change nothing.
     */
    private fun showLoader(enable: Boolean) {
        if(enable) {
            if(!pageContainer.isGone) pageContainer.visibility = View.GONE
            if(!loader.isVisible) loader.visibility = View.VISIBLE
        } else {
            if(!pageContainer.isVisible) pageContainer.visibility = View.VISIBLE
            if(!loader.isGone) loader.visibility = View.GONE
        }
    }

    /**
     * Terminal and non-terminal errors produce the same dialog. The only difference is that the OK
     * button restarts the process for terminal errors and does nothing extra otherwise. Only the
     * Simple error type is handled.
     */
    private fun showProcessErrorDialog(processError: QiwiIdentProcessError, isTerminal: Boolean) {
        when(processError) {
            is QiwiIdentProcessError.Simple -> dialogFactory.create(
                DialogAttributes.fromError(
                    requireContext().getString(R.string.err),
                    processError.errorData.getUiDescription(requireContext()),
                    listOf(
                        DialogAttributes.Button(
                            getString(R.string.general_ok),
                            {
                                if(isTerminal) viewModel.startNewProcess()
                            }
                        )
                    )
                )
            ).show()
        }
    }

    private fun showProcessRejectionDialog(processRejection: QiwiIdentProcessRejection) {
        // The restart is requested before the dialog is built, so the view state may already move
        // on while the rejection message is still on screen.
        viewModel.startNewProcess()

        val activity = requireActivity()
        // The same onProceed callback is used both as the dialog's close action and as its dismiss
        // listener.
        val onProceed: () -> Unit = QiwiIdentOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure

        // The soft keyboard is hidden before the dialog appears.
        KeyboardHelper.hideKeyboard(activity)

        val config = DialogContentConfig.build {
            title = StringVO.Resource(R.string.error_verification_rejected)
            doOnClose = QiwiIdentOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(onProceed)
            addSimpleDismissButton(StringVO.Resource(R.string.action_retry))
        }

        val creator = SimpleErrorWithContactsContentCreator(
            activity,
            StringVO.Plain(processRejection.message),
            config
        )

        router.obtainDialog(creator).also { createdDialog ->
            createdDialog.setOnDismissListener(onProceed)
            createdDialog.show()
            // The dialog is kept so onDestroyView can dismiss it. A later rejection overwrites
            // this reference with the new dialog.
            this@QiwiIdentOrchestratorFragment.visibleDialog = createdDialog
        }
    }

    override fun onBackstackMessageReceived(bundle: Bundle) {
        // The message is forwarded to the child page currently shown; when there is none, it is
        // dropped.
        currentFragment?.onBackstackMessageDispatched(bundle)
    }

    override fun onDestroyView() {
        // The tracked dialog is dismissed before the base class destroys the view, so it does not
        // outlive the view it was shown for.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }
}
