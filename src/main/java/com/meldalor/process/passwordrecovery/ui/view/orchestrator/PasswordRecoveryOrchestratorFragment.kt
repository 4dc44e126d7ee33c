/*
 * Runs a multi-step password recovery flow inside one host fragment. A view model publishes view
 * states, rejections, errors and completion, and the fragment turns each into a page or a dialog.
 * Observers are attached once the view exists and are bound to the view lifecycle, while onResume
 * asks the view model to continue only until a step has been reached. Page states swap the loader
 * for the page container and show a child page found or created by tag. Dialogs come from the
 * router, and the last one shown is kept so it can be dismissed with the view.
 */
package com.meldalor.process.passwordrecovery.ui.view.orchestrator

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
import com.meldalor.process.passwordrecovery.ui.data.PasswordRecoveryPayload
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryProcessError
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryProcessRejection
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState.CreateProcessViewState
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState.InitViewState
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState.SendCodeViewState
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState.SetPasswordViewState
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel
import com.meldalor.utils.KeyboardHelper

class PasswordRecoveryOrchestratorFragment :
        ProcessOrchestratorFragment<IPasswordRecoveryOrchestratorViewModel>() {

    // Read lazily from the fragment arguments stored under "payload"
    val payload: PasswordRecoveryPayload by lazy(PasswordRecoveryOrchestratorFragmentSpecialInlinedGetPayloadClosure(this))

    /**
     * Overrides the base class value, and createUi also uses this id to find the page container.
     */
    override val pageContainerId: Int = R.id.f_process_orchestrator_page_container

    /**
     * Set in createUi, so any access before the view is created throws, because the property is
     * lateinit.
     */
    private lateinit var pageContainer: View
    private lateinit var loader: StyledLoader
    /**
     * Keeps the most recent dialog shown by any handler, so onDestroyView can dismiss it.
     */
    private var visibleDialog: IDialog? = null

    /**
     * The layout is inflated without being attached, and the fragment framework adds the returned
     * root to the container.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_process_orchestrator, container, false)
        pageContainer = view.findViewById(pageContainerId)
        loader = view.findViewById<StyledLoader>(R.id.f_process_orchestrator_loader)
        return view
    }

    /**
     * Observers are registered here rather than in createUi, so each recreated view gets fresh
     * observers on the new viewLifecycleOwner. By this point pageContainer and loader are already
     * set for the callbacks.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        observeViewStateUpdates()
        observeBlockingProgressDialogState()
        with(viewModel) {
            processRejection.observe(viewLifecycleOwner, ::handleRejection)
            processNonTerminalError.observe(viewLifecycleOwner, ::handleNonTerminalError)
            processTerminalError.observe(viewLifecycleOwner, ::handleTerminalError)
            processComplete.observe(viewLifecycleOwner, ::handleCompletion)
        }
    }

    override fun onResume() {
        super.onResume()
        // The process is only started or continued when no state exists yet or it is still
        // InitViewState. Coming back to a fragment that already shows a step does not advance the
        // flow again.
        if (viewModel.viewState.value == null || viewModel.viewState.value is InitViewState) {
            viewModel.continueProcess()
        }
    }

    override fun onDestroyView() {
        // Dismissing before super keeps a dialog from outliving the view whose handlers it calls.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    override fun toolbarParams() = ToolbarParams(
            title = getString(R.string.section_password_recovery)
    )

    /**
     * The comparator filters out consecutive equal states, so the same page is not shown twice for
     * a repeated emission.
     */
    private fun observeViewStateUpdates() {
        viewModel.viewState
                .distinctUntilChanged(PasswordRecoveryOrchestratorFragmentObserveViewStateUpdatesClosure)
                .observe(viewLifecycleOwner) { viewState -> updateView(viewState) }
    }

    /**
     * InitViewState and any other state fall into the else branch and leave the view as it is, so
     * the loader stays up.
     */
    private fun updateView(viewState: PasswordRecoveryViewState) {
            when (viewState) {
                is CreateProcessViewState -> createProcess(viewState)
                is SendCodeViewState -> sendCode(viewState)
                is SetPasswordViewState -> setPassword(viewState)
                else -> Unit
            }
    }

    /**
     * Among the three page states, this is the only one that passes true as the last showPage
     * argument.
     */
    private fun createProcess(viewState: CreateProcessViewState) {
        hideLoader()
        showPage(
                getOrCreateFragmentByTag(viewState.tag, PasswordRecoveryOrchestratorFragmentCreateProcessFragmentClosure),
                viewState.tag,
                null,
                true
        )
    }

    private fun sendCode(viewState: SendCodeViewState) {
        hideLoader()
        showPage(
                getOrCreateFragmentByTag(viewState.tag, PasswordRecoveryOrchestratorFragmentSendCodeFragmentClosure),
                viewState.tag,
                null,
                false
        )
    }

    private fun setPassword(viewState: SetPasswordViewState) {
        hideLoader()
        showPage(
                getOrCreateFragmentByTag(viewState.tag, PasswordRecoveryOrchestratorFragmentSetPasswordFragmentClosure),
                viewState.tag,
                null,
                false
        )
    }

    /**
     * Each guard writes visibility only when it differs, so repeated page states leave the views
     * untouched.
     */
    private fun hideLoader() {
        if (!pageContainer.isVisible) pageContainer.visibility = View.VISIBLE
        if (!loader.isGone) loader.visibility = View.GONE
    }

    /**
     * distinctUntilChanged stops a repeated true from calling showBlockingProgressDialog twice,
     * and the same holds for hide.
     */
    private fun observeBlockingProgressDialogState() {
        viewModel.isShowingBlockingProgressDialog
                .distinctUntilChanged()
                .observe(viewLifecycleOwner) { shouldShowDialog ->
                    if (shouldShowDialog) {
                        router.showBlockingProgressDialog()
                    } else {
                        router.hideBlockingProgressDialog()
                    }
                }
    }

    private fun handleRejection(processRejection: PasswordRecoveryProcessRejection) =
            showProcessRejectionDialog(processRejection)

    /**
     * WrongCaptcha errors get no dialog here. Other non-terminal errors use isTerminal false, so
     * closing the dialog does not restart the process.
     */
    private fun handleNonTerminalError(processError: PasswordRecoveryProcessError) {
        if (processError !is PasswordRecoveryProcessError.WrongCaptcha) {
            showProcessErrorDialog(processError, false)
        }
    }

    /**
     * Passing isTerminal true means closing the dialog calls startNewProcess.
     */
    private fun handleTerminalError(processError: PasswordRecoveryProcessError) =
            showProcessErrorDialog(processError, true)

    /**
     * The completion value is not used, and only its arrival matters.
     */
    private fun handleCompletion(completion: PasswordRecoveryStatusState.Complete) = showCompleteDialog()

    private fun showProcessRejectionDialog(processRejection: PasswordRecoveryProcessRejection) {
        // Unlike the error dialogs, a rejection restarts the process at once, before the dialog is
        // even built.
        viewModel.startNewProcess()
        // The same handler runs both from the dialog's close callback and from its dismiss
        // listener.
        val doOnProceed = PasswordRecoveryOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure
        with(requireActivity()) {
            // The activity is the receiver here, so the keyboard is hidden through it and it also
            // serves as the dialog context.
            KeyboardHelper.hideKeyboard(this)
            SimpleErrorWithContactsContentCreator(
                    context = this,
                    StringVO.Plain(processRejection.message),
                    config = DialogContentConfig.build {
                        setTitle(StringVO.Resource(R.string.err))
                        setDoOnClose(PasswordRecoveryOrchestratorFragmentShowProcessRejectionDialogInlinedBuildLambda1(doOnProceed))
                        addSimpleDismissButton(StringVO.Resource(R.string.action_retry))
                    }
            ).let { router.obtainDialog(it) }
        }.apply {
            setOnDismissListener(doOnProceed)
            show()
            // Inside apply the dialog is the receiver, so the label makes the assignment target
            // the fragment's property.
            this@PasswordRecoveryOrchestratorFragment.visibleDialog = this
        }
    }

    /**
     * The error type chooses the content. Simple uses the description from its error data,
     * WrongConfirmationCode formats the remaining attempts into a resource string, and any other
     * type yields null, so no dialog is shown and visibleDialog keeps its old value.
     */
    private fun showProcessErrorDialog(processError: PasswordRecoveryProcessError, isTerminal: Boolean) {
        KeyboardHelper.hideKeyboard(pageContainer)
        when (processError) {
            is PasswordRecoveryProcessError.Simple -> processError.errorData.getUiDescription(requireContext())
                .let { description ->
                    SimpleMessageContentCreator(
                            StringVO.Plain(description),
                            config = DialogContentConfig.build {
                                setTitle(StringVO.Resource(R.string.err))
                                // Only terminal errors restart the process when the dialog closes,
                                // while non-terminal ones just close.
                                setDoOnClose {
                                    if (isTerminal) {
                                        viewModel.startNewProcess()
                                    }
                                }
                                addSimpleDismissButton()
                            }
                    )
                }
            is PasswordRecoveryProcessError.WrongConfirmationCode ->
                SimpleMessageContentCreator(
                        StringVO.Resource(
                                R.string.error_wrong_code_attempts_left,
                                processError.checkCodeRemainingAttempts
                        ),
                        config = DialogContentConfig.build {
                            setTitle(StringVO.Resource(R.string.err))
                            setDoOnClose {
                                if (isTerminal) {
                                    viewModel.startNewProcess()
                                }
                            }
                            addSimpleDismissButton(StringVO.Resource(R.string.action_retry))
                        }
                )
            else -> null
        }?.let { dialogContentCreator ->
            router.obtainDialog(dialogContentCreator).apply {
                show()
                visibleDialog = this
            }
        }
    }

    /**
     * Shows the success dialog, and the close action decides where navigation goes next.
     */
    private fun showCompleteDialog() {
        KeyboardHelper.hideKeyboard(pageContainer)
        SimpleMessageContentCreator(
                StringVO.Resource(R.string.password_recovery_success),
                config = DialogContentConfig.build {
                    setTitle(StringVO.Resource(R.string.general_success))
                    setDoOnClose {
                        // When the payload marks the recovery as triggered by a mandatory change,
                        // closing calls router.exit, and otherwise it calls router.back.
                        if (payload.isTriggeredByMandatoryChange) {
                            router.exit()
                        } else {
                            router.back()
                        }
                    }
                    addSimpleDismissButton()
                }
        ).let { router.obtainDialog(it) }
                .apply {
                    show()
                    visibleDialog = this
                }
    }

    companion object {
        /**
         * Stores the payload under the "payload" key, which is where the lazy payload property
         * reads it. It is only read on first access, so a fragment created without these arguments
         * fails at that point rather than here.
         */
        fun instantiate(payload: PasswordRecoveryPayload) =
                PasswordRecoveryOrchestratorFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("payload", payload)
                    }
                }
    }
}
