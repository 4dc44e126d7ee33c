/*
 * Drives the phone-and-captcha step of password reset. It hands its layout's captcha widgets and
 * next button to the captcha base class. It streams typed phone and captcha text into the view
 * model and shows the view model's phone validation errors on the phone field. Every view getter
 * dereferences view with !!, so each may only be read while the fragment's view exists.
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
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.viewmodel.contract.IPasswordResetFirstStepViewModel

import kotlinx.android.synthetic.main.f_password_reset_step_1.view.*

import timber.log.Timber

class PasswordResetFirstStepFragment :
        BaseCaptchaProcessInnerFragment<IPasswordResetFirstStepViewModel, IPasswordResetFirstStepViewModel.StepOneBundle>() {

    companion object {
        /**
         * Arguments are set to an empty Bundle, so arguments is non-null from creation onward.
         */
        fun instantiate() = PasswordResetFirstStepFragment().apply { arguments = Bundle() }
    }

    override val captchaContainer: LinearLayout get() = view!!.f_password_reset_step_1_captcha_container

    override val captchaCode: FormEditText get() = view!!.f_password_reset_step_1_code

    override val captcha: ImageView get() = view!!.f_password_reset_step_1_captcha

    override val captchaLoading: ProgressBar get() = view!!.f_password_reset_step_1_captcha_loading

    override val nextButton: Button get() = view!!.f_password_reset_step_1_next

    private fun getPhoneNumber(): FormEditText = view!!.f_password_reset_step_1_phone

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            inflater.inflate(R.layout.f_password_reset_step_1, null)

    override fun setupObservers() {
        super.setupObservers()
        // Only the phone stream passes an error handler, which logs the failure through Timber.
        getPhoneNumber().textChanges.reactOnUi({
            viewModel.acceptPhoneNumber(it)
        }, { Timber.e(it) })
        captchaCode.textChanges.reactOnUi({
            viewModel.acceptCaptchaValue(it)
        })

        // Errors are cleared before adding, so each emission replaces the shown set and an empty
        // list leaves the field without errors.
        viewModel.phoneErrors.reactOnUi({ errors ->
            getPhoneNumber().run {
                clearErrors()
                errors.forEach { addError(getErrorMessage(it)) }
            }
        })
    }

}
