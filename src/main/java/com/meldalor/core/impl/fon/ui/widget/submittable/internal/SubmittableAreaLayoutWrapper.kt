/*
 * Keeps a submittable area's input background and button in step with a submit flow, going through
 * the layout's HasSubmittableEditText and HasSubmittableButton interfaces. When a button is added,
 * its enabled flag, text, icon, icon padding and tint are saved; the revert method and the neutral
 * states fall back to these saved values. A single rotation animator spins the shared progress
 * drawable: showProgress starts it, success or failure cancels it once their transition finishes,
 * and detach and attach pause and resume it. Call notifyOnButtonAdded before the other methods, or
 * the saved values stay at true, null and zero.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable.internal

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.drawable.DrawableScaleAnimationWrapper
import com.meldalor.core.impl.fon.ui.widget.submittable.HasSubmittableButton
import com.meldalor.core.impl.fon.ui.widget.submittable.HasSubmittableEditText
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableAreaLayout
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableButton

internal class SubmittableAreaLayoutWrapper(
	layout: SubmittableAreaLayout,
) {
	private val context = layout.context
	private val commons = SubmittableAreaLayoutCommons(context)

	/**
	 * Saved values, overwritten on every notifyOnButtonAdded; they apply wherever a caller gives
	 * no override.
	 */
	private var originalButtonIsEnabled = true
	private var originalButtonText: CharSequence? = null
	private var originalButtonIcon: Drawable? = null
	var originalIconPadding: Int = 0
		private set
	private var originalBackgroundTintList: ColorStateList? = null

	internal var progressAnimator: Animator? = null
	/**
	 * Set only on detach, so the next attach knows whether to restart the spinner.
	 */
	private var progressAnimatorWasRunning = false

	fun notifyOnButtonAdded(button: SubmittableButton) {
		originalButtonIsEnabled = button.isEnabled
		originalButtonText = button.text
		originalButtonIcon = button.icon
		originalIconPadding = button.iconPadding
		originalBackgroundTintList = button.backgroundTintList
	}

	fun notifyOnAttachedToWindow() {
		if (progressAnimatorWasRunning) progressAnimator?.start()
	}

	fun notifyOnDetachedFromWindow() {
		// Read before cancel, because after cancel isRunning would be false and the spinner would
		// never restart on attach.
		progressAnimatorWasRunning = progressAnimator?.isRunning ?: false
		progressAnimator?.cancel()
	}


	fun showNormalInput(
		buttonLayout: HasSubmittableEditText,
		shouldAnimate: Boolean = true,
		doFinally: () -> Unit = {},
	) {
		buttonLayout.showInputState(
			inputBackground = IColorVO.Attribute(R.attr.color_grey_500_20).get(context),
			shouldAnimate = shouldAnimate,
			doFinally = doFinally,
		)
	}

	fun showErroneousInput(
		buttonLayout: HasSubmittableEditText,
		shouldAnimate: Boolean = true,
		doFinally: () -> Unit = {},
	) {
		buttonLayout.showInputState(
			inputBackground = IColorVO.Attribute(R.attr.color_accent_negative_20).get(context),
			shouldAnimate = shouldAnimate,
			doFinally = doFinally,
		)
	}


	/**
	 * Passes the saved tint, so a positive or negative tint left by showSuccess or showFailure is
	 * replaced.
	 */
	fun showFullWidthButton(
		buttonLayout: HasSubmittableButton,
		buttonText: String? = null,
		shouldAnimate: Boolean = true,
		isButtonEnabled: Boolean = true,
	) {
		buttonLayout.showFullWidthButtonState(
			buttonBackgroundTintList = originalBackgroundTintList,
			buttonText = buttonText,
			remainTimeMillis = null,
			isButtonEnabled = isButtonEnabled,
			buttonIcon = null,
			isInProgress = false,
			animateBackgroundChange = false,
			shouldAnimate = shouldAnimate,
		)
	}

	fun showProgress(
		buttonLayout: HasSubmittableButton,
		buttonText: String? = null,
		// in milliseconds
		remainTimeMillis: Long? = null,
		shouldAnimate: Boolean = true,
	) {
		// The button is disabled while the progress icon is shown, so it can't be submitted twice.
		buttonLayout.showFullWidthButtonState(
			buttonBackgroundTintList = originalBackgroundTintList,
			buttonText = buttonText,
			remainTimeMillis = remainTimeMillis,
			isButtonEnabled = false,
			buttonIcon = commons.progressDrawable,
			isInProgress = true,
			animateBackgroundChange = false,
			shouldAnimate = shouldAnimate,
		)

		// Created on the first call and reused after that, so repeated progress calls restart the
		// same animator instead of stacking new ones.
		val animator = progressAnimator ?: run {
			commons.progressDrawable.createInfiniteRotationAnimator().also { progressAnimator = it }
		}
		animator.start()
	}

	fun showSuccess(
		buttonLayout: HasSubmittableButton,
		buttonText: String? = null,
		animateBackgroundChange: Boolean = true,
		shouldAnimate: Boolean = true,
	) {
		// The animator for the scaled icon is started only in doFinally, after the layout has
		// applied the new state.
		val animatedDrawable = DrawableScaleAnimationWrapper(
			commons.successDrawable,
			1.0f,
			1.4f,
			1.0f,
		)

		// Cancelling the progress animator in doFinally keeps the spinner turning until the state
		// change completes.
		buttonLayout.showFullWidthButtonState(
			buttonBackgroundTintList = ColorStateList.valueOf(
				IColorVO.Attribute(R.attr.color_accent_positive_100).get(context)
			),
			buttonText = buttonText,
			remainTimeMillis = null,
			isButtonEnabled = true,
			buttonIcon = animatedDrawable,
			isInProgress = false,
			animateBackgroundChange = animateBackgroundChange,
			shouldAnimate = shouldAnimate,
			doFinally = {
				animatedDrawable.createAnimator().start()
				progressAnimator?.cancel()
			}
		)
	}

	fun showFailure(
		buttonLayout: HasSubmittableButton,
		buttonText: String? = null,
		animateBackgroundChange: Boolean = false,
		shouldAnimate: Boolean = true,
	) {
		val animatedDrawable = DrawableScaleAnimationWrapper(
			commons.failureDrawable,
			1.0f,
			1.4f,
			1.0f,
		)

		buttonLayout.showFullWidthButtonState(
			buttonBackgroundTintList = ColorStateList.valueOf(
				IColorVO.Attribute(R.attr.color_accent_negative_100).get(context)
			),
			buttonText = buttonText,
			remainTimeMillis = null,
			isButtonEnabled = true,
			buttonIcon = animatedDrawable,
			isInProgress = false,
			animateBackgroundChange = animateBackgroundChange,
			shouldAnimate = shouldAnimate,
			doFinally = {
				animatedDrawable.createAnimator().start()
				progressAnimator?.cancel()
			}
		)
	}

	fun revertButtonToDefaultState(
		buttonLayout: HasSubmittableButton,
		overrideIsEnabled: Boolean? = null,
		overrideText: String? = null,
		overrideIcon: Drawable? = null,
		overrideIconPadding: Int? = null,
		overrideBackgroundTintList: ColorStateList? = null,
	) {
		buttonLayout.requireButton().run {
			// A null override, even one passed on purpose, falls back to the saved value, so this
			// method can't clear the text or icon to null. For example, overrideText = "Retry"
			// with no other overrides changes only the text and restores the saved icon and
			// padding.
			update(overrideText ?: originalButtonText, overrideIcon ?: originalButtonIcon, overrideIconPadding ?: originalIconPadding)
			backgroundTintList = (overrideBackgroundTintList ?: originalBackgroundTintList)
			// toggled first so that the following assignment always changes the enabled state
			isEnabled = !isEnabled
			isEnabled = overrideIsEnabled ?: originalButtonIsEnabled
		}
	}
}
