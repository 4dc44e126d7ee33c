/*
 * Wraps a MaterialButton and a progress view in one frame. Text, click listener and enabled state
 * are forwarded to the inner button, while isInProgress toggles the progress view. The frame's own
 * background is a vertical gradient of the screen background colour.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.google.android.material.button.MaterialButton

import ru.zalvovik.mobile.paymentsdk.R

internal class CpPrimaryButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.cp_view_primary_button, this)
    }

    /**
     * Both lookups must follow the inflating init block, since property initializers and init
     * blocks run in declaration order.
     */
    private val button: MaterialButton = findViewById(R.id.main_button)

    private val progress: View = findViewById(R.id.button_progress)

    /**
     * Reports the inner button's state rather than the frame's; setEnabled below keeps the two in
     * agreement.
     */
    override fun isEnabled(): Boolean = button.isEnabled

    var text: String
        get() = button.text.toString()
        set(value) {
            button.text = value
        }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CpPrimaryButton)
        text = attributes.getString(R.styleable.CpPrimaryButton_cp_title) ?: ""
        attributes.recycle()
        val backgroundColor = ContextCompat.getColor(context, R.color.cp_color_screen_background)
        // BOTTOM_TOP puts the opaque colour at the bottom edge and fades it to alpha 0 at the top.
        background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(backgroundColor, ColorUtils.setAlphaComponent(backgroundColor, 0))
        )
    }

    var isInProgress: Boolean
        get() = progress.visibility == View.VISIBLE
        set(value) {
            progress.visibility = if (value) View.VISIBLE else View.GONE
        }

    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }

    internal fun setText(resId: Int) {
        text = context.getString(resId)
    }
}
