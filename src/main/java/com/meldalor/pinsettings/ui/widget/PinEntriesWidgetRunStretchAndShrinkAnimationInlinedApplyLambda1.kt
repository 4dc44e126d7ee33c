/*
 * On each animation frame, reads a stretch value and a scale value from the animator by property
 * name. It then moves and rescales every pin entry view around a fixed center and redraws the
 * widget.
 */
package com.meldalor.pinsettings.ui.widget

import android.animation.ValueAnimator
import com.meldalor.utils.setScaleXY

internal class PinEntriesWidgetRunStretchAndShrinkAnimationInlinedApplyLambda1(
    private val widget: PinEntriesWidget,
    private val propStretchFactor: String,
    private val stretchFactorValues: FloatArray,
    private val propScaleFactor: String,
    private val scaleFactorValues: FloatArray,
    private val durationMillis: Long,
    private val relativeCenters: List<Number>,
    private val centerX: Int,
    private val onAnimationFinished: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedStretchFactor = animator.getAnimatedValue(propStretchFactor) as Float
        val animatedScaleFactor = animator.getAnimatedValue(propScaleFactor) as Float
        // Each relative offset is stretched about centerX; e.g. stretch 1.5, offset -20 and
        // centerX 100 give 70.
        val updatedCenterXs = relativeCenters.map { animatedStretchFactor * it.toFloat() + centerX }
        // relativeCenters must hold at least as many items as entryIvs, or the index lookup
        // throws.
        widget.entryIvs.forEachIndexed { i, entryIv ->
            entryIv.x = updatedCenterXs[i] - entryIv.width / 2
            entryIv.setScaleXY(animatedScaleFactor)
        }
        widget.invalidate()
    }

}
