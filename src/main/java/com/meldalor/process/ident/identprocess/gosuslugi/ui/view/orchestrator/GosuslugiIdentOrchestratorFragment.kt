/*
 * Runs the Gosuslugi identification flow inside one host fragment: it inflates a container with a
 * loader, watches the view model's view state and swaps a child page fragment into the container
 * for each state. Separate streams for rejection, terminal and non-terminal errors and
 * cancellation become dialogs or routing events. A boolean stream shows or hides a blocking
 * progress dialog through the router. The flow is started from onResume only while the view model
 * has no state or is still in InitViewState. Error and rejection dialogs leave the flow through
 * terminateProcess, which sends a routing event instead of removing the fragment itself.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator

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
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.util.extensions.distinctUntilChanged
import com.meldalor.core.vo.StringVO
import com.meldalor.process.ident.identprocess.common.ui.view.orchestrator.IdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.data.GosuslugiIdentPayload
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentCompleteFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentPendingIdentFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentProcessingFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendIdentResultFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendPassportDataFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendSmsCodeFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentCancellation
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentProcessError
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentProcessRejection
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.utils.KeyboardHelper
import com.meldalor.process.ident.identprocess.gosuslugi.ui.data.GosuslugiIdentCompletePayload
import com.meldalor.core.util.extensions.argOrThrow

/**
 * Представление управляющего фрагмента сценария идентификации в Госуслугах.
 */
class GosuslugiIdentOrchestratorFragment : IdentOrchestratorFragment<IGosuslugiIdentOrchestratorViewModel>() {

    /** Payload фрагмента. */
    val payload: GosuslugiIdentPayload by argOrThrow(KEY_PAYLOAD)

