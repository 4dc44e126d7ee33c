/*
 * Drives a SubmittableAreaLayout's edit text and button through normal, erroneous, progress,
 * success and failure looks. The input states pass a theme background color to showInputState. The
 * button states pass a tint, text and icon to showFullWidthButtonState. notifyOnButtonAdded
 * snapshots the button so that later states and revertButtonToDefaultState can restore it; without
 * that call, the field defaults are used. One progress rotation animator is created lazily and
 * reused, stopped and restarted across window detach and attach, and cancelled by the success and
 * failure callbacks.
 */
package com.meldalor.core.widget.submittable.internal

import android.animation.Animator
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import com.meldalor.android.resource.ColorVO
import com.meldalor.core.android.R
import com.meldalor.core.ui.drawable.DrawableScaleAnimationWrapper
import com.meldalor.core.widget.submittable.HasSubmittableButton
import com.meldalor.core.widget.submittable.HasSubmittableEditText
import com.meldalor.core.widget.submittable.SubmittableAreaLayout
import com.google.android.material.button.MaterialButton

internal class SubmittableAreaLayoutWrapper(layout: SubmittableAreaLayout) {
    private val context = layout.context
    private val commons = SubmittableAreaLayoutCommons(layout.context)

    /**
     * These defaults are what gets restored if notifyOnButtonAdded was never called.
     */
    private var originalButtonIsEnabled = true
    private var originalButtonText: CharSequence? = null
    private var originalButtonIcon: Drawable? = null
    private var originalBackgroundTintList: ColorStateList? = null

    var originalIconPadding: Int = 0
        private set

    private var progressAnimator: Animator? = null
    /**
     * Set on detach so that attach restarts the animator only if it was spinning at that moment.
     */
    private var progressAnimatorWasRunning = false

    fun notifyOnButtonAdded(button: MaterialButton) {
        originalButtonIsEnabled = button.isEnabled
        originalButtonText = button.text
        originalButtonIcon = button.icon
        originalIconPadding = button.iconPadding
        originalBackgroundTintList = button.backgroundTintList
    }

    fun notifyOnAttachedToWindow() {
        if (progressAnimatorWasRunning) {
            progressAnimator?.start()
        }
    }

    fun notifyOnDetachedFromWindow() {
        // Must be read before cancel, because after cancel isRunning is false and the spinner
        // would not resume on reattach.
        progressAnimatorWasRunning = progressAnimator?.isRunning ?: false
        progressAnimator?.cancel()
    }

    /**
     * Differs from showErroneousInput only in the background color, color_500_a20 instead of
     * color_negative_a20.
     */
    fun showNormalInput(
        buttonLayout: HasSubmittableEditText,
        shouldAnimate: Boolean = true,
        doFinally: () -> Unit = { }
    ) {
        buttonLayout.showInputState(
            inputBackground = ColorVO.Attribute(R.attr.color_500_a20).get(context),
            shouldAnimate = shouldAnimate,
            doFinally = doFinally
        )
    }

    fun showErroneousInput(
        buttonLayout: HasSubmittableEditText,
        shouldAnimate: Boolean = true,
        doFinally: () -> Unit = { }
    ) {
        buttonLayout.showInputState(
            inputBackground = ColorVO.Attribute(R.attr.color_negative_a20).get(context),
            shouldAnimate = shouldAnimate,
            doFinally = doFinally
        )
    }

    fun showFullWidthButton(
        buttonLayout: HasSubmittableButton,
        buttonText: String? = null,
        shouldAnimate: Boolean = true,
        isButtonEnabled: Boolean = true
    ) {
        // Restores the captured tint and clears the icon, without animating the background change.
        buttonLayout.showFullWidthButtonState(
            buttonBackgroundTintList = originalBackgroundTintList,
            buttonText = buttonText,
            isButtonEnabled = isButtonEnabled,
            buttonIcon = null,
            animateBackgroundChange = false,
            shouldAnimate = shouldAnimate
        )
    }

    fun showProgress(
        buttonLayout: HasSubmittableButton,
        buttonText: String? = null,
        shouldAnimate: Boolean = true
    ) {
        buttonLayout.showFullWidthButtonState(
            buttonBackgroundTintList = originalBackgroundTintList,
            buttonText = buttonText,
            isButtonEnabled = false,
            buttonIcon = commons.progressDrawable,
            animateBackgroundChange = false,
            shouldAnimate = shouldAnimate
        )

        (progressAnimator
            ?: commons.progressDrawable.createInfiniteRotationAnimator().also {
                // Cached so that repeated showProgress calls restart the same animator instead of
                // stacking new ones, and so that detach, success and failure can cancel it.
                progressAnimator = it
            })
            .start()
    }

    fun showSuccess(
        buttonLayout: HasSubmittableButton,
        buttonText: String? = null,
        animateBackgroundChange: Boolean = true,
        shouldAnimate: Boolean = true
    ) {
        // A fresh wrapper around the shared success drawable is made on each call, and its
        // animator is started only from the completion block below.
        val animationWrapper = DrawableScaleAnimationWrapper(commons.successDrawable, 1f, 1.4f, 1f)
        buttonLayout.showFullWidthButtonState(
            buttonBackgroundTintList = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_positive).get(context)),
            buttonText = buttonText,
            isButtonEnabled = true,
            buttonIcon = animationWrapper,
            animateBackgroundChange = animateBackgroundChange,
            shouldAnimate = shouldAnimate
        ) {
            // Runs from the block handed to showFullWidthButtonState, so the progress rotation
            // keeps going until this block runs.
            animationWrapper.createAnimator().start()
            progressAnimator?.cancel()
        }
    }

    /**
     * Matches showSuccess except for the failure icon, the negative tint, and
     * animateBackgroundChange defaulting to false.
     */
    fun showFailure(
        buttonLayout: HasSubmittableButton,
        buttonText: String? = null,
        animateBackgroundChange: Boolean = false,
        shouldAnimate: Boolean = true
    ) {
        val animationWrapper = DrawableScaleAnimationWrapper(commons.failureDrawable, 1f, 1.4f, 1f)
        buttonLayout.showFullWidthButtonState(
            buttonBackgroundTintList = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_negative).get(context)),
            buttonText = buttonText,
            isButtonEnabled = true,
            buttonIcon = animationWrapper,
            animateBackgroundChange = animateBackgroundChange,
            shouldAnimate = shouldAnimate
        ) {
            animationWrapper.createAnimator().start()
            progressAnimator?.cancel()
        }
    }

    fun revertButtonToDefaultState(
        buttonLayout: HasSubmittableButton,
        overrideIsEnabled: Boolean? = null,
        overrideText: String? = null,
        overrideIcon: Drawable? = null,
        overrideIconPadding: Int? = null,
        overrideBackgroundTintList: ColorStateList? = null
    ) {
        with(buttonLayout.requireButton()) {
            // A null override falls back to the captured value, so a field cannot be cleared to
            // null here; for example, overrideText = null restores originalButtonText.
            text = overrideText ?: originalButtonText
            icon = overrideIcon ?: originalButtonIcon
            iconPadding = overrideIconPadding ?: originalIconPadding
            backgroundTintList = overrideBackgroundTintList ?: originalBackgroundTintList

            // Toggle first so the final assignment is always a state change
            isEnabled = !isEnabled
            // Example: a button that is enabled and whose target is enabled goes true to false to
            // true, so this assignment still changes the state.
            isEnabled = overrideIsEnabled ?: originalButtonIsEnabled
        }
    }
}
