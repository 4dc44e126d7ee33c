/*
 * Shows a captcha image with a code input, a refresh button, a progress view and an error icon,
 * all inflated from one layout. Callers drive it by passing CaptchaWidgetVO states to
 * setViewObject. That call decides which of the image, error icon and progress is visible, and
 * whether refresh is enabled. The entered text is read through captchaCode or observed through a
 * listener. Input errors are shown with updateCaptchaInputError, and refresh clicks go to a stored
 * lambda.
 */
package com.meldalor.core.impl.fon.ui.widget.captcha

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.widget.inputlayout.CustomTextInputLayout
import com.google.android.material.textfield.TextInputEditText

class CaptchaWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Runs before the property initializers below, which look up views in this layout. Moving it
     * after them would make requireViewById throw.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_captcha_widget, this, true)
    }

    /**
     * Returns an empty string when the field holds no text.
     */
    val captchaCode: String get() = captchaCodeEditText.text?.toString() ?: ""

    private val captchaCodeEditText = requireViewById<TextInputEditText>(R.id.singin_captcha_code_et)
    private val captchaErrorTv = requireViewById<TextView>(R.id.captcha_error_tv)
    private val captchaCodeIl = requireViewById<CustomTextInputLayout>(R.id.captcha_code_il)
    private val captchaImageView = requireViewById<ImageView>(R.id.singin_captcha_image_iv)
    private val captchaErrorImageView = requireViewById<ImageView>(R.id.singin_captcha_error_iv)
    private val captchaProgress = requireViewById<View>(R.id.singin_captcha_progress)
    /**
     * The click handler reads the listener at click time, so it sees whatever
     * setOnRefreshClickListener last stored. With none set, clicks do nothing.
     */
    private val refreshButton = requireViewById<ImageView>(R.id.singin_captcha_refresh_iv).also {
        it.setOnClickListener {
            onRefreshCaptchaListener?.invoke()
        }
    }

    private var onRefreshCaptchaListener: (() -> Unit)? = null

    /**
     * Each call adds another watcher, and earlier ones keep firing. The listener receives the full
     * current text on every change, or an empty string for null.
     */
    fun setOnCaptchaCodeChangedListener(listener: (String) -> Unit) {
        captchaCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
    }

    fun setViewObject(viewObject: CaptchaWidgetVO) {
        when (viewObject) {
            is CaptchaWidgetVO.CaptchaError -> {
                // Both error variants render the same way: the error icon is shown, the image and
                // progress are hidden, and refresh is enabled so the user can retry.
                setRefreshButtonState(true)
                captchaImageView.apply { if (!isInvisible) visibility = View.INVISIBLE }
                captchaErrorImageView.apply { if (!isVisible) visibility = View.VISIBLE }
                captchaProgress.apply { if (!isInvisible) visibility = View.INVISIBLE }
            }
            is CaptchaWidgetVO.CaptchaErrorV2 -> {
                setRefreshButtonState(true)
                captchaImageView.apply { if (!isInvisible) visibility = View.INVISIBLE }
                captchaErrorImageView.apply { if (!isVisible) visibility = View.VISIBLE }
                captchaProgress.apply { if (!isInvisible) visibility = View.INVISIBLE }
            }
            is CaptchaWidgetVO.CaptchaRetrieved -> {
                setRefreshButtonState(true)
                captchaImageView.apply { if (!isVisible) visibility = View.VISIBLE }
                captchaErrorImageView.apply { if (!isInvisible) visibility = View.INVISIBLE }
                captchaProgress.apply { if (!isInvisible) visibility = View.INVISIBLE }
                // The image is loaded through the state's IImageVO only after the image view has
                // been made visible.
                viewObject.image.into(captchaImageView)
            }
            is CaptchaWidgetVO.Loading -> {
                // Refresh stays disabled while loading, so repeated taps cannot start another
                // request.
                setRefreshButtonState(false)
                captchaImageView.apply { if (!isInvisible) visibility = View.INVISIBLE }
                captchaErrorImageView.apply { if (!isInvisible) visibility = View.INVISIBLE }
                captchaProgress.apply { if (!isVisible) visibility = View.VISIBLE }
                // Dropping the old drawable keeps a stale captcha from showing when the image view
                // becomes visible again.
                captchaImageView.setImageDrawable(null)
            }
        }
    }

    fun setOnRefreshClickListener(listener: (() -> Unit)?) {
        onRefreshCaptchaListener = listener
    }

    fun updateCaptchaInputError(errorText: IStringVO?) {
        if (errorText != null) {
            // A non-null error clears the typed code so the user must enter it again. A null error
            // leaves the text and turns error display off.
            captchaCodeEditText.text?.clear()
        }

        // The message is resolved against this view's context. The same IStringVO also feeds the
        // separate error text view below.
        captchaCodeIl.error = errorText?.get(context)
        captchaCodeIl.isErrorEnabled = errorText != null

        captchaErrorTv.setTextOrMakeGone(errorText)
    }

    /**
     * Tints the icon with the color_grey_900_100 theme attribute when enabled and
     * color_grey_500_100 when disabled, resolved against the current context.
     */
    private fun setRefreshButtonState(isEnabled: Boolean) {
        if (isEnabled) {
            refreshButton.isEnabled = true
            refreshButton.setColorFilter(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
        } else {
            refreshButton.isEnabled = false
            refreshButton.setColorFilter(IColorVO.Attribute(R.attr.color_grey_500_100).get(context))
        }
    }
}
