/*
 * Runs the passport data completion flow. It reads a payload from the fragment arguments, watches
 * the view model's view state and turns each kind of state into either a view model call or a
 * child page placed in the page container. It also watches the rejection, error, cancellation and
 * blocking progress streams and turns them into dialogs or routing events. Observers are
 * registered in onViewStateRestored, and onResume then starts the process while there is no state
 * yet or it is still in its init state. The pageContainer, loader and visibleDialog fields are
 * shared across these steps, and onDestroyView closes any stored dialog.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.meldalor.R
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.visible
import com.meldalor.core.ui.dialog.DialogAttributes
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.ui.view.custom.view.StyledLoader
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.util.extensions.distinctUntilChanged
import com.meldalor.core.vo.StringVO
import com.meldalor.process.ident.identprocess.common.ui.view.orchestrator.IdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.data.PassportDataCompletionPayload
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionProcessingFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionCancellation
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionProcessError
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionProcessRejection
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.utils.KeyboardHelper
import com.meldalor.core.util.extensions.argOrThrow
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.data.PassportDataCompletionCompletePayload
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionSendPassportDataFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionCompleteFragment

class PassportDataCompletionOrchestratorFragment :
    IdentOrchestratorFragment<IPassportDataCompletionOrchestratorViewModel>() {

    // region: instantiation
    companion object {
        /**
         * instantiate writes the payload under this key and argOrThrow reads it back, so both must
         * use the same key.
         */
        private const val KEY_PAYLOAD = "payload"

        /**
         * The payload goes into the arguments bundle, which Android restores when the fragment is
         * recreated. bundleOf throws for value types a Bundle cannot hold.
         */
        fun instantiate(payload: PassportDataCompletionPayload) =
            PassportDataCompletionOrchestratorFragment().apply {
                arguments = bundleOf(
                    KEY_PAYLOAD to payload
                )
            }
    }
    // endregion

    // region: properties

    val payload: PassportDataCompletionPayload by argOrThrow(KEY_PAYLOAD)
    /**
     * The same id is used to find the container view in createUi and to look up the current child
     * page in handleBackPressed.
     */
    override val pageContainerId: Int
        get() = R.id.f_process_orchestrator_page_container
    override val toolbarDividerId: Int?
        get() = R.id.toolbar_divider
    /**
     * Both views are assigned in createUi, so showLoader must not run before the view exists.
     */
    private lateinit var pageContainer: View
    private lateinit var loader: StyledLoader

    /**
     * Only the rejection dialog is stored here. Error dialogs are not tracked.
     */
    private var visibleDialog: IDialog? = null

    // endregion

    // region: creation

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the framework attaches the returned view itself.
        val fragmentView = inflater.inflate(R.layout.f_process_orchestrator, container, false)

        pageContainer = fragmentView.findViewById(pageContainerId)
        loader = fragmentView.findViewById(R.id.f_process_orchestrator_loader)

        return fragmentView
    }

    // endregion

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The observers are bound to viewLifecycleOwner, so each new view gets its own set and
        // they are removed when that view is destroyed.
        observeViewStateUpdates()
        observeBlockingProgressDialogState()

        viewModel.processRejection.observe(viewLifecycleOwner, ::handleRejection)
        viewModel.processNonTerminalError.observe(viewLifecycleOwner, ::handleNonTerminalError)
        viewModel.processTerminalError.observe(viewLifecycleOwner, ::handleTerminalError)
        viewModel.processCancellation.observe(viewLifecycleOwner, ::handleCancellation)
    }

    override fun onResume() {
        super.onResume()

        // For example, on the first resume the state is null and continueProcess runs. On a later
        // resume with SendPassportDataViewState, nothing is restarted.
        if (viewModel.viewState.value == null
            || viewModel.viewState.value is PassportDataCompletionViewState.InitViewState
        ) {
            viewModel.continueProcess()
        }
    }

    override fun handleBackPressed(): Boolean {
        // Back handling goes to the page currently in the container. If there is no page, or it is
        // not a BaseFragment, the method returns false and the caller handles the press.
        val currentFragment = childFragmentManager.findFragmentById(pageContainerId) as? BaseFragment<*>

        return currentFragment?.handleBackPressed()
            ?: false
    }

    // region: setup observers

    private fun observeViewStateUpdates() {
        viewModel.viewState
            // only a change of the state kind triggers a view update
            .distinctUntilChanged { previous, current -> previous::class == current::class }
            .observe(viewLifecycleOwner) { updateView(it) }
    }

    private fun observeBlockingProgressDialogState() {
        // Repeated equal values are dropped, so the router is asked to show or hide the progress
        // dialog only when the flag flips.
        viewModel.isShowingBlockingProgressDialog
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isShowingDialog ->
                if (isShowingDialog) {
                    router.showBlockingProgressDialog()
                } else {
                    router.hideBlockingProgressDialog()
                }
            }
    }

    // endregion

    private fun handleRejection(processRejection: PassportDataCompletionProcessRejection) {
        showProcessRejectionDialog(processRejection)
    }

    private fun handleTerminalError(processError: PassportDataCompletionProcessError) {
        showProcessErrorDialog(processError, true)
    }

    private fun handleNonTerminalError(processError: PassportDataCompletionProcessError) {
        showProcessErrorDialog(processError, false)
    }

    private fun handleCancellation(cancellation: PassportDataCompletionCancellation) {
        // The cancellation value is not inspected. Every cancellation is routed as a back press.
        viewModel.acceptRoutingEvent(IdentRoutingEvent.BackPressed)
    }

    private fun updateView(viewState: PassportDataCompletionViewState) {
        // ensureExhaustive is called on the result, which makes the when an expression that must
        // yield a value for every branch.
        when (viewState) {
            is PassportDataCompletionViewState.InitViewState -> initProcess(viewState)
            is PassportDataCompletionViewState.CreateProcessViewState -> createProcess(viewState)
            is PassportDataCompletionViewState.SendPassportDataViewState -> sendPassportData(viewState)
            is PassportDataCompletionViewState.ProcessingViewState -> showProcessing(viewState)
            is PassportDataCompletionViewState.CompleteViewState -> showComplete(viewState)
        }.ensureExhaustive()
    }

    private fun initProcess(viewState: PassportDataCompletionViewState.InitViewState) {
        // Hiding the loader also reveals the page container, even though no page has been placed
        // yet.
        showLoader(false) // TODO: should we show loader only if we have no process id
    }

    private fun createProcess(viewState: PassportDataCompletionViewState.CreateProcessViewState) {
        // This state only triggers createProcess. The next page appears when the view model emits
        // a new state.
        viewModel.createProcess()
    }

    private fun sendPassportData(viewState: PassportDataCompletionViewState.SendPassportDataViewState) {
        showLoader(false)

        showPage(
            getOrCreateFragmentByTag(viewState.tag) {
                PassportDataCompletionSendPassportDataFragment.instantiate()
            },
            viewState.tag,
            null,
            false
        )
    }

    private fun showProcessing(viewState: PassportDataCompletionViewState.ProcessingViewState) {
        showLoader(false)
        // Unlike the other pages, a new processing fragment is created every time this state kind
        // arrives.
        showPage(
            PassportDataCompletionProcessingFragment.instantiate(),
            viewState.tag,
            null,
            false
        )
    }

    private fun showComplete(viewState: PassportDataCompletionViewState.CompleteViewState) {
        showLoader(false)

        showPage(
            getOrCreateFragmentByTag(viewState.tag) {
                // The complete page receives the state's identLevelLimitationsState through its
                // payload.
                PassportDataCompletionCompleteFragment.instantiate(
                    payload = PassportDataCompletionCompletePayload(viewState.identLevelLimitationsState)
                )
            },
            viewState.tag,
            null,
            false
        )
    }

    /**
     * Only one of the container and the loader is shown at a time. With enable true the container
     * is gone and the loader is visible, and with false it is the reverse. The checks skip calls
     * that would not change anything.
     */
    private fun showLoader(enable: Boolean) {
        if (enable) {
            if (pageContainer.isGone.not()) pageContainer.gone()

            if (loader.isVisible.not()) loader.visible()
        } else {
            if (pageContainer.isVisible.not()) pageContainer.visible()

            if (loader.isGone.not()) loader.gone()
        }
    }

    /**
     * Only the Simple error variant is handled. isTerminal decides whether closing the dialog also
     * ends the flow.
     */
    private fun showProcessErrorDialog(processError: PassportDataCompletionProcessError, isTerminal: Boolean) {
        when (processError) {
            is PassportDataCompletionProcessError.Simple -> {
                dialogFactory.create(
                    DialogAttributes.fromError(
                        title = requireContext().getString(R.string.err),
                        processError.errorData.getUiDescription(requireContext()),
                        buttons = listOf(
                            DialogAttributes.Button(
                                getString(R.string.general_ok),
                                {
                                    // For a terminal error, OK sends
                                    // ReturnFromPassportDataCompletionProcess. For a non-terminal
                                    // error, OK just closes the dialog and the current page stays.
                                    if (isTerminal) terminateProcess()
                                }
                            )
                        )
                    )
                ).show()
            }
        }
    }

    private fun showProcessRejectionDialog(processRejection: PassportDataCompletionProcessRejection) {
        val parent = requireActivity()
        // The keyboard is hidden first so it does not stay open over the dialog.
        KeyboardHelper.hideKeyboard(parent)

        val contentCreator = SimpleErrorWithContactsContentCreator(
            context = parent,
            message = StringVO.Plain(processRejection.message),
            config = DialogContentConfig.build {
                title = StringVO.Resource(R.string.error_verification_rejected)

                // Closing through the dialog content leaves the flow, just as dismissal does
                // through the listener below.
                doOnClose = {
                    terminateProcess()
                }

                addSimpleDismissButton(StringVO.Resource(R.string.general_close))
            }
        )

        val dialog = router.obtainDialog(contentCreator)
        // Any dismissal of the rejection dialog ends the flow. A rejection has no path that stays
        // in the process.
        dialog.setOnDismissListener { terminateProcess() }
        dialog.show()

        // The dialog is kept so onDestroyView can close it together with the view.
        visibleDialog = dialog
    }

    /**
     * This is the single exit used by terminal errors and rejections. It is internal, so code
     * elsewhere in the module can also end the flow.
     */
    internal fun terminateProcess() {
        viewModel.acceptRoutingEvent(IdentRoutingEvent.ReturnFromPassportDataCompletionProcess)
    }

    override fun onBackstackMessageReceived(bundle: Bundle) {
        // Messages are forwarded to the current child page, if there is one. With no current page
        // they are dropped.
        currentFragment?.onBackstackMessageDispatched(bundle)
    }

    override fun onDestroyView() {
        // A stored rejection dialog is dismissed before the view goes away so it does not outlive
        // the view.
        visibleDialog?.dismiss()

        super.onDestroyView()
    }
}
