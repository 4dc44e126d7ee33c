/*
 * Hosts a single full-width MaterialButton with no input field and drives its visual states. Most
 * state logic lives in SubmittableAreaLayoutWrapper. This layout forwards attach and detach events
 * and the added button to the wrapper, and passes itself into the wrapper's default, progress,
 * success and failure calls. showFullWidthButtonState is handled here: it applies enabled state,
 * text, icon and tint, and can animate a tint change with a circular reveal. The caller's
 * doFinally runs either at the end of that reveal or right away.
 */
package com.meldalor.core.widget.submittable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import com.meldalor.core.widget.submittable.internal.SubmittableAreaLayoutWrapper
import com.google.android.material.button.MaterialButton

class SubmittableNoInputAreaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SubmittableAreaLayout(context, attrs), HasSubmittableButton {

    var button: MaterialButton? = null
        private set

    private val wrapper = SubmittableAreaLayoutWrapper(this)

    /**
     * Throws IllegalArgumentException when no MaterialButton has been added through addView.
     */
    override fun requireButton(): MaterialButton = button ?: throw IllegalArgumentException(
        "${MaterialButton::class.java.simpleName} has not been added to this layout"
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        wrapper.notifyOnAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // The wrapper is notified before super on detach, the reverse of the attach order.
        wrapper.notifyOnDetachedFromWindow()

        super.onDetachedFromWindow()
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // A MaterialButton child is recorded, handed to the wrapper, and given MATCH_PARENT width.
        // Its layout params are changed before super.addView uses them.
        if (child is MaterialButton) {
            require(button == null) {
                "Only one ${MaterialButton::class.java.simpleName} instance per layout is allowed"
            }

            button = child

            wrapper.notifyOnButtonAdded(child)

            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // This limits the layout to one child of any type, so a second add fails whether or not it
        // is a button.
        require(childCount < 1) { "Only 1 child is allowed per layout" }

        super.addView(child, index, params)
    }

    override fun showFullWidthButtonState(
        buttonBackgroundTintList: ColorStateList?,
        buttonText: String?,
        isButtonEnabled: Boolean,
        buttonIcon: Drawable?,
        animateBackgroundChange: Boolean,
        shouldAnimate: Boolean,
        doFinally: (() -> Unit)
    ) {
        val button = requireButton()
        button.isEnabled = isButtonEnabled
        button.text = buttonText
        button.icon = buttonIcon

        // With no text the icon padding is 0. With text it goes back to the padding the wrapper
        // recorded as the original.
        button.iconPadding = if (buttonText.isNullOrEmpty()) {
            0
        } else {
            wrapper.originalIconPadding
        }

        // The reveal runs only when the tint actually changes. For a 200x48 button it grows from
        // the centre (100, 24) from radius 0 to 100.
        if (animateBackgroundChange && button.backgroundTintList != buttonBackgroundTintList) {
            val circularReveal = ViewAnimationUtils.createCircularReveal(
                button,
                (button.width / 2),
                (button.height / 2),
                0.0f,
                button.width / 2.0f
            )

            // doFinally is deferred to the animation end, so callers see it only after the reveal
            // finishes.
            circularReveal.doOnEnd { doFinally.invoke() }

            // The new tint is set before start, so the reveal shows the button in its new colour
            // as it grows.
            button.backgroundTintList = buttonBackgroundTintList

            circularReveal.start()
        } else {
            button.backgroundTintList = buttonBackgroundTintList

            // Without animation, doFinally runs synchronously before this method returns.
            doFinally.invoke()
        }
    }

    fun showDefaultState(
        overrideIsEnabled: Boolean? = null,
        overrideText: String? = null,
        overrideIcon: Drawable? = null,
        overrideIconPadding: Int? = null,
        overrideBackgroundTintList: ColorStateList? = null
    ) {
        // Each override argument defaults to null and is passed to the wrapper unchanged, along
        // with this layout.
        wrapper.revertButtonToDefaultState(
            this,
            overrideIsEnabled,
            overrideText,
            overrideIcon,
            overrideIconPadding,
            overrideBackgroundTintList
        )
    }

    fun showProgress(buttonText: String? = null) {
        // Progress, success and failure all delegate to the wrapper with this layout and the
        // optional button text.
        wrapper.showProgress(this, buttonText)
    }

    fun showSuccess(buttonText: String? = null) {
        wrapper.showSuccess(this, buttonText)
    }

    fun showFailure(buttonText: String? = null) {
        wrapper.showFailure(this, buttonText)
    }
}
