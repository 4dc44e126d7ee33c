/*
 * Hosts a multi-step email flow that swaps child pages, dialogs and a loader as its view model
 * reports state. After createUi binds the page container and loader, onViewStateRestored
 * subscribes to view-state, progress, rejection, error and cancellation streams for the view's
 * lifetime. onResume asks the view model to continue only while no real page state exists yet.
 * Each state change goes through updateView, which either shows a page or shows the success
 * dialog. The most recently shown dialog is held in visibleDialog so that onDestroyView can
 * dismiss it.
 */
package com.meldalor.email.impl.fon.ui.view.orchestrator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ext.distinctUntilChanged
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.StyledLoader
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.email.api.ui.data.EmailPayload
import com.meldalor.email.impl.fon.R
import com.meldalor.email.impl.fon.ui.data.EmailProcessCancellation
import com.meldalor.email.impl.fon.ui.data.EmailProcessError
import com.meldalor.email.impl.fon.ui.data.EmailProcessRejection
import com.meldalor.email.impl.fon.ui.data.EmailViewState
import com.meldalor.email.impl.fon.ui.view.EmailCreateProcessFragment
import com.meldalor.email.impl.fon.ui.view.EmailSendCodeFragment
import com.meldalor.email.impl.fon.ui.viewmodel.orchestrator.IEmailOrchestratorViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EmailOrchestratorFragment
    : Hilt_EmailOrchestratorFragment() {

    companion object {
        /**
         * Builds a new instance and returns the result of addPayload, so the EmailPayload travels
         * with the fragment rather than through a constructor.
         */
        fun instantiate(payload: EmailPayload): EmailOrchestratorFragment {
            return EmailOrchestratorFragment().addPayload(payload)
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    // Returns the injected DispatchingAndroidInjector.
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    // createUi also uses this id to find the page container.
    override val pageContainerId = R.id.f_process_orchestrator_page_container
    override val toolbarDividerId = R.id.toolbar_divider

    // Holds the last dialog shown here; each new dialog replaces the reference without dismissing
    // the previous one, so only the latest is dismissed in onDestroyView.
    private var visibleDialog: IDialog? = null

    // Both lateinit views are assigned in createUi, so touching them before the view exists throws
    // UninitializedPropertyAccessException.
    private lateinit var loader: StyledLoader
    private lateinit var pageContainer: View

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.f_process_orchestrator, container, false)
        pageContainer = rootView.findViewById(pageContainerId)
        loader = rootView.findViewById(R.id.f_process_orchestrator_loader)
        return rootView
    }

    // Observers are registered here against viewLifecycleOwner, so they stop with the view and are
    // registered again for each recreated view.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        observeViewStateUpdates()
        observeBlockingProgressDialogState()
        viewModel.processRejection.observe(viewLifecycleOwner) { processRejection ->
            handleRejection(processRejection)
        }
        viewModel.processNonTerminalError.observe(viewLifecycleOwner) { processError ->
            handleNonTerminalError(processError)
        }
        viewModel.processTerminalError.observe(viewLifecycleOwner) { processError ->
            handleTerminalError(processError)
        }
        viewModel.processCancellation.observe(viewLifecycleOwner) { processCancellation ->
            handleCancellation(processCancellation)
        }
    }

    // Only a null state or InitViewState triggers continueProcess; for example, resuming while
    // SendCodeViewState is current makes no call, so a page already in progress is not restarted.
    override fun onResume() {
        super.onResume()
        if (viewModel.viewState.value == null
            || viewModel.viewState.value is EmailViewState.InitViewState
        ) {
            viewModel.continueProcess()
        }
    }

    override fun onDestroyView() {
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    // With the tag comparison, two consecutive SendCodeViewState values sharing a tag produce one
    // updateView call, not two.
    private fun observeViewStateUpdates() {
        // Only react when the shown page (its tag) changes
        viewModel.viewState
            .distinctUntilChanged { a, b -> a.tag == b.tag }
            .observe(viewLifecycleOwner) { viewState ->
                updateView(viewState)
            }
    }

    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(viewModel.toolbarTitle)

    // InitViewState does nothing, so the loader stays visible until the first page state arrives.
    private fun updateView(viewState: EmailViewState) {
        when (viewState) {
            is EmailViewState.CreateProcessViewState -> createProcess(viewState)
            is EmailViewState.SendCodeViewState -> sendCode(viewState)
            is EmailViewState.CompletedState -> handleCompletedState(viewState)
            is EmailViewState.InitViewState -> Unit
        }
    }

    // hideLoader runs before the page is attached, so the container is visible when the subpage
    // appears.
    private fun createProcess(viewState: EmailViewState.CreateProcessViewState) {
        hideLoader()
        val subpage =
            getOrCreateFragmentByTag(viewState.tag) {
                EmailCreateProcessFragment.instantiate()
            }
        // The create page is shown with allowReuse = true and the send-code page with allowReuse =
        // false; getOrCreateFragmentByTag reuses a fragment already held under the same tag.
        showPage(subpage, viewState.tag, null, allowReuse = true)
    }

    // The parameter is typed as the base EmailViewState, but updateView only calls this method for
    // SendCodeViewState.
    private fun sendCode(viewState: EmailViewState) {
        hideLoader()
        val subpage =
            getOrCreateFragmentByTag(viewState.tag) {
                EmailSendCodeFragment.instantiate()
            }
        showPage(subpage, viewState.tag, null, allowReuse = false)
    }

    // The visibility checks keep the change one-way and idempotent: the container becomes VISIBLE
    // and the loader GONE, and repeated calls change nothing.
    private fun hideLoader() {
        if (!pageContainer.isVisible) {
            pageContainer.visibility = View.VISIBLE
        }
        if (!loader.isGone) {
            loader.visibility = View.GONE
        }
    }

    private fun observeBlockingProgressDialogState() {
        // distinctUntilChanged drops repeated values, so two true emissions in a row call
        // showBlockingProgressDialog once.
        viewModel.isShowingBlockingProgressDialog.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it) {
                router.showBlockingProgressDialog()
            } else {
                router.hideBlockingProgressDialog()
            }
        }
    }

    private fun handleRejection(processRejection: EmailProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    private fun handleNonTerminalError(processError: EmailProcessError) {
        showProcessErrorDialog(processError, isTerminal = false)
    }

    private fun handleTerminalError(processError: EmailProcessError) {
        showProcessErrorDialog(processError, isTerminal = true)
    }

    // The cancellation value is not read; any cancellation simply restarts the process.
    private fun handleCancellation(processCancellation: EmailProcessCancellation) {
        viewModel.startNewProcess()
    }

    // startNewProcess is called before the dialog is built, so the restart happens whether or not
    // the user ever closes the dialog.
    private fun showProcessRejectionDialog(processRejection: EmailProcessRejection) {
        viewModel.startNewProcess()
        val activity = requireActivity()
        // onProceed is an empty lambda invoked from both doOnClose and the dismiss listener, so
        // closing or dismissing the dialog triggers no extra action here.
        val onProceed = {}
        activity.hideKeyboard()
        val contentCreator = SimpleErrorWithContactsContentCreator(
            context = activity,
            message = processRejection.errorMessage,
            config = DialogContentConfig.Builder().apply {
                title = IStringVO.Resource(R.string.err)
                doOnClose = { onProceed.invoke() }
                addSimpleDismissButton(IStringVO.Resource(R.string.action_retry))
            }.build()
        )
        val dialog = router.obtainDialog(dialogCreator = contentCreator)
        dialog.setOnDismissListener { onProceed.invoke() }
        dialog.show()
        visibleDialog = dialog
    }

    // The Simple and WrongCodeError branches share the same close rule: the process restarts on
    // close only when isTerminal is true, and a non-terminal error just closes the dialog.
    private fun showProcessErrorDialog(processError: EmailProcessError, isTerminal: Boolean) {
        pageContainer.hideKeyboard()
        val contentCreator: SimpleMessageContentCreator = when (processError) {
            is EmailProcessError.Simple -> {
                SimpleMessageContentCreator(
                    message = IStringVO.Plain(processError.errorData.getUiDescription(requireContext())),
                    config = DialogContentConfig.Builder().apply {
                        title = IStringVO.Resource(R.string.err)
                        doOnClose = { if (isTerminal) viewModel.startNewProcess() }
                        addSimpleDismissButton()
                    }.build()
                )
            }
            is EmailProcessError.WrongCodeError -> {
                SimpleMessageContentCreator(
                    message = IStringVO.Resource(R.string.error_wrong_code_attempts_left, processError.checkCodeRemainingAttempts),
                    config = DialogContentConfig.Builder().apply {
                        title = IStringVO.Resource(R.string.err)
                        doOnClose = { if (isTerminal) viewModel.startNewProcess() }
                        addSimpleDismissButton(IStringVO.Resource(R.string.action_retry))
                    }.build()
                )
            }
        }
        // Unlike the rejection dialog, no dismiss listener is set, so only doOnClose can restart
        // the process.
        val dialog = router.obtainDialog(dialogCreator = contentCreator)
        dialog.show()
        visibleDialog = dialog
    }

    private fun handleCompletedState(state: EmailViewState.CompletedState) {
        // The success dialog is kept in visibleDialog, so onDestroyView dismisses it; closing it
        // navigates back.
        pageContainer.hideKeyboard()
        val dialog = router.obtainDialog(
            SimpleMessageContentCreator(
                message = state.message,
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.general_success)
                    // Closing the success dialog calls router.back().
                    doOnClose = { router.back() }
                    addSimpleDismissButton()
                }.build()
            )
        )
        dialog.show()
        visibleDialog = dialog
    }

}
