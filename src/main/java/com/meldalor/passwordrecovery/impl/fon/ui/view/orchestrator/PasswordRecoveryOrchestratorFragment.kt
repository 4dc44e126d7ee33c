/*
 * Runs the password recovery flow as a host fragment that swaps step pages into one container and
 * shows the flow's dialogs. After the view state is restored it subscribes to the view model's
 * LiveData. View state changes pick the create-process, send-code or set-password page. The
 * rejection, error, completion and cancellation streams lead to dialogs, analytics events or a
 * restart of the process. onResume calls continueProcess while no page state exists yet. The last
 * dialog shown is kept so it can be dismissed when the view is destroyed.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.commons.ext.distinctUntilChanged
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.StyledLoader
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.passwordrecovery.api.ui.data.PasswordRecoveryPayload
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryProcessCancellation
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryProcessError
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryProcessRejection
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.passwordrecovery.commons.ui.viewmodel.data.PasswordRecoveryStatusState
import com.meldalor.passwordrecovery.impl.fon.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt entry point whose base class supplies viewModel, router and the page helpers
 * getOrCreateFragmentByTag and showPage used below.
 */
@AndroidEntryPoint
class PasswordRecoveryOrchestratorFragment : Hilt_PasswordRecoveryOrchestratorFragment() {

    /**
     * Returned by the androidInjector override so child fragments can be injected through
     * dagger-android.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analyticsController: IAnalyticsController

    /**
     * Used in createUi to find the container that step pages are shown in.
     */
    override val pageContainerId: Int = R.id.f_process_orchestrator_page_container

    private lateinit var pageContainer: View
    private lateinit var loader: StyledLoader

    /**
     * Delegated property read through getPayload, so it is only valid after instantiate has
     * attached a payload; showCompleteDialog reads it to choose how to leave the flow.
     */
    val payload: PasswordRecoveryPayload by getPayload()

