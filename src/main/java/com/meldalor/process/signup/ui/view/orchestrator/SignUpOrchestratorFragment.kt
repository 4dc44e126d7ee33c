/*
 * Hosts the sign-up flow in one screen. It switches between a full-screen loader and a page
 * container as the view model emits view states, and it turns each state into a page, or into
 * navigation to the identification screen. Observers are registered in onViewStateRestored against
 * the view lifecycle, and onResume asks the view model to continue only while the initial state is
 * all that exists. Rejections, errors, exit events and external-screen requests become dialogs or
 * router calls. The last dialog shown is kept so that onDestroyView can dismiss it, and terminal
 * errors and rejections call startNewProcess on the view model.
 */
package com.meldalor.process.signup.ui.view.orchestrator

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
import com.meldalor.core.util.extensions.distinctUntilChanged
import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.data.TypedScreen
import com.meldalor.process.core.ui.view.ProcessOrchestratorFragment
import com.meldalor.process.ident.ui.data.IdentPayload
import com.meldalor.process.signup.ui.data.SignUpPayload
import com.meldalor.process.signup.ui.view.SignUpProcessingFragment
import com.meldalor.process.signup.ui.view.data.SignUpProcessError
import com.meldalor.process.signup.ui.view.data.SignUpProcessRejection
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel
import com.meldalor.utils.KeyboardHelper
import com.meldalor.web.ui.data.WebPayload

