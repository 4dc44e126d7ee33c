/*
 * Runs a multi-step deposit limits process inside one page container, choosing what to show from
 * the view model's state. Once the view state is restored, it subscribes to the view state,
 * blocking-progress, rejection, error and cancellation streams. Each view state whose tag differs
 * from the previous one goes through updateView, which shows the loader, a page fragment or a
 * completion dialog. onResume pushes the process forward while it is still in its initial state.
 * Rejections and errors appear as router dialogs; closing a rejection or terminal error dialog, or
 * receiving a cancellation, calls startNewProcess.
 */
package com.meldalor.process.android.depositlimits.ui.view.orchestrator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.android.extension.distinctUntilChanged
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.commons.payload.DepositLimitsPayloadDeprecated
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.StyledLoader
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.process.android.R
import com.meldalor.process.android.depositlimits.ui.dialog.LimitsUpdatedDialogCreator
import com.meldalor.process.android.depositlimits.ui.view.DepositLimitsCreateProcessFragment
import com.meldalor.process.android.depositlimits.ui.view.DepositLimitsWaitForCodeFragment
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsProcessCancellation
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsProcessError
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsProcessRejection
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.depositlimits.DepositLimitsHandle
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Deprecated("use feature-responsiblegaming")
@AndroidEntryPoint
class DepositLimitsOrchestratorFragmentDeprecated : Hilt_DepositLimitsOrchestratorFragmentDeprecated() {

