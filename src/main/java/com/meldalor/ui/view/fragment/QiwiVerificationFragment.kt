/*
 * Drives a three-page verification flow in a pager: phone-number entry, SMS code confirmation and
 * passport details. Each step callback from QiwiVerificationHandle.FlowCallback sets the matching
 * page's onNextHandle to forward user input to that step's StateCallback, then switches the page
 * and clears the loading indicators. The terminal callbacks (complete, rejected, cancelled, error,
 * failure) update the view model's verification status, show dialogs or navigate away. setupUi
 * must run before any step callback, because those callbacks use the lateinit page fragments it
 * assigns.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.View

import com.meldalor.R
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.QiwiVerificationHandle
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.tsupis.verification.model.verification_qiwi.SendPassport
import com.meldalor.tsupis.verification.model.verification_qiwi.CreateProcess
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.viewmodel.impl.IVerificationProcessViewModel
import com.meldalor.android.extension.ui.gone

class QiwiVerificationFragment : ProcessFragment<IVerificationProcessViewModel>(), QiwiVerificationHandle.FlowCallback {

    /**
     * The three page fragments are assigned in setupUi; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stepOneFragment: QiwiVerificationOneFragment
    private lateinit var stepTwoFragment: CodeConfirmationFragment
    private lateinit var stepThreeFragment: SignUpQiwiStepThreeFragment

    override val isAccessedForSignedUser: Boolean
        get() = true

    /**
     * Set to false once the user submits a phone number on step one, and read by step three's
     * onSetup to decide whether the rules are shown.
     */
    var shouldShowRules = true

    /**
     * Reads the id stored by instantiate; the safe cast yields null when arguments or the key is
     * absent.
     */
    val processId by lazy { arguments?.getSerializable(PROCESS_ID) as? String }

    companion object {

        private const val PROCESS_ID = "process_id"

        fun instantiate(processId: String?) = QiwiVerificationFragment().apply {
            arguments = Bundle().apply { putString(PROCESS_ID, processId) }
        }

    }

    override fun toolbarParams() = ToolbarParams(getString(R.string.section_verification))

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        this.stepOneFragment = Router.qiwiVerificationOne()
        this.stepTwoFragment = CodeConfirmationFragment.instantiate()
        this.stepThreeFragment = SignUpQiwiStepThreeFragment.instantiate()
        // The list order fixes the page indexes used later: 0 is step one, 1 is code confirmation
        // and 2 is the passport step.
        pagerAdapter = SignUpFragmentAdapter(listOf(
            stepOneFragment,
            stepTwoFragment,
            stepThreeFragment
        ))

        indicator.gone()
    }

    /**
     * Each call replaces the previous handler, so only the latest StateCallback receives the phone
     * number.
     */
    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        stepOneFragment.onNextHandle = { bundle ->
            shouldShowRules = false
            stateCallback.requestNext(CreateProcess(bundle.phoneNumber))
        }
        setPage(0)
        hideLoading()
        hideProgressLoading()
    }

    override fun sendSmsCode(
        processState: QiwiVerificationHandle.ProcessState,
        stateCallback: StateCallback<SendSmsCode>,
        phoneNumber: String?,
        codeLength: Int?,
        canceler: QiwiVerificationHandle.ICanceller,
        error: AbstractProcessState.Error?
    ) {
        stepTwoFragment.apply {
            // The progress indicator stays visible after submission until a later callback hides
            // it, for example onProcessing or the next step callback.
            onNextHandle = { bundle ->
                this@QiwiVerificationFragment.showProgressLoading()
                stateCallback.requestNext(SendSmsCode(bundle.confirmationCode))
            }
            // onSetup only stores a block on the page; it runs when the page itself invokes it.
            onSetup = {
                hideCancelButton()
            }
            onCancelHandle = {
                canceler.cancel()
            }
        }
        // An error from the previous attempt at this step is shown before the page is displayed
        // again, so the user can retry on the same page.
        error?.let { showError(it) }
        hideLoading()
        hideProgressLoading()
        setPage(1)
    }

    override fun sendPassport(
        processState: QiwiVerificationHandle.ProcessState,
        stateCallback: StateCallback<SendPassport>,
        verificationLevel: String?,
        canceler: QiwiVerificationHandle.ICanceller,
        error: AbstractProcessState.Error?
    ) {
        stepThreeFragment.apply {
            onNextHandle = { bundle ->
                this@QiwiVerificationFragment.showProgressLoading()
                stateCallback.requestNext(SendPassport(bundle.passportDetails, bundle.timestamp))
            }
            onCancelHandle = {
                canceler.cancel()
            }
            // Copies the flag at setup time; if step one was submitted in this fragment instance,
            // shouldShowRules is false and step three hides the rules.
            onSetup = {
                hideCancelButton()
                showRules = this@QiwiVerificationFragment.shouldShowRules
            }
        }
        error?.let { showError(it) }
        hideLoading()
        hideProgressLoading()
        setPage(2)
    }

    override fun onComplete(processState: QiwiVerificationHandle.ProcessState) {
        // The !! throws if the process state carries no id. The status becomes
        // WaitsForVerification before the dialog appears, and either button then changes it to Ok.
        viewModel.updateUserVerification(VerificationStatusDTO.WaitsForVerification(processState.processId!!))
        // The dialog is not cancelable, so one of the two buttons must be chosen. The deposit
        // button first goes back and then opens the payment screen, tagged with QiwiVerification
        // as its source.
        dialogFactory.create(
            DialogAttributes.withMessage(
                title = baseActivity.getString(R.string.general_success),
                content = baseActivity.getString(R.string.verification_qiwi_success),
                isCancelable = false,
                buttons = listOf(
                    DialogAttributes.Button(
                        label = baseActivity.getString(R.string.make_deposit),
                        handler = {
                            viewModel.updateUserVerification(VerificationStatusDTO.Ok())
                            navigatorView.goBack()
                            navigatorView.showPaymentFacilities(PaymentFormFragment.Companion.From.QiwiVerification)
                        }
                    ),
                    DialogAttributes.Button(
                        label = baseActivity.getString(R.string.general_close),
                        handler = {
                            viewModel.updateUserVerification(VerificationStatusDTO.Ok())
                            navigatorView.showDefaultPage()
                        }

                    )
                )
            )
        ).show()
    }

    /**
     * Unlike the other terminal callbacks, this leaves the verification status unchanged and only
     * reports the exception.
     */
    override fun onFailure(failure: Throwable) {
        hideLoading()
        hideProgressLoading()
        dialogFactory.create(
            DialogAttributes.fromError(
                errorData = ErrorData.fromException(failure),
                context = baseActivity
            )
        ).show()
    }

    /**
     * When the process state offers no rejection message, the generic failed-verification text is
     * used. Retry starts a new process through the view model.
     */
    override fun onRejected(processState: QiwiVerificationHandle.ProcessState) {
        hideLoading()
        hideProgressLoading()
        dialogFactory.create(
            DialogAttributes.withMessage(
                title = baseActivity.getString(R.string.error_verification_rejected),
                content = processState.suggestedRejectionMessage ?: baseActivity.getString(R.string.error_verification_failed),
                isCancelable = false,
                buttons = listOf(
                    DialogAttributes.Button(
                        label = baseActivity.getString(R.string.action_retry),
                        handler = { viewModel.startNewProcess() }
                    )
                )
            )
        ).show()
    }

    /**
     * Replaces the small progress indicator with the full loading view while the server handles
     * the step.
     */
    override fun onProcessing(processState: QiwiVerificationHandle.ProcessState) {
        hideProgressLoading()
        showLoading()
    }

    /**
     * Starts a new process and resets the status to HasNoProcess before navigating back to the
     * "BEFORE_VERIFICATION" entry.
     */
    override fun onCancelled(processState: QiwiVerificationHandle.ProcessState) {
        hideLoading()
        hideProgressLoading()
        viewModel.startNewProcess()

        viewModel.updateUserVerification(VerificationStatusDTO.HasNoProcess())
        navigatorView.goBack("BEFORE_VERIFICATION")
    }

    override fun onError(processState: QiwiVerificationHandle.ProcessState) {
        hideLoading()
        hideProgressLoading()
        // A terminal error gets a dialog whose OK button starts a new process. Otherwise lastError
        // is shown with a button that has no handler, and the !! throws if lastError is also null.
        // A null UI message becomes empty content.
        processState.terminalError?.let { error ->
            dialogFactory.create(
                DialogAttributes.withMessage(
                    title = baseActivity.getString(R.string.err),
                    content = error.retrieveUiErrorMessage() ?: "",
                    isCancelable = false,
                    buttons = listOf(
                        DialogAttributes.Button(
                            label = baseActivity.getString(R.string.general_ok),
                            handler = { viewModel.startNewProcess() }
                        )
                    )
                )
            ).show()
        } ?: dialogFactory.create(
            DialogAttributes.withMessage(
                title = baseActivity.getString(R.string.err),
                content = processState.lastError!!.retrieveUiErrorMessage() ?: "",
                isCancelable = false,
                buttons = listOf(
                    DialogAttributes.Button(
                        label = baseActivity.getString(R.string.general_ok)
                    )
                )
            )
        ).show()
    }

}
