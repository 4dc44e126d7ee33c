/*
 * Captcha input row: a text field beside a tappable image that shows either the captcha bitmap or
 * a progress view. The caller pushes CaptchaState values into acceptState and handles taps on the
 * image through the requested-listener, usually by loading a new captcha. Field errors are set
 * separately through showError.
 */
package com.meldalor.process.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.android.extension.ui.invisible
import com.meldalor.android.extension.ui.visible
import com.meldalor.process.core.ui.data.CaptchaState
import com.meldalor.utils.getDrawableOrThrow
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class CaptchaWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val captchaEt: TextInputEditText
    val captchaIl: TextInputLayout
    private val captchaIv: ImageView
    private val captchaProgress: View

    private var onCaptchaRequestedListener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // The spacing drawable is drawn only between children, not before the first or after the
        // last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableOrThrow(R.drawable.space_w_8)

        LayoutInflater.from(context)
            .inflate(R.layout.v_captcha, this, true)
        isBaselineAligned = true
        // Set after inflation, because LinearLayout rejects a baseline child index that is not
        // smaller than its current child count; index 0 makes the first inflated child the
        // baseline.
        baselineAlignedChildIndex = 0

        captchaEt = findViewById(R.id.captcha_et)
        captchaIl = findViewById(R.id.captcha_il)
        captchaIv = findViewById(R.id.captcha_iv)
        captchaProgress = findViewById(R.id.captcha_progress)

        with(captchaIv) {
            setOnClickListener {
                // The listener is read when the tap happens, so one set after construction still
                // takes effect, and taps are ignored until one is set.
                onCaptchaRequestedListener?.invoke()
            }
        }
    }

    fun setOnCaptchaRequestedListener(onCaptchaRequestedListener: () -> Unit) {
        this.onCaptchaRequestedListener = onCaptchaRequestedListener
    }

    fun acceptState(state: CaptchaState) {
        when (state) {
            CaptchaState.Loading -> {
                captchaIv.invisible()
                captchaProgress.visible()
            }

            is CaptchaState.CaptchaRetrieved -> {
                captchaIv.visible()
                captchaProgress.invisible()

                captchaIv.setImageBitmap(state.image)
            }

            is CaptchaState.CaptchaError -> {
                captchaIv.visible()
                captchaProgress.invisible()
            }
            else -> Unit
        }
    }

    /**
     * Passing null clears the error shown on the input layout.
     */
    fun showError(error: String?) {
        captchaIl.error = error
    }
}