class SignUpOrchestratorFragment :
    ProcessOrchestratorFragment<ISignUpOrchestratorViewModel>() {

    override val pageContainerId: Int = R.id.f_process_orchestrator_page_container
    override val toolbarDividerId: Int = R.id.toolbar_divider

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
        title = getString(R.string.section_sign_up)
    )

    /**
     * Initialised lazily on first read rather than when the fragment is constructed.
     */
    val payload: SignUpPayload by lazy(SignUpOrchestratorFragmentSpecialInlinedGetPayloadClosure(this))

    /**
     * Holds only the most recently shown dialog, because each new dialog overwrites it, so
     * onDestroyView can dismiss only that one.
     */
    private var visibleDialog: IDialog? = null

    /**
     * Assigned in createUi; reading it before createUi runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageContainer: View

    private lateinit var loader: StyledLoader

    /**
     * Inflates without attaching to the container and caches the page container and loader for
     * showLoader and the keyboard call in showProcessErrorDialog.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_process_orchestrator, container, false).apply {
            pageContainer = findViewById(pageContainerId)
            loader = findViewById(R.id.f_process_orchestrator_loader)
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
     * registered again for each new view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        observeViewStateUpdates()

        observeBlockingProgressDialogState()

        viewModel.processRejection.observe(viewLifecycleOwner, ::handleRejection)
        viewModel.processNonTerminalError.observe(viewLifecycleOwner, ::handleNonTerminalError)
        viewModel.processTerminalError.observe(viewLifecycleOwner, ::handleTerminalError)
        viewModel.processExitEvent.observe(viewLifecycleOwner) { handleExit() }

        observeExternalScreenRequests()
    }

    override fun onResume() {
        super.onResume()

        // The process is (re)started while no state beyond the initial one has been produced
        val viewState = viewModel.viewState.value
        // Any state past InitViewState skips this, so coming back to the fragment (for example
        // from a web screen) does not push the process forward a second time.
        if (viewState == null  || viewState is SignUpViewState.InitViewState) {
            viewModel.continueProcess()
        }
    }

    /**
     * The supplied comparison filters repeated states, so an equal re-emission does not rebuild
     * the current page.
     */
    private fun observeViewStateUpdates() {
        viewModel.viewState
            .distinctUntilChanged(SignUpOrchestratorFragmentObserveViewStateUpdatesClosure)
            .observe(viewLifecycleOwner) { viewState -> updateView(viewState) }
    }

    /**
     * Duplicates are dropped, so the emissions true, true, false call show once and hide once.
     */
    private fun observeBlockingProgressDialogState() {
        viewModel.isShowingBlockingProgressDialog
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isShowingBlockingProgressDialog ->
                if (isShowingBlockingProgressDialog) {
                    router.showBlockingProgressDialog()
                } else {
                    router.hideBlockingProgressDialog()
                }
            }
    }

    private fun handleRejection(processRejection: SignUpProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    private fun handleTerminalError(processError: SignUpProcessError) {
        showProcessErrorDialog(processError, isTerminal = true)
    }

    private fun handleNonTerminalError(processError: SignUpProcessError) {
        // A non-terminal WrongCaptcha shows nothing here. A terminal one reaches
        // showProcessErrorDialog, but it falls into the else branch there and also shows nothing.
        if (processError is SignUpProcessError.WrongCaptcha) return

        showProcessErrorDialog(processError, isTerminal = false)
    }

    private fun handleExit() {
        router.back(role)
    }

    /**
     * TypedScreen.Url is the only branch, and ensureExhaustive makes the when an expression that
     * must cover every subtype. The last WebPayload argument is true only when both isExternal and
     * isTablet are false; if either is true, it is false.
     */
    private fun observeExternalScreenRequests() {
        viewModel.proceedToExternalScreenEvent.observe(viewLifecycleOwner) { screen ->
            when(screen) {
                is TypedScreen.Url -> {
                    router.openScreen(
                        WebPayload(
                            screen.url,
                            screen.title.get(requireContext()),
                            null,
                            !screen.isExternal && !screen.isTablet
                        )
                    )
                }
            }.ensureExhaustive()
        }
    }

    private fun updateView(viewState: SignUpViewState) {
        // Each view state subtype maps to one page handler; only InitViewState keeps the loader
        // visible.
        when(viewState) {
            is SignUpViewState.InitViewState -> initProcess(viewState)
            is SignUpViewState.CreateProcessViewState -> createProcess(viewState)
            is SignUpViewState.SendSmsCodeViewState -> sendSmsCode(viewState)
            is SignUpViewState.ProcessingViewState -> showProcessing(viewState)
            is SignUpViewState.CompleteViewState -> showComplete(viewState)
        }
    }

    private fun initProcess(viewState: SignUpViewState.InitViewState) {
        showLoader(true)
    }

    private fun createProcess(viewState: SignUpViewState.CreateProcessViewState) {
        showLoader(false)

        // The state's tag is used both for the lookup here and as the tag passed to showPage.
        val fragment = getOrCreateFragmentByTag(viewState.tag, SignUpOrchestratorFragmentCreateProcessClosure)
        // This is the only page that passes true as the last showPage argument.
        showPage(fragment, viewState.tag, null, true)
    }

    private fun sendSmsCode(viewState: SignUpViewState.SendSmsCodeViewState) {
        showLoader(false)

        val fragment = getOrCreateFragmentByTag(viewState.tag, SignUpOrchestratorFragmentSendSmsCodeClosure)
        showPage(fragment, viewState.tag, null, false)
    }

    private fun showProcessing(viewState: SignUpViewState.ProcessingViewState) {
        showLoader(false)

        // The processing page is built fresh on every emission instead of being looked up by tag.
        val fragment = SignUpProcessingFragment.instantiate()
        showPage(fragment, viewState.tag, null, false)
    }

    private fun showComplete(viewState: SignUpViewState.CompleteViewState) {
        // The signed-in branch navigates away without changing the loader or the page container;
        // otherwise a page is shown with the loader hidden.
        if (viewState.isSignedIn) {
            router.openScreen(
                IdentPayload.createPostSignUp(viewState.verificationProcessStatus),
                SignUpOrchestratorFragmentShowCompleteClosure
            )
        } else {
            showLoader(false)

            val fragment = getOrCreateFragmentByTag(viewState.tag, SignUpOrchestratorFragmentShowCompleteClosure2)
            showPage(fragment, viewState.tag, null, false)
        }
    }

    /**
     * Visibility is written only when it differs from the wanted value. Passing true hides the
     * pages and shows the loader; passing false does the reverse.
     */
    private fun showLoader(enable: Boolean) {
        if (enable) {
            if (!pageContainer.isGone()) pageContainer.visibility = View.GONE
            if (!loader.isVisible()) loader.visibility = View.VISIBLE
        } else {
            if (!pageContainer.isVisible()) pageContainer.visibility = View.VISIBLE
            if (!loader.isGone()) loader.visibility = View.GONE
        }
    }

    private fun showProcessErrorDialog(processError: SignUpProcessError, isTerminal: Boolean) {
        KeyboardHelper.hideKeyboard(pageContainer)

        // Only Simple and WrongConfirmationCode produce content. Every other subtype yields null,
        // which shows no dialog and leaves visibleDialog unchanged.
        val contentCreator: SimpleMessageContentCreator? = when(processError) {
            is SignUpProcessError.Simple -> StringVO.Plain(
                processError.errorData.getUiDescription(
                    context = requireContext()
                )
            ).let { description ->
                SimpleMessageContentCreator(
                    description,
                    config = DialogContentConfig.build {
                        setTitle(title = StringVO.Resource(R.string.err))
                        // Closing a terminal-error dialog starts a new process; closing a
                        // non-terminal one leaves the current process running.
                        setDoOnClose { if (isTerminal) viewModel.startNewProcess() }
                        addSimpleDismissButton()
                    }
                )
            }
            is SignUpProcessError.WrongConfirmationCode -> {
                // A null attempt count gives the plain wrong-code text. A count such as 2 is
                // passed as the format argument of the attempts-left string.
                val description = if (processError.checkCodeRemainingAttempts == null) {
                    StringVO.Resource(R.string.error_wrong_code)
                } else {
                    StringVO.Resource(R.string.error_wrong_code_attempts_left, processError.checkCodeRemainingAttempts)
                }
                SimpleMessageContentCreator(
                    description,
                    config = DialogContentConfig.build {
                        setTitle(title = StringVO.Resource(R.string.err))
                        setDoOnClose { if (isTerminal) viewModel.startNewProcess() }
                        addSimpleDismissButton(text = StringVO.Resource(R.string.action_retry))
                    }
                )
            }
            else -> null
        }

        if (contentCreator != null) {
            val dialog = router.obtainDialog(contentCreator)
            dialog.show()
            visibleDialog = dialog
        }
    }

    private fun showProcessRejectionDialog(processRejection: SignUpProcessRejection) {
        // The process is restarted before the dialog appears, so it restarts no matter how the
        // user later closes the dialog.
        viewModel.startNewProcess()

        val activity = requireActivity()
        // The same onProceed value serves as the close action inside the config and as the dismiss
        // listener of the obtained dialog.
        val onProceed = SignUpOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure
        KeyboardHelper.hideKeyboard(activity)
        val contentCreator = SimpleErrorWithContactsContentCreator(
            context = activity,
            StringVO.Plain(processRejection.message),
            config = DialogContentConfig.build {
                setTitle(title = StringVO.Resource(R.string.error_sign_up_rejected))
                setDoOnClose(SignUpOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(onProceed))
                addSimpleDismissButton(text = StringVO.Resource(R.string.action_retry))
            }
        )
        router.obtainDialog(contentCreator).apply {
            setOnDismissListener(onProceed)
        }.also {
            it.show()
            visibleDialog = it
        }
    }

    override fun onDestroyView() {
        // Runs before super, while the fragment still holds the reference, so the latest dialog
        // does not outlive the view.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {

        /**
         * The payload is stored in the fragment arguments under the key "payload".
         */
        fun instantiate(payload: SignUpPayload): SignUpOrchestratorFragment {
            return SignUpOrchestratorFragment()
                .apply { arguments = Bundle().apply { putParcelable("payload", payload) } }
        }
    }
}
