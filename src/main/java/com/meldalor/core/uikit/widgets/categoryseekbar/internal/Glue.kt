/*
 * Moves a thumb view along a track in response to taps and drags, and snaps it to the category
 * whose track point center is nearest. A tap or the end of a drag notifies listeners, marks that
 * category's text view selected, then animates the thumb over its point. During a drag the thumb
 * moves directly, offset from initialPositionX. updateCategories must supply the list first, and
 * setupCategoryData or onLaidOut place the thumb without animation. Running animations are tracked
 * so that any new gesture cancels them first.
 */
package com.meldalor.core.uikit.widgets.categoryseekbar.internal

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.meldalor.core.uikit.widgets.categoryseekbar.CategorySeekBar
import com.meldalor.core.uikit.widgets.categoryseekbar.callback.CategorySeekBarCallback
import kotlin.math.abs

internal class Glue(
    private val track: View,
    private val thumb: View,
) : CategorySeekBarCallback {
    /**
     * Listeners receive the chosen category after a tap or a finished drag; setupCategoryData does
     * not notify them.
     */
    var callbacks: MutableList<CategorySeekBar.OnCategorySelectedListener> = mutableListOf()
    private val runningAnimations: MutableSet<ViewPropertyAnimatorCompat> = hashSetOf()
    /**
     * Thumb x where the current drag began. Drag deltas are added to it, and it follows the thumb
     * during and after snap animations.
     */
    private var initialPositionX: Float = 0F
    private var categories: List<CategoryData> = emptyList()
    private var currentCategoryData: CategoryData? = null

    fun cancelAllRunningAnimations() {
        runningAnimations.forEach(ViewPropertyAnimatorCompat::cancel)
    }

    override fun onSingleTapUp(x: Float) {
        cancelAllRunningAnimations()
        val nearestCategory = getNearestCategory(x)
        nearestCategory?.let {
            callbacks.forEach { callback ->
                callback.onCategorySelected(it.category)
            }
            selectCategory(it)
        }
        animateToCategory(nearestCategory)
    }

    override fun onManualScrollStarted(x: Float) {
        // Centers the thumb under the finger, then clamps it. thumb.width / 2 is integer division,
        // so a width of 41 gives 20.
        initialPositionX = coerceThumbAbsolutePosition(x - thumb.width / 2)
        thumb.x = initialPositionX
        cancelAllRunningAnimations()
    }

    override fun onManualScrollPositionChanged(fromX: Float, toX: Float) {
        // Example: initialPositionX 100, fromX 200 and toX 250 put the thumb at 150 before
        // clamping.
        thumb.x = coerceThumbAbsolutePosition(initialPositionX + (toX - fromX))
    }

    override fun onManualScrollFinished() {
        initialPositionX = thumb.x
        // The nearest category is measured from the thumb's center, not from its left edge.
        val thumbCenterPointPosition = thumb.x + thumb.width / 2
        val nearestCategory = getNearestCategory(thumbCenterPointPosition)
        nearestCategory?.let {
            callbacks.forEach { callback ->
                callback.onCategorySelected(it.category)
            }
            selectCategory(it)
        }
        animateToCategory(nearestCategory)
    }

    fun updateCategories(categories: List<CategoryData>) {
        this.categories = categories
    }

    fun setupCategoryData(categoryData: CategoryData?) {
        selectCategory(categoryData)
        setupCurrentCategory()
    }

    override fun onLaidOut() {
        setupCurrentCategory()
    }

    private fun selectCategory(categoryData: CategoryData?) {
        currentCategoryData?.tv?.isSelected = false
        // A null argument falls back to the first category, so categories must then be non-empty.
        currentCategoryData = categoryData ?: categories.first()
        currentCategoryData?.tv?.isSelected = true
    }

    private fun setupCurrentCategory() {
        val trackPoint = currentCategoryData?.trackPoint
        // A track point still at x 0 leaves the thumb where it is; onLaidOut repeats this step.
        if (trackPoint?.x != 0F) {
            initialPositionX = getThumbPositionXByTrackPoint(trackPoint!!)
            thumb.x = initialPositionX
        }
    }

    private fun getNearestCategory(pointXPosition: Float): CategoryData? {
        // Measures the distance from each track point's center, and ties go to the earliest index.
        // Example: centers 50 and 150 with x 90 give distances 40 and 60, so the first is picked.
        // An empty list gives index -1 and so returns null.
        val absoluteDifferences = categories
            .map {
                val trackPointCenterPointX = it.trackPoint.x + it.trackPoint.width / 2
                abs(trackPointCenterPointX - pointXPosition)
            }
        val minAbsDifference = absoluteDifferences.minOrNull()
        val index = absoluteDifferences.indexOf(minAbsDifference)
        return categories.getOrNull(index)
    }

    private fun getThumbPositionXByTrackPoint(trackPoint: View): Float {
        // Centers the thumb over the track point: x 100, width 10 and thumb width 40 give 85.
        return trackPoint.x - (thumb.width - trackPoint.width) / 2
    }

    private fun createThumbMoveToPositionAnimation(
        positionX: Float
    ): ViewPropertyAnimatorCompat {
        // The target is clamped to the track, and the move lasts 200 ms.
        return ViewCompat.animate(thumb)
            .x(coerceThumbAbsolutePosition(positionX))
            .setDuration(200L)
    }

    // Keeps the thumb inside the track, inset by half of the height difference between them.
    private fun coerceThumbAbsolutePosition(desiredAbsolutePositionX: Float): Float {
        // Example: a track with x 0, width 300 and height 40, and a 30 by 30 thumb, give diff 5
        // and a range of 5 to 265.
        val diff = (track.height - thumb.height)
            .let { if (it < 0) 0 else it }
            .let { it / 2 }
        val min = track.x + diff
        val max = track.x + track.width - thumb.width - diff
        return desiredAbsolutePositionX.coerceIn(min, max)
    }

    private fun animateToCategory(categoryData: CategoryData?) {
        categoryData
            ?.trackPoint
            ?.let {
                val animation = createThumbMoveToPositionAnimation(
                    positionX = getThumbPositionXByTrackPoint(it)
                ).setUpdateListener {
                    // Here it is the animated view, so initialPositionX follows the thumb on each
                    // frame.
                    initialPositionX = it.x
                }.setListener(
                    onAnimationStart = {
                        runningAnimations.add(it)
                    },
                    onAnimationEnd = {
                        runningAnimations.remove(it)
                        initialPositionX = thumb.x
                    },
                    onAnimationCancel = {
                        runningAnimations.remove(it)
                    }
                )
                animation.start()
            }
    }

    /**
     * Adapts three lambdas into one ViewPropertyAnimatorListener and passes each lambda the
     * animator itself, so that animateToCategory can add it to and remove it from
     * runningAnimations.
     */
    private fun ViewPropertyAnimatorCompat.setListener(
        onAnimationStart: (ViewPropertyAnimatorCompat) -> Unit = {},
        onAnimationEnd: (ViewPropertyAnimatorCompat) -> Unit = {},
        onAnimationCancel: (ViewPropertyAnimatorCompat) -> Unit = {},
    ): ViewPropertyAnimatorCompat {
        return setListener(object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) {
                onAnimationStart.invoke(this@setListener)
            }

            override fun onAnimationEnd(view: View) {
                onAnimationEnd.invoke(this@setListener)
            }

            override fun onAnimationCancel(view: View) {
                onAnimationCancel.invoke(this@setListener)
            }
        })
    }
}