    /**
     * This id is used both to find the page container view in createUi and to look up the current
     * child page in handleBackPressed, so the layout view and the fragment host must be the same
     * view.
     */
    override val pageContainerId = R.id.f_process_orchestrator_page_container
    override val toolbarDividerId: Int? = R.id.toolbar_divider
    /**
     * Both views are lateinit and set only in createUi, so showLoader must not run before the view
     * is created.
     */
    private lateinit var loader: StyledLoader
    private lateinit var pageContainer: View
    /**
     * Holds only the rejection dialog, so onDestroyView can dismiss it; error dialogs from
     * showProcessErrorDialog are not kept here.
     */
    private var visibleDialog: IDialog? = null

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.f_process_orchestrator, container, false).apply {
                // The container is looked up through pageContainerId, so changing that override
                // also changes which view showLoader hides and shows.
                pageContainer = findViewById(pageContainerId)
                loader = findViewById(R.id.f_process_orchestrator_loader)
            }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Every observer is bound to viewLifecycleOwner, so each recreated view registers a fresh
        // set and the old ones are removed along with the old view.
        observeViewStateUpdates()
        observeBlockingProgressDialogState()
        viewModel.processRejection.observe(viewLifecycleOwner) { handleRejection(it) }
        viewModel.processNonTerminalError.observe(viewLifecycleOwner) { handleNonTerminalError(it) }
        viewModel.processTerminalError.observe(viewLifecycleOwner) { handleTerminalError(it) }
        viewModel.processCancellation.observe(viewLifecycleOwner) { handleCancellation(it) }
    }

    /**
     * Resuming after the flow has moved on must not restart it: with a state such as
     * SendSmsCodeViewState, takeIf gives null and continueProcess is skipped.
     */
    override fun onResume() {
        super.onResume()
        viewModel.takeIf { it.viewState.value == null || it.viewState.value is GosuslugiIdentViewState.InitViewState }
                ?.continueProcess()
    }

    /**
     * Back is handed to the page currently in the container; if there is no page or it is not a
     * BaseFragment, false is returned and the press is not consumed here.
     */
    override fun handleBackPressed(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(pageContainerId) as? BaseFragment<*>
        return currentFragment?.handleBackPressed() ?: false
    }

    /**
     * States equal by equals to the previous one are dropped, so re-emitting the same state does
     * not rebuild the current page.
     */
    private fun observeViewStateUpdates() {
        viewModel.viewState
                .distinctUntilChanged { oldState, newState -> oldState == newState }
                .observe(viewLifecycleOwner) { updateView(it) }
    }

    /**
     * Only changes of the flag reach the router, so repeated true values do not ask for the
     * blocking dialog again.
     */
    private fun observeBlockingProgressDialogState() {
        viewModel.isShowingBlockingProgressDialog
                .distinctUntilChanged()
                .observe(viewLifecycleOwner) { isShow ->
                    if (isShow) router.showBlockingProgressDialog() else router.hideBlockingProgressDialog()
                }
    }

    // region process handling
    private fun handleRejection(processRejection: GosuslugiIdentProcessRejection) {
        // Rejections always end in terminateProcess once the dialog closes, whatever the user
        // presses.
        showProcessRejectionDialog(processRejection)
    }

    /**
     * The terminal flag only changes what the OK button does: terminal errors leave the flow,
     * non-terminal ones just close the dialog.
     */
    private fun handleTerminalError(processError: GosuslugiIdentProcessError) =
            showProcessErrorDialog(processError, true)

    private fun handleNonTerminalError(processError: GosuslugiIdentProcessError) =
            showProcessErrorDialog(processError, false)

    /**
     * Cancellation is routed as a back press, not as ReturnFromGosuslugiProcess; the cancellation
     * value itself is not read.
     */
    private fun handleCancellation(processCancellation: GosuslugiIdentCancellation) {
        viewModel.acceptRoutingEvent(IdentRoutingEvent.BackPressed)
    }
    // endregion

    // region view state handling
    private fun updateView(viewState: GosuslugiIdentViewState) = when (viewState) {
        is GosuslugiIdentViewState.InitViewState -> initProcess(viewState)
        is GosuslugiIdentViewState.CreateProcessViewState -> createProcess(viewState)
        is GosuslugiIdentViewState.SendSmsCodeViewState -> sendSmsCode(viewState)
        is GosuslugiIdentViewState.SendIdentResultViewState -> sendIdentResult(viewState)
        is GosuslugiIdentViewState.SendPassportDataDataViewState -> sendPassportData(viewState)
        is GosuslugiIdentViewState.PendingIdentViewState -> showPendingIdent(viewState)
        is GosuslugiIdentViewState.ProcessingViewState -> showProcessing(viewState)
        is GosuslugiIdentViewState.CompleteViewState -> showComplete(viewState)
    }.ensureExhaustive()

    /**
     * Init shows no page of its own, only makes the container visible and hides the loader.
     */
    private fun initProcess(viewState: GosuslugiIdentViewState.InitViewState) {
        showLoader(false)
    }

    /**
     * This state draws nothing; the fragment only reacts by asking the view model to create the
     * process.
     */
    private fun createProcess(@Suppress("UNUSED_PARAMETER") viewState: GosuslugiIdentViewState.CreateProcessViewState) {
        viewModel.createProcess()
    }

    /**
     * Each page method below first makes the container visible, then shows the page for the
     * state's tag.
     */
    private fun sendSmsCode(viewState: GosuslugiIdentViewState.SendSmsCodeViewState) {
        showLoader(false)

        // A page already held under this tag is looked up first, so a state that comes back again
        // shows that page instead of only building a new one.
        showPage(
                getOrCreateFragmentByTag(viewState.tag) { GosuslugiIdentSendSmsCodeFragment.instantiate() },
                viewState.tag,
                null,
                false
        )
    }

    private fun sendIdentResult(viewState: GosuslugiIdentViewState.SendIdentResultViewState) {
        showLoader(false)

        showPage(
                getOrCreateFragmentByTag(viewState.tag) { GosuslugiIdentSendIdentResultFragment.instantiate() },
                viewState.tag,
                null,
                false
        )
    }

    private fun sendPassportData(viewState: GosuslugiIdentViewState.SendPassportDataDataViewState) {
        showLoader(false)

        showPage(
                getOrCreateFragmentByTag(viewState.tag) { GosuslugiIdentSendPassportDataFragment.instantiate() },
                viewState.tag,
                null,
                false
        )
    }

    private fun showPendingIdent(viewState: GosuslugiIdentViewState.PendingIdentViewState) {
        showLoader(false)

        showPage(
                getOrCreateFragmentByTag(viewState.tag) { GosuslugiIdentPendingIdentFragment.instantiate() },
                viewState.tag,
                null,
                false
        )
    }

    /**
     * Unlike the other pages, the processing page is always built anew rather than looked up by
     * tag.
     */
    private fun showProcessing(viewState: GosuslugiIdentViewState.ProcessingViewState) {
        showLoader(false)

        showPage(
                GosuslugiIdentProcessingFragment.instantiate(),
                viewState.tag,
                null,
                false
        )
    }

    private fun showComplete(viewState: GosuslugiIdentViewState.CompleteViewState) {
        showLoader(false)

        // The complete page gets the state's limitationsState wrapped in its own payload.
        showPage(
                getOrCreateFragmentByTag(viewState.tag) { GosuslugiIdentCompleteFragment.instantiate(GosuslugiIdentCompletePayload(viewState.limitationsState)) },
                viewState.tag,
                null,
                false
        )
    }

    /**
     * Visibility is written only when it differs, so a repeated call changes nothing: with enable
     * false and the container already visible, only the loader is touched if it is not yet gone.
     */
    private fun showLoader(enable: Boolean) {
        if (enable) {
            if (!pageContainer.isGone) pageContainer.visibility = View.GONE
            if (!loader.isVisible) loader.visibility = View.VISIBLE
        } else {
            if (!pageContainer.isVisible) pageContainer.visibility = View.VISIBLE
            if (!loader.isGone) loader.visibility = View.GONE
        }
    }
    // endregion

    // region dialogs
    private fun showProcessErrorDialog(processError: GosuslugiIdentProcessError, isTerminal: Boolean) {
        // Only Gosuslugi errors produce a dialog; any other error type passes through with nothing
        // shown.
        if (processError is GosuslugiIdentProcessError.Gosuslugi) {
            dialogFactory
                    .create(
                            DialogAttributes.fromError(
                                    title = requireContext().getString(R.string.err),
                                    processError.errorData.getUiDescription(requireContext()),
                                    listOf(
                                            DialogAttributes.Button(
                                                    getString(R.string.general_ok),
                                                    { if (isTerminal) terminateProcess() }
                                            )
                                    )
                            )
                    )
                    .show()
        }
    }


    private fun showProcessRejectionDialog(processRejection: GosuslugiIdentProcessRejection) {
        // The keyboard is hidden first, using the same activity that then serves as the dialog's
        // context.
        val activity = requireActivity().apply { KeyboardHelper.hideKeyboard(this) }

        val dialogConfig = DialogContentConfig.Builder().apply {
            setTitle(StringVO.Resource(R.string.error_verification_rejected))
            // Both the close action here and the dismiss listener below lead to terminateProcess,
            // and the retry button only dismisses, so this dialog has no path that keeps the flow
            // going.
            setDoOnClose { terminateProcess() }
            addSimpleDismissButton(StringVO.Resource(R.string.action_retry))
        }.build()

        // The dialog is kept in visibleDialog so it can be dismissed together with the view.
        visibleDialog = router.obtainDialog(
                SimpleErrorWithContactsContentCreator(
                        context = activity,
                        StringVO.Plain(processRejection.message),
                        dialogConfig
                )
        ).apply {
            setOnDismissListener { terminateProcess() }
        }.also { it.show() }
    }
    // endregion

    /**
     * Завершение процесса идентификации.
     */
    internal fun terminateProcess() {
        // Internal so classes in the same module can end the flow through the same routing event.
        viewModel.acceptRoutingEvent(IdentRoutingEvent.ReturnFromGosuslugiProcess)
    }

    /**
     * Backstack messages reach only the page now shown; with no current page they are dropped.
     */
    override fun onBackstackMessageReceived(bundle: Bundle) {
        // Пробрасываем сообщение из бэкстека на текущую страницу, если она есть
        currentFragment?.onBackstackMessageDispatched(bundle)
    }

    override fun onDestroyView() {
        // The rejection dialog is dismissed before the view goes away so it does not outlive the
        // view it was shown for.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {

        private const val KEY_PAYLOAD = "payload"

        /**
         * Создать фрагмент.
         *
         * @param payload payload фрагмента
         */
        fun instantiate(
                payload: GosuslugiIdentPayload,
        ): GosuslugiIdentOrchestratorFragment {
            // The payload property reads back this same key, so creating the fragment through
            // instantiate is what puts its argument in place.
            return GosuslugiIdentOrchestratorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAYLOAD, payload)
                }
            }
        }
    }
}
