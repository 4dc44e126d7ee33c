package com.solrerix.ui.password_recovery.widget.sendcode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.password_recovery.widget.databinding.VResendCodeBinding

/**
 *
 * View to display resend timer.
 *
 */
class ResendCodeWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: VResendCodeBinding = VResendCodeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * @param viewObject which describe text label and allowance to resend.
     */
    fun setViewObject(viewObject: ResendTimerVO) {
        // The when is exhaustive over the sealed class, so a new state will not compile until it
        // is handled here.
        when(viewObject) {
            is ResendTimerVO.Countdown -> {
                // Clicks are blocked while the countdown runs, but the countdown text is still
                // shown.
                binding.codeResendB.isEnabled = false
                binding.codeResendB.visibility = View.VISIBLE
                binding.codeResendB.setText(viewObject.text)
            }
            is ResendTimerVO.Ready -> {
                // Only this state enables the button, so resend is possible only once the timer is
                // ready.
                binding.codeResendB.isEnabled = true
                binding.codeResendB.visibility = View.VISIBLE
                binding.codeResendB.setText(viewObject.text)
            }
            is ResendTimerVO.Unavailable -> {
                // This state has no text, so the button is disabled and hidden instead of
                // relabelled.
                binding.codeResendB.isEnabled = false
                if (!binding.codeResendB.isGone) {
                    binding.codeResendB.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Register a callback to be invoked when the resend button is clicked.
     * @param listener The callback that will run.
     */
    fun setOnResendClickListener(listener: () -> Unit) {
        // The listener fires only while the button is enabled, so Countdown and Unavailable never
        // trigger it.
        binding.codeResendB.setOnClickListener { listener() }
    }
}
