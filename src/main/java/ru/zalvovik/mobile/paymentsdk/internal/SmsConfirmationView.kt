/*
 * Shows the SMS code confirmation screen and turns user actions into SmsCodeStore intents. The
 * init block wires back navigation and the pin field once, focusing it and opening the keyboard.
 * bindView then maps each state onto the title, masked phone text, code, resend control and
 * progress view, and hides the keyboard whenever the loader is not Idle.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.content.ContextCompat
import java.util.concurrent.TimeUnit
import ru.zalvovik.mobile.paymentsdk.R

internal class SmsConfirmationView(
    private val binding: () -> SmsConfirmationBinding,
) : BaseMviView2<SmsConfirmationBinding, SmsCodeStore.State, SmsCodeStore.Intent>(binding),
    ScreenView2 {

    init {
        binding().apply {
            appBar.appbar.apply {
                setBackNavigation {
                    dispatch(SmsCodeStore.Intent.BackClick)
                }
            }

            pinEntry.apply {
                // Runs once, when the view is constructed, not on each state update.
                requestFocusAndShowKeyboard()
                addTextListener {
                    dispatch(SmsCodeStore.Intent.OnSmsCodeChanged(smsCode = it))
                }
            }
        }
    }

    override fun bindView(
        binding: SmsConfirmationBinding,
        state: SmsCodeStore.State,
    ) {
        binding.apply {
            appBar.appbar.apply {
                setTitle(state.title)
                setNavigationIcon(state.navIcon)
            }

            // Non-breaking spaces stop the masked number from splitting across lines when the info
            // text wraps.
            val maskedPhone = state.phoneNumber.formatWithMask(InputMask.PHONE_MASK)
                .replace(' ', '\u00A0')
            smsInfoView.text = smsInfoView.resources.getString(state.smsInfo, maskedPhone)

            pinEntry.setTextIfChanged(state.smsCode)

            updateResendButton(binding, state.smsTimer)

            progressView.render(state.loaderViewState)
            if (state.loaderViewState != ProgressState.Idle) {
                root.hideKeyboard()
            }
        }
    }

    /**
     * smsTimer counts seconds. Only zero makes the text tappable to dispatch ResendClick in the
     * accent color. Any other value shows a countdown, removes the click listener so taps do
     * nothing, and uses cp_colorText3.
     */
    private fun updateResendButton(binding: SmsConfirmationBinding, smsTimer: Long) {
        if (smsTimer == 0L) {
            binding.resendView.apply {
                text = resources.getString(R.string.cp_retry_sms_code)
                setOnClickListener { dispatch(SmsCodeStore.Intent.ResendClick) }
                setTextColor(
                    ContextCompat.getColor(context, R.color.cp_color_accent),
                )
            }
        } else {
            // Example: smsTimer 125 gives minutes "2" and seconds "05", since 125 / 60 = 2 and 125
            // % 60 = 5, padded to two digits.
            val minutes =
                (smsTimer / TimeUnit.MINUTES.toSeconds(1)).toString()
            val seconds =
                "%02d".format(smsTimer % TimeUnit.MINUTES.toSeconds(1))
            binding.resendView.apply {
                text = resources.getString(R.string.cp_retry_sms_code_timer, minutes, seconds)
                setOnClickListener(null)
                setTextColor(
                    ContextCompat.getColor(context, R.color.cp_colorText3),
                )
            }
        }
    }
}
