/*
 * A captcha view that inflates its own layout and switches between loading, image and error
 * displays as CaptchaState values arrive through acceptState. The reload icon calls the listener
 * registered with setOnCaptchaRequestedListener, and each reload also clears any error that is
 * shown. acceptState disables and greys the reload icon only for Loading. showError puts an error
 * message into both the input layout and a separate text view. The input field and its layout are
 * public, so callers can read or validate the entered text directly.
 */
package com.meldalor.process.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.process.commons.domain.captcha.CaptchaState
import com.meldalor.process.commons.fon.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

class CaptchaWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val captchaIl: TextInputLayout
    private val errorCaptchaIv: ImageView
    private val errorCaptchaTv: MaterialTextView
    private val captchaIv: ImageView
    private val reloadIv: ImageView
    private val captchaProgress: View
    val captchaEt: TextInputEditText

    /**
     * Null until a listener is registered, so taps on reload before then do nothing.
     */
    private var onCaptchaRequestedListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_captcha, this as ViewGroup, true)
        captchaEt = findViewById(R.id.captcha_et)
        captchaIl = findViewById(R.id.captcha_il)
        errorCaptchaIv = findViewById(R.id.captcha_error_iv)
        errorCaptchaTv = findViewById(R.id.captcha_error_tv)
        captchaIv = findViewById(R.id.captcha_iv)
        reloadIv = findViewById(R.id.reload_iv)
        captchaProgress = findViewById(R.id.captcha_progress)

        reloadIv.setOnClickListener { onCaptchaRequestedListener?.invoke() }
    }

    fun setOnCaptchaRequestedListener(onCaptchaRequestedListener: () -> Unit) {
        // Stores a wrapper rather than the callback itself, so every reload tap first runs the
        // caller's request and then clears the error text.
        this.onCaptchaRequestedListener = {
            onCaptchaRequestedListener.invoke()
            showError(null)
        }
    }

    /**
     * In every state exactly one of the image, error icon and progress is visible. Visibility is
     * written only when it differs from the current value. Hidden views use INVISIBLE, which keeps
     * their layout space.
     */
    fun acceptState(state: CaptchaState) {
        when (state) {
            CaptchaState.Loading -> {
                setReloadIvState(false)
                if (!captchaIv.isInvisible) captchaIv.visibility = View.INVISIBLE
                if (!errorCaptchaIv.isInvisible) errorCaptchaIv.visibility = View.INVISIBLE
                if (!captchaProgress.isVisible) captchaProgress.visibility = View.VISIBLE
            }
            is CaptchaState.CaptchaRetrieved -> {
                setReloadIvState(true)
                if (!captchaIv.isVisible) captchaIv.visibility = View.VISIBLE
                if (!errorCaptchaIv.isInvisible) errorCaptchaIv.visibility = View.INVISIBLE
                if (!captchaProgress.isInvisible) captchaProgress.visibility = View.INVISIBLE

                // CaptchaError does not clear the bitmap. The last image stays set but hidden
                // until a new one arrives.
                captchaIv.setImageBitmap(state.image)
            }
            is CaptchaState.CaptchaError -> {
                setReloadIvState(true)
                if (!captchaIv.isInvisible) captchaIv.visibility = View.INVISIBLE
                if (!errorCaptchaIv.isVisible) errorCaptchaIv.visibility = View.VISIBLE
                if (!captchaProgress.isInvisible) captchaProgress.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Null clears the layout error and sets the text view to GONE, so it takes no space. Any
     * non-null string, even an empty one, is shown in both places.
     */
    fun showError(error: String?) {
        captchaIl.error = error
        if (error != null) {
            errorCaptchaTv.text = error
            if (!errorCaptchaTv.isVisible) errorCaptchaTv.visibility = View.VISIBLE
        } else {
            if (!errorCaptchaTv.isGone) errorCaptchaTv.visibility = View.GONE
        }
    }

    /**
     * The tint is resolved from a theme attribute on each call, so it follows the theme of the
     * view's context.
     */
    private fun setReloadIvState(isEnabled: Boolean) {
        if (isEnabled) {
            reloadIv.isEnabled = true
            reloadIv.setColorFilter(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
        } else {
            reloadIv.isEnabled = false
            reloadIv.setColorFilter(IColorVO.Attribute(R.attr.color_grey_500_100).get(context))
        }
    }
}