    /**
     * Set by each dialog-showing method so onDestroyView can dismiss whatever is still on screen.
     */
    private var visibleDialog: IDialog? = null

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the parent; apply fills the lateinit views before the root
        // is returned, and hideLoader and the dialog methods rely on them.
        return inflater.inflate(R.layout.f_process_orchestrator, container, false).apply {
            pageContainer = findViewById(pageContainerId)
            loader = findViewById(R.id.f_process_orchestrator_loader)
        }
    }

    /**
     * Observers are registered here against viewLifecycleOwner, so each recreated view subscribes
     * again and the old subscriptions end with the old view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        observeViewStateUpdates()
        observeBlockingProgressDialogState()

        viewModel.processRejection.observe(viewLifecycleOwner) { processRejection ->
            handleRejection(processRejection = processRejection)
        }
        viewModel.processNonTerminalError.observe(viewLifecycleOwner) { processError ->
            handleNonTerminalError(processError = processError)
        }
        viewModel.processTerminalError.observe(viewLifecycleOwner) { processError ->
            handleTerminalError(processError = processError)
        }
        viewModel.processComplete.observe(viewLifecycleOwner) { processComplete ->
            handleCompletion(completion = processComplete)
        }
        viewModel.processCancellation.observe(viewLifecycleOwner) { processCancellation ->
            handleCancellation(cancellation = processCancellation)
        }
    }

    /**
     * The process is continued only while no state has been emitted or the state is still
     * InitViewState; once a page state exists, resuming the fragment does not call continueProcess
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.viewState.value == null || viewModel.viewState.value is PasswordRecoveryViewState.InitViewState) {
            viewModel.continueProcess()
        }
    }

    override fun onDestroyView() {
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(title = getString(R.string.section_password_recovery))

    /**
     * The comparator returns true only for the three same-kind pairs listed. For example, a
     * SendCodeViewState followed by another SendCodeViewState with different data does not reach
     * updateView, while SendCode followed by SetPassword does. Any other pair, such as two
     * InitViewState values, makes the lambda return false.
     */
    private fun observeViewStateUpdates() {
        viewModel.viewState
            .distinctUntilChanged { oldViewState: PasswordRecoveryViewState, newViewState: PasswordRecoveryViewState ->
                // states of the same kind count as unchanged
                (oldViewState is PasswordRecoveryViewState.SendCodeViewState
                    && newViewState is PasswordRecoveryViewState.SendCodeViewState)
                    || (oldViewState is PasswordRecoveryViewState.SetPasswordViewState
                    && newViewState is PasswordRecoveryViewState.SetPasswordViewState)
                    || (oldViewState is PasswordRecoveryViewState.CreateProcessViewState
                    && newViewState is PasswordRecoveryViewState.CreateProcessViewState)
            }
            .observe(viewLifecycleOwner) { viewState ->
                updateView(viewState = viewState)
            }
    }

    /**
     * States without a page, such as InitViewState, fall through to the empty else branch and
     * leave the screen unchanged.
     */
    private fun updateView(viewState: PasswordRecoveryViewState) {
        when (viewState) {
            is PasswordRecoveryViewState.CreateProcessViewState -> {
                createProcess(viewState = viewState)
            }
            is PasswordRecoveryViewState.SendCodeViewState -> {
                sendCode(viewState = viewState)
            }
            is PasswordRecoveryViewState.SetPasswordViewState -> {
                setPassword(viewState = viewState)
            }
            else -> {
            }
        }
    }

    /**
     * Each step method first hides the loader and reveals the container, then looks up the page by
     * the state's tag and hands the matching factory along with it.
     */
    private fun createProcess(viewState: PasswordRecoveryViewState.CreateProcessViewState) {
        hideLoader()
        val page = getOrCreateFragmentByTag(
            viewState.tag,
            CreateProcessFragmentFactory,
        )
        // The fourth argument is true only for the create-process page; sendCode and setPassword
        // pass false.
        showPage(
            page,
            viewState.tag,
            null,
            true,
        )
    }

    private fun sendCode(viewState: PasswordRecoveryViewState.SendCodeViewState) {
        hideLoader()
        val page = getOrCreateFragmentByTag(
            viewState.tag,
            SendCodeFragmentFactory,
        )
        showPage(
            page,
            viewState.tag,
            null,
            false,
        )
    }

    private fun setPassword(viewState: PasswordRecoveryViewState.SetPasswordViewState) {
        hideLoader()
        val page = getOrCreateFragmentByTag(
            viewState.tag,
            SetPasswordFragmentFactory,
        )
        showPage(
            page,
            viewState.tag,
            null,
            false,
        )
    }

    /**
     * Visibility is written only when it differs, so repeated page states do not touch the views
     * again.
     */
    private fun hideLoader() {
        if (!pageContainer.isVisible) pageContainer.visibility = View.VISIBLE
        if (!loader.isGone) loader.visibility = View.GONE
    }

    /**
     * distinctUntilChanged stops the router from being asked twice in a row to show, or twice to
     * hide, the blocking progress dialog.
     */
    private fun observeBlockingProgressDialogState() {
        viewModel.isShowingBlockingProgressDialog
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isShowing ->
                if (isShowing) {
                    router.showBlockingProgressDialog()
                } else {
                    router.hideBlockingProgressDialog()
                }
            }
    }

    private fun handleRejection(processRejection: PasswordRecoveryProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    /**
     * WrongCaptcha is dropped here without a dialog. Other non-terminal errors go on to
     * showProcessErrorDialog, which builds a dialog only for Simple and WrongConfirmationCode.
     */
    private fun handleNonTerminalError(processError: PasswordRecoveryProcessError) {
        if (processError is PasswordRecoveryProcessError.WrongCaptcha) {
            return
        }
        showProcessErrorDialog(processError, isTerminal = false)
    }

    private fun handleTerminalError(processError: PasswordRecoveryProcessError) {
        showProcessErrorDialog(processError, isTerminal = true)
    }

    /**
     * The event carries a type only if the current state is SetPasswordViewState; otherwise it is
     * sent with an empty map. Locale.ROOT keeps the lowercasing independent of the device locale,
     * so a name like ABC always becomes abc.
     */
    private fun handleCompletion(completion: PasswordRecoveryStatusState.Complete) {
        val viewState = viewModel.viewState.value as? PasswordRecoveryViewState.SetPasswordViewState
        analyticsController.sendClickStreamEvent(
            "restore_success", viewState?.let { mapOf("type" to it.recoveryType.name.lowercase(Locale.ROOT)) } ?: emptyMap())
        showCompleteDialog()
    }

    /**
     * The cancellation value is not inspected; every cancellation restarts the process.
     */
    private fun handleCancellation(cancellation: PasswordRecoveryProcessCancellation) {
        viewModel.startNewProcess()
    }

    /**
     * The code-step analytics event is sent before startNewProcess, while the view state still
     * reflects the step in which the rejection happened.
     */
    private fun showProcessRejectionDialog(processRejection: PasswordRecoveryProcessRejection) {
        val viewState = viewModel.viewState.value
        if (viewState is PasswordRecoveryViewState.SendCodeViewState) {
            analyticsController.sendClickStreamEvent(
                "restore_code_out", mapOf("type" to viewState.recoveryType.name.lowercase(Locale.ROOT)))
        }
        viewModel.startNewProcess()
        val hostActivity = requireActivity()
        // No-op used both as the dialog's close action and as its dismiss listener.
        val doOnProceed: () -> Unit = {}
        hostActivity.hideKeyboard()
        // the text before the first dot becomes the title, the rest the message
        val preTitle = processRejection.message.substringBefore('.').trim()
        val preMessage = processRejection.message.substringAfter('.').trim().takeIf {
            processRejection.message.contains('.')
        }
        // Worked example: "Code expired. Request a new one" gives the title "Code expired" and the
        // message "Request a new one". With no dot, preMessage is null. With only a trailing dot,
        // preMessage is empty. In both of those cases the title becomes general_error and the
        // message becomes the whole text before any dot.
        val title: IStringVO = if (preMessage.isNullOrEmpty()) {
            IStringVO.Resource(R.string.general_error)
        } else {
            preTitle.asVO()
        }
        val message: IStringVO = if (preMessage.isNullOrEmpty()) {
            preTitle.asVO()
        } else {
            preMessage.asVO()
        }
        val contentCreator = SimpleErrorWithContactsContentCreator(
            context = hostActivity,
            message = message,
            config = DialogContentConfig.Builder().apply {
                this.title = title
                doOnClose = { doOnProceed() }
                addSimpleDismissButton(IStringVO.Resource(R.string.action_retry))
            }.build(),
        )
        // The dismiss listener runs the same no-op as doOnClose.
        val dialog = router.obtainDialog(dialogCreator = contentCreator)
            .apply { setOnDismissListener(doOnProceed) }
        dialog.show()
        this.visibleDialog = dialog
    }

    /**
     * isTerminal only changes the close action: after a terminal error, closing the dialog calls
     * router.back() to leave this screen.
     */
    private fun showProcessErrorDialog(
        processError: PasswordRecoveryProcessError,
        isTerminal: Boolean,
    ) {
        pageContainer.hideKeyboard()
        val dialogContentCreator = when (processError) {
            is PasswordRecoveryProcessError.Simple -> {
                // Every Simple error sends this event, whether it is terminal or not, and the
                // dialog text comes from the error data's UI description.
                analyticsController.sendClickStreamEvent("restore_invalid_pwd")
                SimpleMessageContentCreator(
                    message = IStringVO.Plain(processError.errorData.getUiDescription(requireContext())),
                    config = DialogContentConfig.Builder().apply {
                        title = IStringVO.Resource(R.string.err)
                        doOnClose = {
                            if (isTerminal) {
                                router.back()
                            }
                        }
                        addSimpleDismissButton()
                    }.build(),
                )
            }
            is PasswordRecoveryProcessError.WrongConfirmationCode -> {
                // A continued process brings its last wrong code before its code step shows, so
                // the step's recovery type goes with the event only once the step is shown.
                val viewState = viewModel.viewState.value as? PasswordRecoveryViewState.SendCodeViewState
                analyticsController.sendClickStreamEvent(
                    "restore_wrong_code", viewState?.let { mapOf("type" to it.recoveryType.name.lowercase(Locale.ROOT)) } ?: emptyMap())
                // The number of remaining check attempts is passed as the format argument of the
                // wrong-code string.
                SimpleMessageContentCreator(
                    message = IStringVO.Resource(
                        R.string.error_wrong_code_attempts_left,
                        processError.checkCodeRemainingAttempts,
                    ),
                    config = DialogContentConfig.Builder().apply {
                        title = IStringVO.Resource(R.string.err)
                        doOnClose = {
                            if (isTerminal) {
                                router.back()
                            }
                        }
                        addSimpleDismissButton(IStringVO.Resource(R.string.action_retry))
                    }.build(),
                )
            }
            else -> {
                // Error types other than Simple and WrongConfirmationCode produce no dialog and no
                // analytics event.
                null
            }
        }
        // visibleDialog is replaced only when a dialog was actually shown.
        if (dialogContentCreator != null) {
            val dialog = router.obtainDialog(dialogContentCreator)
            dialog.show()
            this.visibleDialog = dialog
        }
    }

    /**
     * Closing the success dialog calls router.exit() when the recovery was triggered by a
     * mandatory change, and router.back() otherwise.
     */
    private fun showCompleteDialog() {
        pageContainer.hideKeyboard()
        val dialog = router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.password_recovery_success),
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.general_success)
                    doOnClose = {
                        if (payload.isTriggeredByMandatoryChange) {
                            router.exit()
                        } else {
                            router.back()
                        }
                    }
                    addSimpleDismissButton()
                }.build(),
            ),
        )
        dialog.show()
        this.visibleDialog = dialog
    }

    companion object {

        /**
         * The payload is attached to a fresh instance, and the result is cast back to this type
         * for callers.
         */
        fun instantiate(payload: PasswordRecoveryPayload) =
            PasswordRecoveryOrchestratorFragment()
                .addPayload(payload) as PasswordRecoveryOrchestratorFragment
    }
}
