/*
 * Runs a multi-step sign-up by answering the registration handle's flow callbacks. Each step
 * callback builds a page, wires its handlers to send the user's input back through that step's
 * StateCallback, and puts the page in a pager: the details page (with or without captcha) at index
 * 0 and the SMS code page at index 1. The outcome callbacks hide the loading indicators, and most
 * of them restart the process through the view model. The password typed on the details page is
 * kept in clientPassword so that onComplete can log in to the new account with it.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.View
import com.meldalor.R
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.SuperRegistrationHandle
import com.meldalor.tsupis.registration.model.reg_super.CreateProcess
import com.meldalor.tsupis.registration.model.reg_super.CreateProcessWithCaptcha
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.viewmodel.impl.ISuperSignUpViewModel
import com.meldalor.android.extension.ui.gone
import javax.inject.Inject

class SuperSignUpFragment : ProcessFragment<ISuperSignUpViewModel>(), SuperRegistrationHandle.FlowCallback {
    
    companion object {
    
        fun instantiate(): SuperSignUpFragment {
            return SuperSignUpFragment()
        }
    
    }
    
    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(getString(R.string.section_sign_up))
    }
    
    /**
     * Injected, so it is not set until injection has run.
     */
    @Inject lateinit var analyticsController: IAnalyticController
    
    private var stepTwoFragment: CodeConfirmationFragment? = null
    internal lateinit var passportVerificationFragment: SuperSignUpPassportVerificationFragment
    /**
     * Written by the details page's next handler in both createProcess and
     * createProcessWithCaptcha, and read in onComplete, where null becomes an empty string.
     */
    internal var clientPassword: String? = null
    
    override var shouldShowStepperIndicator: Boolean = false
    
    /**
     * Assigned from the onReady handler of whichever details page reports ready last. Reading it
     * before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var stepOneFragment: SuperSignUpStepOneFragment

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        
        // The adapter starts with no pages. Index 0 exists only after a create callback runs, and
        // index 1 only after sendSmsCode runs.
        indicator.gone()
        pagerAdapter = SignUpFragmentAdapter(emptyList())
    }
    
    override fun onResume() {
        super.onResume()
        
        // The first resume starts a new process. A resume restored from background continues the
        // process only if it was also restored from the backstack, and otherwise does nothing.
        if (restoredFromBackground.not()) viewModel.startNewProcess()
        else if (restoredFromBackstack) viewModel.continueProcess()
    }
    
    /**
     * The process is restarted before the dialog opens, so the error dialog is shown over whatever
     * step the new process brings.
     */
    override fun onFailure(failure: Throwable) {
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()
    
        dialogFactory.create(DialogAttributes.fromError(baseActivity, ErrorData.fromException(failure))).show()
    }
    
    /**
     * Like onFailure, this restarts the process, but it reports the reason through
     * showRejectionMessage instead of an error dialog.
     */
    override fun onRejected(processState: SuperRegistrationHandle.ProcessState) {
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()
        
        showRejectionMessage(processState)
    }
    
    /**
     * The loading view is shown and is hidden only by later code. If additional is null, nothing
     * else happens here and the loading view stays up.
     */
    override fun onComplete(processState: SuperRegistrationHandle.ProcessState) {
        showLoading()
        hideProgressLoading()
        
        // Authenticates with the new account id as a string and the saved password. The result
        // goes to reactOnUi with the two closure objects, and the first closure also gets the
        // process state.
        if (processState.additional != null) {
            (viewModel.authenticateUser(processState.account.id.toString(), clientPassword ?: "")).reactOnUi(
                    SuperSignUpFragmentOnCompleteClosure(this, processState),
                    SuperSignUpFragmentOnCompleteClosure2
            )
        }
    }
    
    /**
     * The small progress indicator is swapped for the full loading view while the process works
     * server side.
     */
    override fun onProcessing(processState: SuperRegistrationHandle.ProcessState) {
        hideProgressLoading()
        showLoading()
    }
    
    /**
     * The cancel handler on the code page calls canceler.cancel(). Here the process simply
     * restarts without any message.
     */
    override fun onCancelled(processState: SuperRegistrationHandle.ProcessState) {
        hideLoading()
        hideProgressLoading()
        viewModel.startNewProcess()
    }
    
    override fun sendSmsCode(
            stateCallback: StateCallback<SendSmsCode>,
            phone: String?,
            codeLength: Int?,
            codeResendRequester: SuperRegistrationHandle.ICodeResendRequester,
            remainingAttemptsToResendCode: Int?,
            resendCodeIntervalSeconds: Int?,
            canceler: SuperRegistrationHandle.ICanceller,
            error: AbstractProcessState.Error?) {
        // A new code page is built on every call, so a resend or a retry with an error replaces
        // the page that was shown before.
        val fragment = CodeConfirmationFragment.instantiate()
        
        // The entered confirmation code goes to the process as a SendSmsCode request, and progress
        // is shown until the next callback hides it.
        fragment.onNextHandle = {
            showProgressLoading()
            stateCallback.requestNext(SendSmsCode(it.confirmationCode))
        }
        
        // phone!! throws NullPointerException here when the handle passes no phone number.
        fragment.onSetup = SuperSignUpFragmentSendSmsCodeInlinedApplyLambda2(
                        fragment,
                        this,
                        stateCallback,
                        phone!!,
                        canceler,
                        codeResendRequester
                )
        
        // The countdown shown before a resend is allowed is fixed at 60 seconds.
        fragment.resendTime = 60
        fragment.onCancelHandle = {
            canceler.cancel()
        }
        
        fragment.onResendHandler = { codeResendRequester.resendCode() }
        // The code page follows the step-one page, which is why setPage(1) selects it; a new
        // process replaces the old code page in place.
        if (pagerAdapter.fragments.size > 1) {
            pagerAdapter.updateFragment(1, fragment)
        } else {
            pagerAdapter.addFragment(fragment)
        }
        
        // An error from the previous attempt, such as a wrong code, is shown right after the page
        // is placed, before the loaders are hidden.
        error?.let { showError(it) }
        
        hideLoading()
        hideProgressLoading()
        
        setPage(1)
    }
    
    override fun createProcessWithCaptcha(
            stateCallback: StateCallback<CreateProcessWithCaptcha>,
            fetcher: AbstractProcessHandle.CaptchaFetcher) {
        val fragment = SuperSignUpStepOneFragment.instantiate()
        
        // Throws IllegalAccessError when the captcha view object, its id or its value is missing.
        // The last two request arguments are always null and an empty string.
        fragment.onNextHandle = {
            showProgressLoading()
            clientPassword = it.password
            
            stateCallback.requestNext(
                    CreateProcessWithCaptcha(
                            it.name,
                            it.surname,
                            it.middleName,
                            it.phone,
                            it.email,
                            it.captchaVO?.id ?: throw IllegalAccessError("Captcha id must be set"),
                            it.captchaVO?.value ?: throw IllegalAccessError("Captcha value must be set"),
                            it.password,
                            null,
                            ""
                    )
            )
        }
        
        // The setup closure gets the captcha fetcher, so captcha loading can also run from the
        // page's own setup.
        fragment.onSetup = SuperSignUpFragmentCreateProcessWithCaptchaInlinedApplyLambda2(
                        fragment,
                        this,
                        stateCallback,
                        fetcher
                )
        
        fragment.onReady = {
            stepOneFragment = it as SuperSignUpStepOneFragment
        }
        
        // The first call adds page 0. Later calls, after a restart, replace it in place, so any
        // code page at index 1 stays until sendSmsCode replaces it.
        if (pagerAdapter.fragments.isEmpty()) {
            pagerAdapter.addFragment(fragment)
        } else {
            pagerAdapter.updateFragment(0, fragment)
        }
        
        // Each reload fetches a captcha with this step's fetcher into this step's page, not into
        // stepOneFragment.
        fragment.onReloadCaptcha = { loadCaptcha(fetcher, fragment) }
        // This works on the step-one page created for this step, only once it is attached and its
        // view model is injected.
        if (fragment.isAdded) {
            fragment.showCaptcha()
            loadCaptcha(fetcher, fragment)
            
        }
        
        
        setPage(0)
        hideLoading()
        hideProgressLoading()
    }
    
    /**
     * This is the same details step without captcha. The request has no captcha fields, and the
     * setup closure gets only the page.
     */
    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        val fragment = SuperSignUpStepOneFragment.instantiate()
        
        fragment.onNextHandle = {
            showProgressLoading()
            clientPassword = it.password
            
            stateCallback.requestNext(CreateProcess(
                    it.name,
                    it.surname,
                    it.middleName,
                    it.phone,
                    it.email,
                    it.password,
                    null,
                    ""
            ))
        }
        
        fragment.onReady = {
            stepOneFragment = it as SuperSignUpStepOneFragment
        }
        
        fragment.onSetup = SuperSignUpFragmentCreateProcessClosure1x3(fragment)
        
        if (pagerAdapter.fragments.isEmpty()) {
            pagerAdapter.addFragment(fragment)
        } else {
            pagerAdapter.updateFragment(0, fragment)
        }
        setPage(0)
        
        hideLoading()
        hideProgressLoading()
    }
    
    override fun onError(state: SuperRegistrationHandle.ProcessState?) {
        // A null state throws NullPointerException here. The branches are checked in order, so a
        // state flagged both for retry and for an existing user gets only the retry dialog.
        val processState = state!!
        when {
            processState.isErrorLeadsToRety -> {
                dialogFactory.create(
                        DialogAttributes.withMessage(
                                baseActivity.getString(R.string.error_registration_can_not_complete),
                                baseActivity.getString(R.string.error_registration_can_not_complete_info),
                                false,
                                buttons = listOf(
                                        DialogAttributes.Button(baseActivity.getString(R.string.action_retry), {
                                            // The retry button restarts the whole process rather
                                            // than repeating the failed request.
                                            viewModel.startNewProcess()
                                        })
                                )
                        )
                ).show()
            }
            
            processState.isErrorRelatedToExistingUser -> {
                dialogFactory.create(
                        DialogAttributes.withMessage(
                                baseActivity.getString(R.string.error_already_registred),
                                baseActivity.getString(R.string.error_already_registred_info),
                                false,
                                buttons = listOf(
                                        DialogAttributes.Button(baseActivity.getString(R.string.error_action_sign_in), {
                                            navigatorView.showSignInForm()
                                        }),
                                        DialogAttributes.Button(baseActivity.getString(R.string.action_recover_password), {
                                            navigatorView.showPasswordRecovery()
                                        })
                                )
                        )
                ).show()
            }
            
            else -> if (processState.terminalError != null) {
                viewModel.startNewProcess()
                processState.terminalError?.let(::showError)
            }
        }
        
        hideLoading()
        hideProgressLoading()
    }
}
