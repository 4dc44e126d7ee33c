/*
 * A circular thumb that shows one tinted icon in its centre for the current overlay setting.
 * selectSetting switches the background between the final and default drawables on every call. It
 * animates only when the icon changes: the old icon shrinks and fades to 0.7, the new icon is set,
 * and it grows back to 1. currentAnimator tracks the swap in flight so that a quicker selection
 * cancels it, snapping the icon it was heading for in at full alpha.
 */
package com.meldalor.betting.impl.ui.widget.internal

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.setScaleXY
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.vo.ApplyChangesOverlaySetting
import com.meldalor.betting.impl.ui.widget.util.ApplyChangesSettingUtil

internal class ApplyChangesOverlayThumb @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iv = ImageView(context)

    /**
     * Set when a swap starts and cleared when it ends or is cancelled, so it is non-null only
     * while a swap is running.
     */
    private var currentAnimator: Animator? = null
    /**
     * Starts null, so the first selectSetting call always animates even for the Abandon icon.
     */
    private var currentIcon: Int? = null

    init {
        addView(iv, LayoutParams(-2, -2, Gravity.CENTER))
        iv.setColorFilter(
            context.getColorAttr(R.attr.color_bg_button_content_100),
            PorterDuff.Mode.SRC_ATOP
        )
        // Gives the thumb a non-final Abandon look before any selection arrives.
        selectSetting(ApplyChangesOverlaySetting.Abandon, isFinal = false)
    }

    fun selectSetting(setting: ApplyChangesOverlaySetting, isFinal: Boolean) {
        setBackgroundResource(
            if (isFinal) {
                R.drawable.bet_setting_thumb_value_bg
            } else {
                R.drawable.bet_setting_thumb_default_bg
            }
        )
        val iconRes = when (setting) {
            is ApplyChangesOverlaySetting.Abandon -> R.drawable.ic_bet_setting_abandon
            is ApplyChangesOverlaySetting.Select -> {
                ApplyChangesSettingUtil.getIconForSetting(setting.applyChangesType)
            }
        }
        // If the icon is unchanged, only the background is updated and no animation runs.
        if (currentIcon != iconRes) {
            currentIcon = iconRes
            // Cancelling runs that swap's cancel listener, which sets its target icon and full
            // alpha before the new swap begins.
            currentAnimator?.cancel()
            createIconAnimator(iconRes).start()
        }
    }

    private fun createIconAnimator(@DrawableRes iconRes: Int): Animator {
        val set = AnimatorSet()

        // The icon is replaced when hide ends, at its smallest and faintest point, so the change
        // is masked by the shrink.
        val hideAnimator = ValueAnimator.ofFloat(1f, 0.7f).also { anim ->
            anim.addUpdateListener {
                val v = it.animatedValue as Float
                iv.alpha = v
                iv.setScaleXY(v)
            }
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) {
                    iv.setImageResource(iconRes)
                }
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
            })
        }

        val showAnimator = ValueAnimator.ofFloat(0.7f, 1f).apply {
            addUpdateListener {
                val v = it.animatedValue as Float
                iv.alpha = v
                iv.setScaleXY(v)
            }
        }

        set.playSequentially(hideAnimator, showAnimator)

        // Three separate listeners split start, end and cancel handling; each one ignores the
        // other callbacks.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                currentAnimator = animator
            }

            override fun onAnimationEnd(animator: Animator) = Unit
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit
        })
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                currentAnimator = null
            }
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit
        })
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit

            override fun onAnimationCancel(animator: Animator) {
                currentAnimator = null
                iv.setImageResource(iconRes)
                iv.alpha = 1f
            }
        })
        // On an AnimatorSet this sets each child's duration, so the sequential hide and show take
        // about 150 ms in total.
        set.setDuration(75)
        return set
    }
}
