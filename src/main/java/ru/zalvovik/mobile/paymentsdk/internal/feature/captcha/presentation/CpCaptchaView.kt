/*
 * A compound view that shows a captcha image loaded by Glide from a path, a text input and a
 * refresh button. Each edit to the input is passed as a string to the listener most recently
 * registered. Edits made before any listener is registered are dropped. setCaptchaText writes text
 * back into the input through setTextIfChanged.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.captcha.presentation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.CaptchaBinding2
import ru.zalvovik.mobile.paymentsdk.internal.setTextIfChanged

internal class CpCaptchaView constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    // inflate() attaches the layout to this view and returns it as the root
    private val binding = CaptchaBinding2.bind(inflate(context, R.layout.cp_captcha, this))

    /**
     * Nullable so that edits arriving before setOnCaptchaChangedListener is called are ignored
     * instead of failing; a later call replaces the earlier listener.
     */
    private var captchaInputChangedListener: ((String) -> Unit)? = null

    fun setCaptcha(captchaPath: String) {
        Glide.with(context)
            .load(captchaPath)
            .into(binding.captchaImage)
    }

    fun setCaptchaText(text: String) {
        binding.captchaInput.setTextIfChanged(text)
    }

    fun setOnCaptchaChangedListener(listener: (String) -> Unit) {
        captchaInputChangedListener = listener
    }

    /**
     * Each call replaces the button's previous click listener, so only the latest callback runs.
     */
    fun setOnRefreshClickListener(listener: () -> Unit) {
        binding.refreshCaptcha.setOnClickListener { listener.invoke() }
    }

    /**
     * The watcher is attached once, at construction, and reads the listener field on every edit,
     * so a listener set later still receives text.
     */
    init {
        binding.captchaInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                captchaInputChangedListener?.invoke(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit
        })
    }
}
