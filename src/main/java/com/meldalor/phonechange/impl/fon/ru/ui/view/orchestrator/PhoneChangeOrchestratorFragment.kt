/*
 * Runs the phone change flow as one host screen that swaps child pages in response to a view
 * model's state stream. Once the view state is restored, it subscribes to the view state, the
 * blocking progress flag and four outcome streams (rejection, non-terminal error, terminal error,
 * cancellation), all bound to the view lifecycle. Page states choose which child page is shown,
 * and completion shows a success dialog. Rejections and errors show dialogs that may start a new
 * process, while cancellation and closing the success dialog go back. onResume starts the process
 * only while no real state exists yet, and the last dialog shown is dismissed when the view is
 * destroyed.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.view.orchestrator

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
import com.meldalor.phonechange.api.ui.data.PhoneChangePayload
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeProcessCancellation
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeProcessError
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeProcessRejection
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState
import com.meldalor.phonechange.impl.fon.ru.R
import com.meldalor.phonechange.impl.fon.ru.ui.view.PhoneChangeCreateProcessFragment
import com.meldalor.phonechange.impl.fon.ru.ui.view.PhoneChangeSendSmsCodeFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PhoneChangeOrchestratorFragment : Hilt_PhoneChangeOrchestratorFragment() {

    /**
     * Returns the injected dispatcher, so dependency injection requests made through this host are
     * served by it.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override val toolbarDividerId = R.id.toolbar_divider

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * The same id is used in createUi to find the container view and by showPage as the place
     * where child pages go.
     */
    override val pageContainerId: Int
        get() = R.id.f_process_orchestrator_page_container

    private lateinit var pageContainer: View
    private lateinit var loader: StyledLoader
    /**
     * Each dialog-showing method reassigns this, so it holds only the most recent dialog, which
     * onDestroyView dismisses.
     */
    private var visibleDialog: IDialog? = null

    /**
     * Inflates without attaching to the container and caches the page container and loader views
     * that hideLoader toggles later.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.f_process_orchestrator, container, false)
        pageContainer = rootView.findViewById(pageContainerId)
        loader = rootView.findViewById(R.id.f_process_orchestrator_loader)
        return rootView
    }

    /**
     * Subscriptions start here, after restoration, and use viewLifecycleOwner, so they stop when
     * the view is destroyed and are created again with a new view.
     */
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

    override fun onResume() {
        super.onResume()

        with (viewModel) {
            // Only a missing or initial state calls continueProcess, so returning to the screen in
            // the middle of the flow does not push the process forward a second time.
            if (viewState.value == null || viewState.value is PhoneChangeViewState.InitViewState) {
                viewModel.continueProcess()
            }
        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps the last dialog, whose callbacks use this fragment's view model
        // and router, from outliving the view.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(title = viewModel.toolbarTitle)
    }

    /**
     * Consecutive states with equal tags are dropped, so if two states in a row both carry tag X,
     * updateView runs once and the page is not rebuilt when only the data inside changes.
     */
    private fun observeViewStateUpdates() {
        viewModel.viewState
            .distinctUntilChanged { old, new -> old.tag == new.tag }
            .observe(viewLifecycleOwner) { viewState ->
                updateView(viewState)
            }
    }

    private fun updateView(viewState: PhoneChangeViewState) {
        // InitViewState has no page of its own, so nothing on screen changes until a later state
        // arrives.
        when (viewState) {
            is PhoneChangeViewState.CreateProcessViewState -> createProcess(viewState)
            is PhoneChangeViewState.SendSmsCodeViewState.Default -> sendSmsCode(viewState)
            is PhoneChangeViewState.SendSmsCodeViewState.Cps -> sendSmsCode(viewState)
            is PhoneChangeViewState.CompletedState -> handleCompletedState(viewState)
            is PhoneChangeViewState.InitViewState -> Unit
        }
    }

    /**
     * The tag names the child fragment, so an existing instance with that tag is used and the
     * factory runs only when none is found.
     */
    private fun createProcess(viewState: PhoneChangeViewState.CreateProcessViewState) {
        hideLoader()
        showPage(
            getOrCreateFragmentByTag(viewState.tag) {
                PhoneChangeCreateProcessFragment.instantiate()
            },
            viewState.tag,
            null,
            allowReuse = true,
        )
    }

    /**
     * Both SendSmsCode variants come here and share one page class, but unlike createProcess they
     * pass allowReuse as false.
     */
    private fun sendSmsCode(viewState: PhoneChangeViewState) {
        hideLoader()
        showPage(
            getOrCreateFragmentByTag(viewState.tag) {
                PhoneChangeSendSmsCodeFragment.instantiate()
            },
            viewState.tag,
            null,
            allowReuse = false,
        )
    }

    /**
     * Shows the page container and removes the loader, and it writes visibility only when the
     * current value differs.
     */
    private fun hideLoader() {
        if (!pageContainer.isVisible) {
            pageContainer.visibility = View.VISIBLE
        }
        if (!loader.isGone) {
            loader.visibility = View.GONE
        }
    }

    /**
     * distinctUntilChanged drops repeated values, so two true values in a row show the blocking
     * dialog only once.
     */
    private fun observeBlockingProgressDialogState() {
        viewModel.isShowingBlockingProgressDialog
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isShowing -> observeBlockingProgressDialogState(isShowing) }
    }

    /**
     * true asks the router to show the blocking progress dialog, and false asks it to hide it.
     */
    private fun observeBlockingProgressDialogState(isShowing: Boolean) = if (isShowing) {
        router.showBlockingProgressDialog()
    } else {
        router.hideBlockingProgressDialog()
    }

    // Показываем отклонение процесса изменения телефона
    private fun handleRejection(processRejection: PhoneChangeProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    private fun handleNonTerminalError(processError: PhoneChangeProcessError) {
        showProcessErrorDialog(processError, isTerminal = false)
    }

    private fun handleTerminalError(processError: PhoneChangeProcessError) {
        showProcessErrorDialog(processError, isTerminal = true)
    }

    // Обрабатываем отмену процесса изменения телефона
    private fun handleCancellation(cancellation: PhoneChangeProcessCancellation) {
        router.back()
    }

    private fun showProcessRejectionDialog(processRejection: PhoneChangeProcessRejection) {

        // A new process starts before the dialog appears, so the retry button only has to dismiss
        // the dialog.
        viewModel.startNewProcess()

        requireActivity().hideKeyboard()
        // Код отклонения 12 — неверный код подтверждения
        val message = when (processRejection.rejectionCode) {
            // Every code other than 12 shows the message carried by the rejection as it is.
            12 -> IStringVO.Resource(R.string.error_wrong_code)
            else -> processRejection.errorMessage
        }

        val messageDialog = SimpleErrorWithContactsContentCreator(
            context = requireActivity(),
            message = message,
            config = DialogContentConfig.build {
                title = IStringVO.Resource(R.string.err)
                addSimpleDismissButton(IStringVO.Resource(R.string.action_retry))
            },
        )
        // The router builds the dialog from the content creator, and the reference is kept so
        // onDestroyView can dismiss it.
        val dialog = router.obtainDialog(messageDialog)
        dialog.show()
        visibleDialog = dialog
    }

    /**
     * Both error kinds use the same error title, but a new process starts on close only when
     * isTerminal is true; otherwise the current step stays and the user can try again.
     */
    private fun showProcessErrorDialog(processError: PhoneChangeProcessError, isTerminal: Boolean) {
        pageContainer.hideKeyboard()
        val messageDialog = when (processError) {
            is PhoneChangeProcessError.WrongConfirmationCode -> SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.error_wrong_code),
                config = DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.err)
                    doOnClose = { if (isTerminal) viewModel.startNewProcess() }
                    addSimpleDismissButton(IStringVO.Resource(R.string.action_retry))
                },
            )
            is PhoneChangeProcessError.Simple -> SimpleMessageContentCreator(
                message = IStringVO.Plain(processError.errorData.getUiDescription(requireContext())),
                config = DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.err)
                    doOnClose = { if (isTerminal) viewModel.startNewProcess() }
                    addSimpleDismissButton()
                },
            )
        }
        val dialog = router.obtainDialog(messageDialog)
        dialog.show()
        visibleDialog = dialog
    }

    /**
     * Closing the success dialog calls router.back, which leaves the flow, so nothing after
     * completion depends on this screen staying open.
     */
    private fun handleCompletedState(state: PhoneChangeViewState.CompletedState) {
        pageContainer.hideKeyboard()
        val messageDialog = router.obtainDialog(
            SimpleMessageContentCreator(
                message = state.message,
                config = DialogContentConfig.build {
                    title = IStringVO.Resource(R.string.general_success)
                    doOnClose = { router.back() }
                    addSimpleDismissButton()
                },
            )
        )

        messageDialog.show()
        visibleDialog = messageDialog
    }

    companion object {
        /**
         * Creates the fragment with the payload attached through addPayload.
         */
        fun instantiate(payload: PhoneChangePayload): PhoneChangeOrchestratorFragment {
            return PhoneChangeOrchestratorFragment().addPayload(payload)
        }
    }
}
