/*
 * Shows a screen where the user types a code into a PinWidget and sends it to the view model as a
 * SendSmsCode. createUi assigns the lateinit views and wires the cancel dialog. setupUi then
 * prepares and focuses the PIN field. onStart attaches the Rx subscriptions that enable the submit
 * button and forward clicks. updateState fills in the phone notice and the PIN length from the
 * view state, and posts a rejection event when the state carries an error. The code reaches the
 * view model either when the PIN is completed or when submit is clicked, in both cases through
 * viewModel.submit.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.data.vo.CodeConfirmationRejectedVO
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentSendSmsCodeViewModel
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils
import com.meldalor.tsupis.remoteident.SendSmsCode
import com.meldalor.utils.KeyboardHelper
import com.meldalor.utils.asPhoneNumber
import com.meldalor.utils.subscribeInScope
import com.meldalor.utils.viewClicks
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Single

class RemoteIdentSendSmsCodeFragment :
    BaseRemoteIdentPageFragment<
            IRemoteIdentSendSmsCodeViewModel,
            RemoteIdentViewState.SendSmsCodeViewState>() {

    private lateinit var phoneNumberNoticeTv: TextView
    private lateinit var pinViewEditText: PinWidget
    private lateinit var cancelBtn: View
    private lateinit var submitBtn: Button
    override val tagIsUsedForAnalytics = true

    companion object {
        fun instantiate() = RemoteIdentSendSmsCodeFragment()
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.f_remote_ident_send_sms_code, container, false).apply {
            phoneNumberNoticeTv = findViewById(R.id.f_remote_ident_send_sms_code_phone_notice)
            pinViewEditText = findViewById(R.id.pin_confirmation_edit_text)
            cancelBtn = findViewById(R.id.cancel_btn)
            submitBtn = findViewById(R.id.submit_btn)
            // Until updateState supplies a length, the widget is set to zero items.
            pinViewEditText.setItemCount(0)

            // The cancel button does not cancel right away; it opens a dialog that is given
            // viewModel::cancelProcess to call.
            cancelBtn.setOnClickListener {
                RedIdentProcessDialogUtils.showCancelProcessDialog(
                    router = router,
                    viewModel::cancelProcess
                )
            }
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        analyticsController.logEvent("reg_remote_verification_screen_2")

        pinViewEditText.text?.clear()
        pinViewEditText.setAnimationEnable(true)
        pinViewEditText.typeface =
            typefaceFactory.getTypeface(TypefaceFactory.Typefaces.REGULAR)
        // Completing the PIN submits without any button press, using the completed value passed to
        // the listener.
        pinViewEditText.setPinCompleteListener { viewModel.submit(SendSmsCode(it)) }
        pinViewEditText.requestFocus()
        KeyboardHelper.showKeyboard(pinViewEditText)
    }

    override fun onStart() {
        super.onStart()
        // These use the lateinit views, so they must run after createUi has assigned them;
        // otherwise Kotlin throws UninitializedPropertyAccessException.
        subscribeToFormFilled(pinViewEditText, submitBtn)
        subscribeToSubmitAttempt(submitBtn)
    }

    override fun updateState(state: RemoteIdentViewState.SendSmsCodeViewState) {
        phoneNumberNoticeTv.text = getString(
            R.string.remote_ident_notice_qiwi_sms_sent,
            state.phoneNumber.asPhoneNumber()
        )
        // The state's codeLength is used when present; when it is null, the sms_code_length
        // integer resource is used instead.
        pinViewEditText.setItemCount(
            state.codeLength ?: requireContext().resources.getInteger(R.integer.sms_code_length))

        // Every state update that carries a non-null error posts a new CodeConfirmationRejectedVO
        // to the event bus.
        if (state.error != null) {
            eventBus.consumer.accept(CodeConfirmationRejectedVO())
        }
    }

    private fun subscribeToFormFilled(confirmationCodeEt: EditText, submitBtn: Button) {
        // The submit button is enabled only while the text is not blank, so an empty or
        // whitespace-only code leaves it disabled.
        RxTextView.textChanges(confirmationCodeEt)
            .map { it.isNotBlank() }
            .subscribeInScope(scopeProvider,
                { formFilled ->
                    submitBtn.isEnabled = formFilled
                }
            )
    }

    private fun subscribeToSubmitAttempt(submitBtn: Button) {
        // Each click emitted by viewClicks(750L) reads the current PIN text and hands it to
        // viewModel.submit, even when fewer digits than the item count were entered.
        submitBtn.viewClicks(750L)
            .flatMapSingle { readPayload() }
            .subscribeInScope(scopeProvider,
                { code ->
                    viewModel.submit(code)
                }
            )
    }

    private fun readPayload(): Single<SendSmsCode> {
        // The full text of the widget is read at click time and wrapped in Single.just, so
        // flatMapSingle emits it immediately.
        return pinViewEditText.text.toString().let { Single.just(SendSmsCode(it)) }
    }
}
