/*
 * A single-child layout that holds at most one SubmittableButton and switches it between default,
 * progress, success and failure looks. Each public show method hands this layout and its arguments
 * to a SubmittableAreaLayoutWrapper, which is also told when a button is added and when the layout
 * is attached or detached. showFullWidthButtonState applies a state to the button: enabled flag,
 * text, icon, padding and background tint, optionally with a circular reveal. Call requireButton
 * only after the button has been added, or it throws.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import com.meldalor.core.impl.fon.ui.widget.submittable.internal.SubmittableAreaLayoutWrapper

class SubmittableNoInputAreaLayout : SubmittableAreaLayout, HasSubmittableButton {

    /**
     * Set only by addView when a SubmittableButton child arrives, and stays null until then.
     */
    var button: SubmittableButton? = null
        private set

    private val wrapper =
        SubmittableAreaLayoutWrapper(this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun showDefaultState(
        overrideIsEnabled: Boolean? = null,
        overrideText: String? = null,
        overrideIcon: Drawable? = null,
        overrideIconPadding: Int? = null,
        overrideBackgroundTintList: ColorStateList? = null
    ) {
        wrapper.revertButtonToDefaultState(
            this,
            overrideIsEnabled,
            overrideText,
            overrideIcon,
            overrideIconPadding,
            overrideBackgroundTintList
        )
    }

    fun showProgress(buttonText: String? = null, remainTimeMillis: Long? = null) {
        wrapper.showProgress(
            this,
            buttonText,
            remainTimeMillis
        )
    }

    fun showSuccess(buttonText: String? = null, shouldAnimate: Boolean = true) {
        wrapper.showSuccess(
            this,
            buttonText,
            shouldAnimate = shouldAnimate
        )
    }

    fun showFailure(buttonText: String? = null, shouldAnimate: Boolean = true) {
        wrapper.showFailure(
            this,
            buttonText,
            shouldAnimate = shouldAnimate
        )
    }

    /**
     * Throws IllegalArgumentException when no SubmittableButton has been added yet.
     */
    override fun requireButton(): SubmittableButton {
        return button ?: throw IllegalArgumentException(
            SubmittableButton::class.java.simpleName + " has not been added to this layout"
        )
    }

    /**
     * Enforces a single child. A button child is stored, reported to the wrapper and forced to
     * full width before the child-count check runs.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is SubmittableButton) {
            if (button != null) {
                throw IllegalArgumentException(
                    "Only one ${SubmittableButton::class.java.simpleName} instance per layout is allowed"
                )
            }
            button = child
            wrapper.notifyOnButtonAdded(child)
            // Only takes effect when params is non-null, so a null params keeps its own width.
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The first child passes because childCount is 0, and any later child throws.
        if (childCount >= 1) {
            throw IllegalArgumentException("Only 1 child is allowed per layout")
        }
        super.addView(child, index, params)
    }

    override fun showFullWidthButtonState(
        buttonBackgroundTintList: ColorStateList?,
        buttonText: String?,
        remainTimeMillis: Long?,
        isButtonEnabled: Boolean,
        buttonIcon: Drawable?,
        isInProgress: Boolean,
        animateBackgroundChange: Boolean,
        shouldAnimate: Boolean,
        doFinally: () -> Unit
    ) {
        with(requireButton()) {
            isEnabled = isButtonEnabled
            // The icon padding drops to 0 when there is no text, so an icon without a label is not
            // offset by padding meant to separate it from the text.
            update(
                buttonText,
                buttonIcon,
                if (buttonText.isNullOrEmpty()) 0 else wrapper.originalIconPadding
            )
            // The reveal runs only when it was requested and the tint actually changes, so
            // re-applying the same tint just calls doFinally.
            if (animateBackgroundChange && backgroundTintList != buttonBackgroundTintList) {
                // The reveal is centred on the button and grows from 0 to half its width. For
                // example, a button 300 px wide reveals from x 150 with an end radius of 150.
                val circularReveal: Animator =
                    ViewAnimationUtils.createCircularReveal(
                        this as View,
                        width / 2,
                        height / 2,
                        0f,
                        width / 2f
                    )
                circularReveal.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) = Unit

                    override fun onAnimationEnd(animator: Animator) {
                        doFinally()
                    }

                    override fun onAnimationCancel(animator: Animator) = Unit
                    override fun onAnimationStart(animator: Animator) = Unit
                })
                // The new tint is set before start so the expanding circle uncovers the new
                // colour.
                backgroundTintList = buttonBackgroundTintList
                circularReveal.start()
            } else {
                backgroundTintList = buttonBackgroundTintList
                doFinally()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        wrapper.notifyOnAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // The wrapper is notified before super runs, while the view is still attached.
        wrapper.notifyOnDetachedFromWindow()
        super.onDetachedFromWindow()
    }
}