    companion object {

        /**
         * Stores the payload under the "payload" key, which is the key the lazy payload property
         * reads back.
         */
        fun instantiate(payload: DepositLimitsPayloadDeprecated) =
            DepositLimitsOrchestratorFragmentDeprecated().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var dateFormatFactory: IDateFormatFactory

    /**
     * Read on first access. It throws if the fragment was not built with arguments, or if no
     * parcelable is stored under "payload", so build the fragment through instantiate.
     */
    val payload: DepositLimitsPayloadDeprecated by lazy {
        requireArguments().getParcelable<DepositLimitsPayloadDeprecated>("payload")!!
    }
    override val pageContainerId = R.id.f_process_orchestrator_page_container

    /**
     * Both views are assigned in createUi, so showLoader and the dialogs that touch pageContainer
     * must only run after the view exists.
     */
    private lateinit var pageContainer: View
    private lateinit var loader: StyledLoader

    /**
     * Holds the last rejection or completion dialog so onDestroyView can dismiss it. Error dialogs
     * shown by showProcessErrorDialog are not stored here.
     */
    private var visibleDialog: IDialog? = null

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            title = getString(R.string.section_deposit_limits)
        )
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.f_process_orchestrator, container, false)

        pageContainer = root.findViewById(pageContainerId)
        loader = root.findViewById(R.id.f_process_orchestrator_loader)

        return root
    }

    /**
     * Subscriptions use viewLifecycleOwner, so they are tied to the current view and are set up
     * again each time a view is restored.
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

        // Only the initial state triggers continueProcess. Once the process has moved to a later
        // state, resuming the fragment does not push it forward again.
        if (viewModel.viewState.value is DepositLimitsViewState.InitViewState) {
            viewModel.continueProcess()
        }
    }

    override fun onDestroyView() {
        visibleDialog?.dismiss()

        super.onDestroyView()
    }

    private fun observeViewStateUpdates() {
        // Compares states by tag only. If two states with the same tag arrive in a row, for
        // example two WaitForCodeViewState values, the second one does not call updateView, so its
        // new data does not rebuild the page.
        viewModel.viewState.distinctUntilChanged { state1, state2 ->
            state1.tag == state2.tag
        }.observe(viewLifecycleOwner) {
            updateView(it)
        }
    }

    private fun observeBlockingProgressDialogState() {
        // The plain distinctUntilChanged means repeated true or false values do not show or hide
        // the blocking progress dialog twice.
        viewModel.isShowingBlockingProgressDialog.distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                if (it) router.showBlockingProgressDialog() else router.hideBlockingProgressDialog()
            }
    }

    private fun handleRejection(processRejection: DepositLimitsProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    private fun handleTerminalError(processError: DepositLimitsProcessError) {
        showProcessErrorDialog(processError, true)
    }

    /**
     * The cancellation value itself is ignored; any cancellation simply starts a fresh process.
     */
    private fun handleCancellation(cancellation: DepositLimitsProcessCancellation) {
        viewModel.startNewProcess()
    }

    private fun handleNonTerminalError(processError: DepositLimitsProcessError) {
        showProcessErrorDialog(processError, false)
    }

    /**
     * If a state matches none of these four types, nothing changes on screen.
     */
    private fun updateView(viewState: DepositLimitsViewState) {
        if (viewState is DepositLimitsViewState.InitViewState) {
            initProcess()
        } else if (viewState is DepositLimitsViewState.CreateProcessViewState) {
            createProcess(viewState)
        } else if (viewState is DepositLimitsViewState.WaitForCodeViewState) {
            waitForCode(viewState)
        } else if (viewState is DepositLimitsViewState.Completed) {
            showCompleteDialog(viewState.limits)
        }
    }

    private fun initProcess() {
        showLoader(true)
    }

    private fun createProcess(viewState: DepositLimitsViewState.CreateProcessViewState) {
        showLoader(false)

        // A new create-process fragment is built each time this state arrives, unlike waitForCode,
        // which reuses a fragment found by tag.
        showPage(
            DepositLimitsCreateProcessFragment.instantiate(),
            viewState.tag,
            null,
            true
        )
    }

    private fun waitForCode(viewState: DepositLimitsViewState.WaitForCodeViewState) {
        showLoader(false)

        showPage(
            getOrCreateFragmentByTag(viewState.tag) {
                DepositLimitsWaitForCodeFragment.instantiate()
            },
            viewState.tag,
            null,
            false
        )
    }

    // Shows either the loader or the page container, never both
    private fun showLoader(enable: Boolean) {
        // With enable true the container becomes GONE and the loader VISIBLE; with false the
        // reverse. The checks skip assigning a visibility the view already has.
        if (!enable) {
            if (!pageContainer.isVisible) {
                pageContainer.visibility = View.VISIBLE
            }
        } else if (!pageContainer.isGone) {
            pageContainer.visibility = View.GONE
        }

        if (enable) {
            if (!loader.isVisible) {
                loader.visibility = View.VISIBLE
            }
        } else if (!loader.isGone) {
            loader.visibility = View.GONE
        }
    }

    /**
     * isTerminal only affects closing: closing a terminal error dialog starts a new process, while
     * closing a non-terminal one leaves the current process running.
     */
    private fun showProcessErrorDialog(processError: DepositLimitsProcessError, isTerminal: Boolean) {
        pageContainer.hideKeyboard()

        // The when covers the two error types handled here. Simple shows the error's own
        // description, and WrongConfirmationCode shows the remaining attempt count with a retry
        // button.
        val config = when (processError) {
            is DepositLimitsProcessError.Simple -> SimpleMessageContentCreator(
                message = IStringVO.Plain(processError.errorData.getUiDescription(requireActivity())),
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.err)
                    doOnClose = {
                        if (isTerminal) {
                            viewModel.startNewProcess()
                        }
                    }
                    addSimpleDismissButton()
                }.build()
            )
            is DepositLimitsProcessError.WrongConfirmationCode -> SimpleMessageContentCreator(
                message = IStringVO.Resource(
                    R.string.error_wrong_code_attempts_left,
                    processError.checkCodeRemainingAttempts
                ),
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.err)
                    doOnClose = {
                        if (isTerminal) {
                            viewModel.startNewProcess()
                        }
                    }
                    addSimpleDismissButton(IStringVO.Resource(R.string.action_retry))
                }.build()
            )
        }

        router.obtainDialog(config).show()
    }

    private fun showProcessRejectionDialog(processRejection: DepositLimitsProcessRejection) {
        // Despite its name, this holds the activity, which is passed as the dialog's context and
        // used to hide the keyboard.
        val fragment = requireActivity()
        // Shared by the close and dismiss callbacks so that startNewProcess runs at most once per
        // rejection dialog.
        var proceeded = false
        val onProceed = {
            if (!proceeded) {
                proceeded = true
                viewModel.startNewProcess()
            }
        }

        fragment.hideKeyboard()

        val config = SimpleErrorWithContactsContentCreator(
            context = fragment,
            message = IStringVO.Plain(processRejection.message),
            config = DialogContentConfig.Builder().apply {
                title = IStringVO.Resource(R.string.deposit_limits_rejected_title)
                doOnClose = {
                    onProceed.invoke()
                }
                addSimpleDismissButton(IStringVO.Resource(R.string.general_close))
            }.build()
        )

        router.obtainDialog(config).apply {
            // Close and dismiss both call onProceed, so a new process is started whichever way the
            // dialog goes away; a close that also dismisses starts it only once.
            setOnDismissListener { onProceed.invoke() }
            show()

            // Stored so that if the view is destroyed while the dialog is open, onDestroyView
            // dismisses it. That dismissal also goes through onProceed.
            visibleDialog = this
        }
    }

    /**
     * When limits is null, null is passed as the start time. The dialog's proceed action navigates
     * back with router.back() instead of restarting the process.
     */
    private fun showCompleteDialog(limits: DepositLimitsHandle.ProcessState.Limits?) {
        val config = LimitsUpdatedDialogCreator(
            startTimeSeconds = limits?.startTimeMillis,
            dateFormatFactory = dateFormatFactory,
            onProceed = {
                router.back()
            }
        )

        router.obtainDialog(config).apply {
            // Set to non-cancellable, so the dialog goes away through its proceed action or
            // through the dismiss in onDestroyView.
            setCancelable(false)
            show()

            visibleDialog = this
        }
    }
}
