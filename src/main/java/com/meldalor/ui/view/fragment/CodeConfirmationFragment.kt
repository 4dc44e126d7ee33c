/*
 * Shows the second step of a password reset, where the user types a confirmation code sent by SMS
 * or email. Each view is looked up from the fragment's view on every access, so none of them can
 * be used before createUi has run or after the view is gone. Code text goes to the view model,
 * taps on the resend label go to onResendHandler, and the view model's resendCountDown stream
 * controls that label's state and text.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.meldalor.R
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.viewmodel.contract.IPasswordResetSecondStepViewModel
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxbinding2.view.RxView

import org.jetbrains.anko.textColor

class CodeConfirmationFragment : BaseProcessInnerFragment<IPasswordResetSecondStepViewModel, IPasswordResetSecondStepViewModel.StepTwoBundle>() {
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.f_password_reset_step_2, null)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

    }

    /**
     * This is read through view!!, which throws whenever the fragment has no view.
     */
    private val confirmationCodeEt: FormEditText
        get() = view!!.findViewById<FormEditText>(R.id.f_password_reset_step_2_confirmation_code)

    override val nextButton: Button
        get() = view!!.findViewById<Button>(R.id.f_password_reset_step_2_next)

    override val cancelButton: Button
        get() = view!!.findViewById<Button>(R.id.f_password_reset_step_2_cancel)

    private val resend: TextView
        get() = view!!.findViewById<TextView>(R.id.f_password_reset_step_2_resend)

    enum class Mode {
        SMS, EMAIL
    }

    /**
     * Only updateTitle() reads this, so changing it alters nothing on screen until that method is
     * called again.
     */
    var mode: Mode = Mode.SMS

    var onResendHandler: () -> Unit = {}

    /**
     * A nonzero value starts the view model's countdown from that value, while zero is only
     * stored. Any exception from that call is discarded, so the assignment itself never throws.
     */
    var resendTime: Int = 0
        set(value) {
            field = value
            if (field != 0) {
                try {
                    viewModel.startResendCountdown(field)
                } catch (_: Exception) {
                }
            }
        }

    private val title: TextView
        get() = view!!.findViewById<TextView>(R.id.f_password_reset_step_2_title)


    fun updateTitle() {
        title.text = when (mode) {
            CodeConfirmationFragment.Mode.SMS -> baseActivity.getString(R.string.password_recovery_message_enter_sms_confirmation_code)
            CodeConfirmationFragment.Mode.EMAIL -> baseActivity.getString(R.string.password_recovery_message_enter_email_confirmation_code)
        }
    }

    /**
     * This replaces the title with the caller's text, bypassing mode.
     */
    fun updateTitle(message: String) {
        title.text = message
    }

    override fun setupObservers() {
        super.setupObservers()
        // Every change in the code field is passed to acceptConfirmationCode, and the field's
        // errors are registered under the key code_confirmation.
        confirmationCodeEt.listenForErrors("code_confirmation").textChanges.reactOnUi(viewModel::acceptConfirmationCode)
        RxView.clicks(resend)
                .reactOnUi {
                    onResendHandler.invoke()
                }
        // A GONE label becomes visible on the first emission. For example, 30 disables the label,
        // gives it the pale colour and formats the text with 30, while 0 or less enables it with
        // the normal colour and text without a time.
        viewModel.resendCountDown.reactOnUi {
            resend.run {
                if (visibility == View.GONE) {
                    visible()
                }
                if (it > 0) {
                    isEnabled = false
                    textColor = ContextCompat.getColor(context, R.color.text_pale_2)
                    text = context.getString(R.string.sign_up_resend_confirmation_code, it)
                } else {
                    isEnabled = true
                    textColor = ContextCompat.getColor(context, R.color.text)
                    text = context.getString(R.string.sign_up_resend_confirmation_code_no_time)
                }
            }
        }
    }

    companion object {
        fun instantiate() = CodeConfirmationFragment()
    }
}
