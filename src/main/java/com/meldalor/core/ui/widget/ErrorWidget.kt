/*
 * Shows an error state as a centered vertical column holding an icon, a description and an
 * optional retry button. The init block inflates the layout and looks up the three views.
 * acceptState binds a ProblemStateVO to them and wires the retry click to the callback it is
 * given.
 */
package com.meldalor.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.google.android.material.button.MaterialButton

/**
 * Widget used for representing error
 */
class ErrorWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val iconIv: ImageView
    private val descriptionTv: TextView
    private val retryBtn: MaterialButton

    init {
        LayoutInflater.from(context).inflate(R.layout.v_error, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        iconIv = requireViewById(R.id.icon_iv)
        descriptionTv = requireViewById(R.id.description_tv)
        retryBtn = requireViewById(R.id.retry_btn)
    }

    /**
     * The callback defaults to null, and the button then stays clickable but does nothing when
     * pressed.
     */
    fun acceptState(state: ProblemStateVO, onRetryCallback: (() -> Unit)? = null) {
        acceptState(
                image = state.image,
                description = state.description,
                retryButtonEnabled = state.retryButtonEnabled,
                retryButtonText = state.retryButtonText,
                onRetryCallback = onRetryCallback
        )
    }

    private fun acceptState(image: ImageVO, description: StringVO, retryButtonEnabled: Boolean, retryButtonText: StringVO, onRetryCallback: (() -> Unit)? = null) {
        image.into(iconIv)
        descriptionTv.text = description.get(context)
        // The button text is set even when the button ends up hidden.
        retryBtn.text = retryButtonText.get(context)

        if (retryButtonEnabled) {
            retryBtn.isVisible = true
        } else {
            // GONE rather than INVISIBLE, so a hidden button takes no space in the column.
            retryBtn.isGone = true
        }

        // Each call replaces the listener, so only the most recent callback is invoked.
        retryBtn.setOnClickListener { onRetryCallback?.invoke() }
    }
}
