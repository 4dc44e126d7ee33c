/*
 * Shows the chosen bet-type filter's icon inside a framed thumb and animates icon swaps.
 * selectFilter passes the filter to updateState. updateState sets the frame's selected and pressed
 * states and hands the icon to updateIcon. A different icon starts a shrink-and-fade animation
 * that applies the icon at its smallest point and then grows back, while an equal icon is
 * reapplied at once. currentIcon and currentAnimator hold the last requested icon and the
 * animation in flight, and the old animation is cancelled before the next one starts.
 */
package com.solrerix.bets.impl.ui.widget.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.solrerix.bets.impl.R
import com.solrerix.bets.impl.ui.data.BetTypeFilterVO
import com.solrerix.ui.core.common.ext.setScaleXY
import com.solrerix.ui.core.common.vo.IImageVO

internal class BettingHistoryFilterThumb @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	private val filterContainerFl: FrameLayout
	val filterIv: ImageView
	/**
	 * Defaults to a no-op so onSizeChanged can call it before any callback has been set.
	 */
	private var onSizeChangedListener: (w: Int, h: Int) -> Unit = { _, _ -> }
	private var currentFilter: BetTypeFilterVO = BetTypeFilterVO.All
	/**
	 * Starts as the generic filter drawable, so the first filter whose icon differs from it (by
	 * equality) is animated in.
	 */
	private var currentIcon: IImageVO = IImageVO.Resource(R.drawable.ic_filter)
	/**
	 * Set when an icon animation starts and cleared when it ends or is cancelled; null while none
	 * runs.
	 */
	private var currentAnimator: Animator? = null

	init {
		inflate(context, R.layout.v_betting_history_toggle_filter, this)
		filterContainerFl = findViewById(R.id.container_fl)
		filterIv = findViewById(R.id.filter_iv)
		filterContainerFl.setBackgroundResource(R.drawable.bg_bet_type_slider_filter)
		filterIv.imageTintList =
			ContextCompat.getColorStateList(context, R.color.color_icon_bet_type_slider_filter)

	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		onSizeChangedListener(w, h)
	}

	fun setOnSizeChangedCallback(onSizeChangedListener: (w: Int, h: Int) -> Unit) {
		this.onSizeChangedListener = onSizeChangedListener
	}


	/**
	 * [filter] - представляет собой выбираемый фильтр
	 * [isFinalSelection] - указывает на то, что выбранный фильтр не будет меняться посредством ui interaction
	 **/
	fun selectFilter(filter: BetTypeFilterVO, isFinalSelection: Boolean) {
		currentFilter = filter

		updateState(filter, isFinalSelection)
	}

	private fun updateState(bettingHistoryFilter: BetTypeFilterVO, isFinalSelection: Boolean) {
		updateIcon(bettingHistoryFilter.filterIcon)
		// Selected only when the choice is final and the filter itself reports isSelected: while
		// dragging (not final) the frame is pressed and unselected, and a final choice of a filter
		// whose isSelected is false leaves it neither.
		filterContainerFl.isSelected = isFinalSelection && bettingHistoryFilter.isSelected
		filterContainerFl.isPressed = !isFinalSelection
	}

	private fun updateIcon(imageVO: IImageVO) {
		// Same icon as last requested: apply it directly so repeated calls during a drag don't
		// restart the animation.
		if (currentIcon == imageVO) {
			imageVO.into(filterIv)
		} else {
			currentIcon = imageVO

			// Cancel first: the old set's cancel listener applies its own icon and nulls
			// currentAnimator, which must happen before the new set records itself in
			// onAnimationStart.
			currentAnimator?.cancel()
			createIconAnimator(imageVO).start()
		}
	}

	private fun createIconAnimator(imageVO: IImageVO): Animator {
		return createAnimator(filterIv, 0.7f) {
			imageVO.into(filterIv)
		}
	}

	private fun <V : View> createAnimator(
		view: V,
		animationBound: Float,
		doFinally: (V) -> Unit
	): Animator {
		val animatorSet = AnimatorSet()

		// First half: alpha and scale fall together from 1 to animationBound (0.7 for the icon),
		// and its end listener swaps the content while the view is smallest.
		val goToMinimum = ValueAnimator.ofFloat(1f, animationBound).apply {
			addUpdateListener {
				val value = it.animatedValue as Float
				view.alpha = value
				view.setScaleXY(value)
			}

			addListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animation: Animator) {
				}

				override fun onAnimationEnd(animation: Animator) {
					doFinally(view)
				}

				override fun onAnimationCancel(animation: Animator) {
				}

				override fun onAnimationRepeat(animation: Animator) {
				}

			})
		}
		val goToDefault = ValueAnimator.ofFloat(animationBound, 1f).apply {
			addUpdateListener {
				val value = it.animatedValue as Float
				view.alpha = value
				view.setScaleXY(value)
			}
		}

		animatorSet.playSequentially(goToMinimum, goToDefault)
		animatorSet.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {
				currentAnimator = animation
			}

			override fun onAnimationEnd(animation: Animator) {}
			override fun onAnimationCancel(animation: Animator) {}
			override fun onAnimationRepeat(animation: Animator) {}

		})
		animatorSet.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {}

			override fun onAnimationEnd(animation: Animator) {
				currentAnimator = null
			}

			override fun onAnimationCancel(animation: Animator) {}
			override fun onAnimationRepeat(animation: Animator) {}

		})

		animatorSet.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {}

			override fun onAnimationEnd(animation: Animator) {}

			// An interrupted swap still applies its pending content and restores alpha to 1, so
			// the view isn't left showing the old icon or faded.
			override fun onAnimationCancel(animation: Animator) {
				currentAnimator = null
				doFinally(view)
				view.alpha = 1f
			}

			override fun onAnimationRepeat(animation: Animator) {}

		})
		// AnimatorSet applies this duration to each child, so each half takes 75 ms and a full
		// swap takes 150 ms.
		animatorSet.duration = 75L

		return animatorSet
	}
}
