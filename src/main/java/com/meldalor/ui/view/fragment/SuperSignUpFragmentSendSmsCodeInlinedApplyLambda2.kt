/*
 * Callback that puts the code-confirmation fragment into SMS mode. It then replaces the fragment's
 * title with a localized message built from the phone number. The state callback, canceller and
 * resend requester are passed in, but invoke reads none of them.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.R
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.SuperRegistrationHandle

internal class SuperSignUpFragmentSendSmsCodeInlinedApplyLambda2(
    private val fragment: CodeConfirmationFragment,
    private val signUpFragment: SuperSignUpFragment,
    private val stateCallback: StateCallback<*>,
    private val phone: String,
    private val canceller: SuperRegistrationHandle.ICanceller,
    private val codeResendRequester: SuperRegistrationHandle.ICodeResendRequester,
) : () -> Unit {
    override fun invoke() {
        fragment.mode = CodeConfirmationFragment.Mode.SMS
        // The phone string fills the format argument of the SMS title resource, and the result is
        // resolved through the fragment's activity.
        val text = fragment
            .baseActivity
            .getString(R.string.title_code_sent_sent_to_sms, phone)
        fragment.updateTitle(text)
    }
}
