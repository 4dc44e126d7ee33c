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
    // These accessors hand the base captcha and rules flow the views from f_sign_up_qiwi_1. They
    // dereference view!!, so they are valid only while the view exists.
    override fun getCaptcha(): ImageView = view!!.f_sign_up_qiwi_1_captcha
    override fun getCaptchaCode(): FormEditText = view!!.f_sign_up_qiwi_1_captcha_code
    override fun getCaptchaLoading(): ProgressBar = view!!.f_sign_up_qiwi_1_captcha_loading
    override fun getNextButton(): Button = view!!.f_sign_up_qiwi_1_next
    private val qiwiNumber: FormEditText get() = view!!.f_sign_up_qiwi_1_wallet_number
    private val email: FormEditText get() = view!!.f_sign_up_qiwi_1_email
    override fun getCaptchaContainer(): LinearLayout = view!!.f_sign_up_qiwi_1_captcha_layout
    override fun getRulesConfirmation(): RulesView = view!!.f_sign_up_qiwi_1_rules
    override fun createUi(inflater: LayoutInflater,
                          container: ViewGroup?,
                          savedInstanceState: Bundle?): View = inflater
        .inflate(R.layout.f_sign_up_qiwi_1, null)

    override fun setupObservers() {
        // The base class wires captcha, rules and next-button observers. Calling it first keeps
        // that behavior alongside the field bindings added here.
        super.setupObservers()
        reactOnUi(qiwiNumber.getTextChanges()) {
            viewModel.acceptQiwiNumber(it)
        }

        reactOnUi(email.getTextChanges()) {
            viewModel.acceptEmail(it)
        }

        // Each emission replaces the whole error set. Clearing first stops stale messages from
        // piling up, and an empty list removes every shown error.
        reactOnUi(viewModel.emailErrors) { errors ->
            with(email) {
                clearErrors()
                errors.forEach { addError(getErrorMessage(it)) }
            }
        }

        reactOnUi(viewModel.qiwiNumberErrors) { errors ->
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
