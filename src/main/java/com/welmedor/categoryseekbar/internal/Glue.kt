/*
 * Moves the thumb in response to CSBCallback events and tracks the selected category. Taps and
 * finished drags pick the category whose track point center is nearest, notify listeners, mark its
 * text view selected and animate the thumb onto it, while drags move the thumb directly, clamped
 * to the track. initialPositionX is shared state: drag moves offset from it, and animations keep
 * it current. Positioning waits until track points have a nonzero x, and onLaidOut retries it.
 */
package com.welmedor.categoryseekbar.internal

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.welmedor.categoryseekbar.OnCategorySelectedListener
import kotlin.math.abs

internal class Glue<P : Any>(private val track: View, internal val thumb: View) : CSBCallback {
    /**
     * Anchor x for drags, rewritten at drag start and end, by category positioning and by every
     * frame of a category animation.
     */
    internal var initialPositionX = 0f

    var callbacks: MutableList<OnCategorySelectedListener<P>> = mutableListOf()

    /**
     * Animations between their start and their end or cancel callbacks, kept so that a tap or a
     * drag can stop them.
     */
    internal val runningAnimations = hashSetOf<ViewPropertyAnimatorCompat>()

    fun cancelAllRunningAnimations() {
        runningAnimations.forEach { it.cancel() }
    }

    override fun onSingleTapUp(x: Float) {
        cancelAllRunningAnimations()
        val nearestCategory = getNearestCategory(x)
        nearestCategory?.let { category ->
            callbacks.forEach { it.onCategorySelected(category.category) }
            selectCategory(category)
        }
        // When there are no categories the result is null and no animation starts.
        animateToCategory(nearestCategory)
    }

    override fun onManualScrollStarted(x: Float) {
        // Centers the thumb under the finger, so x 120 with a 40 px thumb gives 100 before
        // clamping.
        initialPositionX = (x - thumb.width / 2).coerceThumbAbsolutePosition()
        thumb.x = initialPositionX
        // Stopping animations keeps their update listener from overwriting initialPositionX during
        // the drag.
        cancelAllRunningAnimations()
    }

    override fun onManualScrollPositionChanged(fromX: Float, toX: Float) {
        thumb.x = (initialPositionX + (toX - fromX)).coerceThumbAbsolutePosition()
    }

    override fun onManualScrollFinished() {
        initialPositionX = thumb.x
        // The thumb's center, not its left edge, decides the nearest category.
        val nearestCategory = getNearestCategory(thumb.x + thumb.width / 2)
        nearestCategory?.let { category ->
            callbacks.forEach { it.onCategorySelected(category.category) }
            selectCategory(category)
        }
        animateToCategory(nearestCategory)
    }

    private var categories = listOf<CategoryData<P>>()

    fun updateCategories(categories: List<CategoryData<P>>) {
        this.categories = categories
    }

    fun setupCategoryData(categoryData: CategoryData<P>?) {
        selectCategory(categoryData)
        setupCurrentCategory()
    }

    override fun onLaidOut() {
        setupCurrentCategory()
    }

    private var currentCategoryData: CategoryData<P>? = null
    private fun selectCategory(categoryData: CategoryData<P>?) {
        currentCategoryData?.tv?.isSelected = false
        // A null argument falls back to the first category.
        currentCategoryData = categoryData ?: categories.first()
        currentCategoryData?.tv?.isSelected = true
    }

    private fun setupCurrentCategory() {
        val trackPoint = currentCategoryData?.trackPoint
        // A track point at x == 0 has not been laid out yet
        if (trackPoint?.x != 0f) {
            initialPositionX = getThumbPositionXByTrackPoint(trackPoint!!)
            thumb.x = initialPositionX
        }
    }

    // Category whose track point center is closest to x, or null if there are none
    private fun getNearestCategory(x: Float) =
        categories.map {
            // Distance from each track point center: centers 50 and 150 with x 90 give 40 and 60,
            // so the first wins, and on a tie the earlier category wins.
            abs((it.trackPoint.x + it.trackPoint.width / 2) - x)
        }.let { categories.getOrNull(it.indexOf(it.minOrNull())) }

    /**
     * Centers the thumb on the point: x 100, point width 10 and thumb width 40 give 100 − 15 = 85,
     * with the width difference halved by integer division.
     */
    private fun getThumbPositionXByTrackPoint(trackPoint: View) =
        trackPoint.x - (thumb.width - trackPoint.width) / 2

    private fun createThumbMoveToPositionAnimation(positionX: Float): ViewPropertyAnimatorCompat =
        ViewCompat.animate(thumb)
            .x(positionX.coerceThumbAbsolutePosition())
            .setDuration(200)

    // Keeps the thumb inside the track, using the vertical gap as horizontal padding
    private fun Float.coerceThumbAbsolutePosition(): Float {
        // Track height 30 and thumb height 20 give dx 5, so on a 200 px track at x 0 a 20 px thumb
        // stays within 5..175.
        val dx = (track.height - thumb.height).let { if (it < 0) 0 else it } / 2
        return coerceIn(track.x + dx, track.x + track.width - thumb.width - dx)
    }

    private fun animateToCategory(categoryData: CategoryData<P>?) {
        categoryData?.trackPoint?.let { trackPoint ->
            val anim = createThumbMoveToPositionAnimation(getThumbPositionXByTrackPoint(trackPoint))
                .setUpdateListener { view -> initialPositionX = view.x }
                .setListener(
                    onAnimationStart = { runningAnimations.add(it) },
                    onAnimationEnd = {
                        runningAnimations.remove(it)
                        initialPositionX = thumb.x
                    },
                    onAnimationCancel = { runningAnimations.remove(it) },
                )
            anim.start()
        }
    }

    /**
     * Adapts three lambdas to one listener and hands each the animator itself, so the callbacks
     * can add it to and remove it from runningAnimations.
     */
    private fun ViewPropertyAnimatorCompat.setListener(
        onAnimationStart: (ViewPropertyAnimatorCompat) -> Unit = {},
        onAnimationEnd: (ViewPropertyAnimatorCompat) -> Unit = {},
        onAnimationCancel: (ViewPropertyAnimatorCompat) -> Unit = {}
    ) = setListener(object : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) = onAnimationStart(this@setListener)

        override fun onAnimationEnd(view: View) = onAnimationEnd(this@setListener)

        override fun onAnimationCancel(view: View) = onAnimationCancel(this@setListener)
    })
}
