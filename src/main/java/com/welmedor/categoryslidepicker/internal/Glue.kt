/*
 * Coordinates a slide picker's track, thumb and category titles. It receives layout, tap, drag and
 * category-change events from all three and turns them into thumb positions, title updates and
 * listener callbacks. The thumb's initial position is applied only once both views have reported
 * layout and categories have been set, whatever the order. During a drag the thumb follows the
 * finger, and listeners hear about category selections. On release the thumb snaps to its target,
 * the track and titles fade out, and the thumb animates back to the start. Animations in flight
 * are tracked so that a new tap or drag can cancel them, and the last reported selection is kept
 * to suppress repeat notifications.
 */
package com.welmedor.categoryslidepicker.internal

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.welmedor.categoryslidepicker.Category
import com.welmedor.categoryslidepicker.CategorySlidePickerCallback
import com.welmedor.categoryslidepicker.internal.data.CategoryData
import com.welmedor.categoryslidepicker.internal.data.TrackPoint
import com.welmedor.categoryslidepicker.internal.manager.CategoryTitlesManager
import com.welmedor.categoryslidepicker.internal.view.Thumb
import com.welmedor.categoryslidepicker.internal.view.Track
import java.util.HashSet

internal class Glue<P : Any>(
    private val track: Track<P>,
    private val thumb: Thumb,
    private val categoryTitlesManager: CategoryTitlesManager<P>
) : Track.Callback, Thumb.Callback, CategoryTitlesManager.Callback {

    /**
     * Listeners for taps, drag start and finish, idle changes and category selections. Each event
     * goes to every entry in list order.
     */
    var callbacks: MutableList<CategorySlidePickerCallback<P>> = mutableListOf()

    /**
     * Holds each animator from its start callback until its end or cancel callback, so a new tap
     * or drag can stop a snap or return animation that is still running.
     */
    private val runningAnimations: MutableSet<ViewPropertyAnimatorCompat> = HashSet()

    private var isThumbLaidOut = false
    private var isTrackLaidOut = false
    private var areCategoriesSet = false

    /**
     * The last category reported through onCategorySelected, and whether that report was final.
     * Together they filter out duplicate notifications. Both stay null until the first report.
     */
    private var lastSelectedCategory: Category<P>? = null
    private var lastSelectedIsFinal: Boolean? = null

    fun cancelAllRunningAnimations() {
        runningAnimations.forEach { it.cancel() }
    }

    fun updateCategories(categories: List<CategoryData<P>>) {
        areCategoriesSet = true

        track.updateCategories(categories)
        setInitialState()
    }

    override fun onThumbLaidOut() {
        isThumbLaidOut = true
        setInitialState()
    }

    override fun onTrackLaidOut() {
        isTrackLaidOut = true
        setInitialState()
    }

    /**
     * Called from three entry points; only the call that arrives last finds all flags true. Any
     * later category update resets the thumb to the start again.
     */
    private fun setInitialState() {
        if (isThumbLaidOut && isTrackLaidOut && areCategoriesSet) {
            val firstCategory = track.getTrackPoint(0)

            // Relative position 0 is where the usable track begins after the ear, so the thumb's
            // centre lands at track.x + earWidthPx.
            thumb.x = convertThumbRelativePositionToAbsolutePosition(0f)
            categoryTitlesManager.onTrackPointUpdated(firstCategory)
        }
    }

    /**
     * The most recent track point under the thumb; the release logic reads it to pick the snap
     * target.
     */
    private var trackPoint: TrackPoint<P>? = null

    override fun onThumbSingleTapUp() {
        cancelAllRunningAnimations()

        // Listeners are told about the tap before the HUD fades out.
        callbacks.forEach { it.onThumbSingleTapUp() }
        hideFullHud()
    }

    override fun onCategoriesUpdated() {
        hideFullHud()
    }

    /**
     * The thumb's x at drag start. Each move adds toX - fromX to this stored value, not to the
     * current x.
     */
    private var initialPositionX = 0f

    override fun onThumbManualScrollStarted() {
        cancelAllRunningAnimations()

        callbacks.forEach { it.onThumbIsManuallyScrollingStarted() }
        // A drag marks the thumb as not idle until the return animation ends.
        callbacks.forEach { it.onThumbIsIdleChanged(false) }

        initialPositionX = thumb.x

        showFullHud()
    }

    override fun onThumbManualScrollPositionChanged(fromX: Float, toX: Float) {
        val offsetX = toX - fromX
        // Coercion keeps the thumb's centre between the two ears.
        thumb.x = coerceThumbAbsolutePosition(initialPositionX + offsetX)
        // The relative x is truncated to Int and used as the index passed to getTrackPoint.
        trackPoint = track.getTrackPoint(computeThumbRelativePositionX(thumb.x).toInt())

        onTrackPointUpdated(trackPoint, true, false)

        showFullHud()
        callbacks.forEach { it.onThumbIsIdleChanged(false) }
    }

    override fun onThumbManualScrollFinished() {
        // targetingTrackPosition is measured from track.x including the ear, as
        // computeThumbRelativePositionX returns it, while the conversion expects a position past
        // the ear, hence the subtraction. With no track point the target is 0, the start.
        val posX = (trackPoint?.targetingTrackPosition?.minus(track.earWidthPx) ?: 0).toFloat()

        // The target goes through the same convert, coerce and compute steps the animation ends
        // at, so listeners learn the category where the thumb will actually land.
        val trackPointCachedTarget = track.getTrackPoint(
            computeThumbRelativePositionX(
                coerceThumbAbsolutePosition(convertThumbRelativePositionToAbsolutePosition(posX))
            ).toInt()
        )
        callbacks.forEach { it.onThumbIsManuallyScrollingFinished(trackPointCachedTarget.targetingCategory) }

        val animationToPosition = createThumbMoveToPositionAnimation(posX)
            .setUpdateListener {
                // Listeners get non-final selections as the thumb passes over categories.
                trackPoint = track.getTrackPoint(computeThumbRelativePositionX(thumb.x).toInt())
                onTrackPointUpdated(trackPoint, true, false)
            }
            .setListener(
                onAnimationStart = runningAnimations::add,
                onAnimationEnd = {
                    runningAnimations.remove(it)

                    // set proper final value
                    trackPoint = track.getTrackPoint(trackPoint?.targetingTrackPosition ?: 0)

                    val isNotified = onTrackPointUpdated(trackPoint, true, true)

                    hideFullHud(startDelay = 350L) {
                        // Runs after the HUD fade ends (a 350 ms delay plus 200 ms). Its update
                        // listener only tracks the point; notification waits for the end.
                        val animationToZero = createThumbMoveToPositionAnimation(0f)
                            .setUpdateListener {
                                trackPoint = track.getTrackPoint(computeThumbRelativePositionX(thumb.x).toInt())
                            }
                            .setListener(
                                onAnimationStart = runningAnimations::add,
                                onAnimationEnd = {
                                    runningAnimations.remove(it)
                                    callbacks.forEach { it.onThumbIsIdleChanged(true) }

                                    // notify only if the final selection was not reported yet
                                    onTrackPointUpdated(trackPoint, !isNotified, true)
                                },
                                onAnimationCancel = runningAnimations::remove
                            )
                        animationToZero.start()
                    }
                },
                onAnimationCancel = runningAnimations::remove
            )

        animationToPosition.start()
    }

    /**
     * Builds a 200 ms animation of the thumb's x to a coerced absolute position; callers attach
     * listeners and start it.
     */
    private fun createThumbMoveToPositionAnimation(desiredRelativePositionX: Float): ViewPropertyAnimatorCompat {
        return ViewCompat.animate(thumb)
            .x(coerceThumbAbsolutePosition(
                convertThumbRelativePositionToAbsolutePosition(desiredRelativePositionX)
            ))
            .setDuration(200)
    }

    /**
     * Sends the point to the title manager, then notifies listeners if asked. Returns true only
     * when callbacks fired.
     */
    private fun onTrackPointUpdated(trackPoint: TrackPoint<P>?, notifyListeners: Boolean, final: Boolean): Boolean {
        if (trackPoint == null) return false
        categoryTitlesManager.onTrackPointUpdated(trackPoint)

        if (notifyListeners) {
            when (trackPoint) {
                is TrackPoint.Exact -> {
                    // The same category with the same finality is dropped. The same category going
                    // from non-final to final is reported again.
                    if (lastSelectedCategory == trackPoint.targetingCategory &&
                        lastSelectedIsFinal == final
                    ) return false

                    callbacks.forEach { it.onCategorySelected(trackPoint.targetingCategory, final) }
                    lastSelectedCategory = trackPoint.targetingCategory
                    lastSelectedIsFinal = final

                    return true
                }
                is TrackPoint.Intermediary -> {
                    // Intermediary points select a category only near an end: percent 0.05 gives
                    // categoryStart, 0.95 gives categoryEnd, and 0.5 gives null with no
                    // notification.
                    val selectedCategory = when {
                        trackPoint.percent <= .1 -> {
                            trackPoint.categoryStart
                        }
                        trackPoint.percent >= .9 -> {
                            trackPoint.categoryEnd
                        }
                        else -> {
                            null
                        }
                    }

                    if (selectedCategory == null ||
                        (lastSelectedCategory == selectedCategory &&
                            lastSelectedIsFinal == final)
                    ) return false

                    callbacks.forEach { it.onCategorySelected(selectedCategory, final) }
                    lastSelectedCategory = selectedCategory
                    lastSelectedIsFinal = final

                    return true
                }
            }
        }

        return false
    }

    /**
     * Example with track.x 10, earWidthPx 20 and thumb width 30: relative 0 gives 0 + 10 + 20 - 15
     * = 15.
     */
    private fun convertThumbRelativePositionToAbsolutePosition(relativePositionX: Float): Float {
        return relativePositionX + track.x + track.earWidthPx - thumb.width / 2
    }

    /**
     * With the same numbers and a track width of 200, the range is 15..175, so the thumb's centre
     * stays between 25 and 190.
     */
    private fun coerceThumbAbsolutePosition(desiredAbsolutePositionX: Float): Float {
        return desiredAbsolutePositionX.coerceIn(
            track.x + track.earWidthPx - thumb.width / 2,
            track.x + track.width - track.earWidthPx - thumb.width / 2
        )
    }

    /**
     * Example: 15 + 15 - 10 = 20. The result is measured from track.x and includes the ear, unlike
     * the input of the conversion above.
     */
    private fun computeThumbRelativePositionX(thumbPositionX: Float): Float {
        return thumbPositionX + thumb.width / 2 - track.x
    }

    private fun showFullHud() {
        track.visibility = View.VISIBLE
        categoryTitlesManager.showTitles()
    }

    private fun hideFullHud(startDelay: Long? = null, endListener: () -> Unit = {}) {
        // The transition is rooted at the track's parent, so both the track fade and the title
        // changes inside it are animated.
        val sceneRoot = track.parent as ViewGroup
        val transition = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(categoryTitlesManager.createTransition())
            addTransition(Fade().apply { addTarget(track) })
            startDelay?.let { this.startDelay = it }
            duration = 200
        }
        transition.doOnEnd { endListener() }
        // beginDelayedTransition must come before the visibility changes so it captures the
        // visible state and animates to the hidden one.
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
        categoryTitlesManager.hideTitles()
        track.visibility = View.INVISIBLE
    }

    /**
     * Lets callers pass start, end and cancel handlers by name; each handler receives the animator
     * it belongs to.
     */
    private fun ViewPropertyAnimatorCompat.setListener(
        onAnimationStart: (ViewPropertyAnimatorCompat) -> Unit = {},
        onAnimationEnd: (ViewPropertyAnimatorCompat) -> Unit = {},
        onAnimationCancel: (ViewPropertyAnimatorCompat) -> Unit = GlueSetListenerClosure3
    ): ViewPropertyAnimatorCompat {
        return setListener(GlueSetListenerClosure4(this, onAnimationStart, onAnimationEnd, onAnimationCancel))
    }

    /**
     * Only the end event runs block; a cancelled transition runs nothing, so the return animation
     * chained after the fade does not start.
     */
    private inline fun Transition.doOnEnd(crossinline block: () -> Unit) {
        addListener(object : Transition.TransitionListener {
            override fun onTransitionResume(transition: Transition) = Unit
            override fun onTransitionPause(transition: Transition) = Unit
            override fun onTransitionStart(transition: Transition) = Unit
            override fun onTransitionEnd(transition: Transition) = block()
            override fun onTransitionCancel(transition: Transition) = Unit
        })
    }

}
