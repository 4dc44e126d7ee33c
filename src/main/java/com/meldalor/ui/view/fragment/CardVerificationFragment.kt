/*
 * Runs a three-page card verification flow in a pager and responds to callbacks from
 * CardVerificationHandle. createUi creates the three step fragments and stores them in lateinit
 * fields. Each later step callback (createProcess, sendSmsCode, sendPassport) binds that step's
 * handlers to the StateCallback it receives, so createUi must run before any of these callbacks.
 * The end-state callbacks hide the loading indicators, update the user's verification status
 * through the view model, and then show a dialog or navigate back.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.CardVerificationHandle
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.tsupis.verification.model.card_verification.SendPassport
import com.meldalor.tsupis.verification.model.card_verification.CreateProcess
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.viewmodel.impl.IVerificationProcessViewModel

class CardVerificationFragment : ProcessFragment<IVerificationProcessViewModel>(),
    CardVerificationHandle.FlowCallback {

    companion object {
        private const val PROCESS_ID = "process_id"

        /**
         * Puts processId into the arguments bundle under PROCESS_ID; a null id is stored as-is.
         */
        fun instantiate(
            processId: String?
        ) = CardVerificationFragment().apply {
            val args = Bundle()
            args.putString(PROCESS_ID, processId)
            arguments = args
        }
    }

    /**
     * Read with getSerializable and a safe cast, so missing arguments or a non-String value give
     * null; being lazy, the value is fixed at first access.
     */
    val processId by lazy { arguments?.getSerializable(PROCESS_ID) as? String }

    /**
     * Assigned only in createUi; touching these before createUi runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stepOneFragment: CardVerificationOneFragment
    private lateinit var stepTwoFragment: CodeConfirmationFragment
    private lateinit var stepThreeFragment: SignUpQiwiStepThreeFragment

    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(getString(R.string.section_verification))
    }

    override val isAccessedForSignedUser: Boolean
        get() = true

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val result = super.createUi(inflater, container, savedInstanceState)

        // List order sets the page indices used by setPage: 0 is step one, 1 is code confirmation,
        // 2 is step three.
        val fragments = listOf(
            Router.cardVerificationOne().also { stepOneFragment = it },
            CodeConfirmationFragment.instantiate().also { stepTwoFragment = it },
            SignUpQiwiStepThreeFragment.instantiate().also { stepThreeFragment = it }
        )
        pagerAdapter = SignUpFragmentAdapter(fragments)

        return result
    }

    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        with(stepOneFragment) {
            // Replaces any earlier handler on step one, so the latest StateCallback receives the
            // phone and card number as a CreateProcess request.
            onNextHandle = { data ->
                stateCallback.requestNext(
                    CreateProcess(
                        data.phoneNumber,
                        data.cardNumber
                    )
                )
            }
        }

        // Unlike the later steps, this step takes no error argument, so it only shows page 0 and
        // clears both indicators.
        setPage(0)
        hideLoading()
        hideProgressLoading()
    }

    override fun sendSmsCode(
        processState: CardVerificationHandle.ProcessState,
        stateCallback: StateCallback<SendSmsCode>,
        phoneNumber: String?,
        codeLength: Int?,
        canceler: CardVerificationHandle.ICanceller,
        error: AbstractProcessState.Error?
    ) {
        with(stepTwoFragment) {
            // The progress indicator stays visible until a later callback hides it, for example
            // onProcessing or the next step's setup.
            onNextHandle = { data ->
                showProgressLoading()
                stateCallback.requestNext(SendSmsCode(data.confirmationCode))
            }
            onSetup = {
                hideCancelButton()
            }
            // Cancelling goes through the canceler handed in for this step, not through the
            // fragment's own navigation.
            onCancelHandle = {
                canceler.cancel()
            }
        }

        // An error from the previous attempt is shown before page 1 is displayed again, so the
        // user stays on the code page and can retry.
        if (error != null)
            showError(error)

        hideLoading()
        hideProgressLoading()
        setPage(1)
    }

    override fun sendPassport(
        processState: CardVerificationHandle.ProcessState,
        stateCallback: StateCallback<SendPassport>,
        canceler: CardVerificationHandle.ICanceller,
        error: AbstractProcessState.Error?
    ) {
        with(stepThreeFragment) {
            onNextHandle = { data ->
                showProgressLoading()
                stateCallback.requestNext(
                    SendPassport(
                        data.passportDetails,
                        data.timestamp
                    )
                )
            }
            onSetup = {
                hideCancelButton()
                showRules = shouldShowRules
            }
            onCancelHandle = {
                canceler.cancel()
            }
        }

        if (error != null)
            showError(error)

        hideLoading()
        hideProgressLoading()
        setPage(2)
    }

    private var shouldShowRules = true

    override fun onComplete(processState: CardVerificationHandle.ProcessState) {
        // The !! throws if the completed state has no processId; the stored status carries that
        // id.
        viewModel.updateUserVerification(VerificationStatusDTO.WaitsForVerification(processState.processId!!))
        dialogFactory.create(
            DialogAttributes.withMessage(
                title = baseActivity.getString(R.string.general_success),
                content = baseActivity.getString(R.string.verification_card_success),
                isCancelable = false,
                buttons = listOf(
                    DialogAttributes.Button(baseActivity.getString(R.string.general_close),
                        {
                            // Because the dialog is not cancelable, this button is its only exit
                            // and returns to the default page.
                            this.navigatorView.showDefaultPage()
                        })
                )
            )
        ).show()
    }

    override fun onFailure(failure: Throwable) {
        hideLoading()
        hideProgressLoading()
        // The Throwable is mapped through ErrorData.fromException, so any exception type reaches
        // the user as a standard error dialog.
        dialogFactory.create(
            DialogAttributes.fromError(
                baseActivity,
                ErrorData.fromException(failure)
            )
        ).show()
    }

    override fun onRejected(processState: CardVerificationHandle.ProcessState) {
        hideLoading()
        hideProgressLoading()
        viewModel.updateUserVerification(VerificationStatusDTO.HasNoProcess())
        // Uses the state's suggested rejection message when one exists, otherwise the generic
        // failure text; Retry starts a new process.
        dialogFactory.create(
            DialogAttributes.withMessage(
                title = baseActivity.getString(R.string.error_verification_rejected),
                content = processState.suggestedRejectionMessage
                    ?: baseActivity.getString(R.string.error_verification_failed),
                isCancelable = false,
                buttons = listOf(
                    DialogAttributes.Button(
                        baseActivity.getString(R.string.action_retry),
                        { viewModel.startNewProcess() })
                )
            )
        ).show()
    }

    /**
     * Replaces the small progress indicator with the full loading view while the process is being
     * handled.
     */
    override fun onProcessing(processState: CardVerificationHandle.ProcessState) {
        hideProgressLoading()
        showLoading()
    }

    override fun onCancelled(processState: CardVerificationHandle.ProcessState) {
        hideLoading()
        hideProgressLoading()
        // The status is reset before a new process starts, and the navigator then goes back to the
        // entry marked "BEFORE_VERIFICATION".
        viewModel.updateUserVerification(VerificationStatusDTO.HasNoProcess())
        viewModel.startNewProcess()
        navigatorView.goBack("BEFORE_VERIFICATION")
    }

    override fun onError(state: CardVerificationHandle.ProcessState?) {
        // The !! makes a null state throw here instead of showing a dialog.
        val processState = state!!
        hideLoading()
        hideProgressLoading()
        // A terminal error gets a dialog whose OK button restarts the process; a null message
        // gives empty content.
        processState.terminalError?.let {
            dialogFactory.create(
                DialogAttributes.withMessage(
                    title = baseActivity.getString(R.string.err),
                    content = it.retrieveUiErrorMessage() ?: "",
                    isCancelable = false,
                    buttons = listOf(
                        DialogAttributes.Button(baseActivity.getString(R.string.general_ok),
                            {
                               viewModel.startNewProcess()
                            })
                    )
                )
            ).show()
        } ?: run {
            // With no terminal error, lastError must be non-null or !! throws; this OK button only
            // closes the dialog and leaves the current step in place.
            dialogFactory.create(
                DialogAttributes.withMessage(
                    title = baseActivity.getString(R.string.err),
                    content = processState.lastError!!.retrieveUiErrorMessage() ?: "",
                    isCancelable = false,
                    buttons = listOf(
                        DialogAttributes.Button(baseActivity.getString(R.string.general_ok))
                    )
                )
            ).show()
        }
    }
}
