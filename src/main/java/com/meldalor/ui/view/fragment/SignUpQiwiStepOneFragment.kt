/*
 * Runs the first step of Qiwi sign-up. The captcha, rules and next-button views are handed to the
 * base class through overrides. Wallet-number and email text changes are sent to the view model,
 * and the error lists it emits are shown back on those two fields.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.meldalor.R
import com.meldalor.ui.view.custom.view.RulesView
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.viewmodel.contract.ISignUpQiwiStepOneViewModel
import kotlinx.android.synthetic.main.f_sign_up_qiwi_1.view.*

class SignUpQiwiStepOneFragment : BaseRulesCaptchaProcessInnerFragment<ISignUpQiwiStepOneViewModel, ISignUpQiwiStepOneViewModel.Bundle>() {
    // Each view getter reads through view!!, so it throws if accessed while the fragment has no
    // view.
    override val captcha: ImageView get() = view!!.f_sign_up_qiwi_1_captcha
    override val captchaCode: FormEditText get() = view!!.f_sign_up_qiwi_1_captcha_code
    override val captchaLoading: ProgressBar get() = view!!.f_sign_up_qiwi_1_captcha_loading
    override val nextButton: Button get() = view!!.f_sign_up_qiwi_1_next
    private val qiwiNumber: FormEditText get() = view!!.f_sign_up_qiwi_1_wallet_number
    private val email: FormEditText get() = view!!.f_sign_up_qiwi_1_email
    override val captchaContainer: LinearLayout get() = view!!.f_sign_up_qiwi_1_captcha_layout
    override val rulesConfirmation: RulesView get() = view!!.f_sign_up_qiwi_1_rules
    override fun createUi(inflater: LayoutInflater,
                          container: ViewGroup?,
                          savedInstanceState: Bundle?): View = inflater
        .inflate(R.layout.f_sign_up_qiwi_1, null)

    override fun setupObservers() {
        // Calling super first keeps the base class's own observers set up alongside the ones added
        // here.
        super.setupObservers()
        // Every text change of the wallet field is forwarded to the view model as it happens.
        qiwiNumber.textChanges.reactOnUi {
            viewModel.acceptQiwiNumber(it)
        }

        email.textChanges.reactOnUi {
            viewModel.acceptEmail(it)
        }

        // Errors are cleared before adding, so the field shows only the latest list, and an empty
        // list removes every error.
        viewModel.emailErrors.reactOnUi { errors ->
            with(email) {
                clearErrors()
                errors.forEach { addError(getErrorMessage(it)) }
            }
        }

        viewModel.qiwiNumberErrors.reactOnUi { errors ->
            with(qiwiNumber) {
                clearErrors()
                errors.forEach { addError(getErrorMessage(it)) }
            }
        }
    }

    companion object {
        fun instantiate() = SignUpQiwiStepOneFragment()
    }
}
