/*
 * Coordinates a slide picker made of a draggable thumb, a track and a set of category titles. The
 * track, thumb and titles manager report events into this class; it converts the thumb's pixel
 * position into a track position, asks the track for a TrackPoint, passes that point to the titles
 * manager and forwards selection changes to every registered CategorySlidePickerCallback. When a
 * drag ends, the thumb animates to the point's targeting position, and then, unless the HUD is
 * sticky, the HUD fades out and the thumb slides back to its default end. Shared state includes
 * the current trackPoint, the last-notified selection used to suppress repeats, and the set of
 * running thumb animations that taps and drags cancel.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker.internal

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.meldalor.core.uikit.widgets.categoryslidepicker.Category
import com.meldalor.core.uikit.widgets.categoryslidepicker.CategorySlidePickerCallback
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.data.CategoryData
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.data.TrackPoint
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.manager.CategoryTitlesManager
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.view.Thumb
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.view.Track

internal class Glue(private val track: Track,
                    internal val thumb: Thumb,
                    private val categoryTitlesManager: CategoryTitlesManager,
                    private val withStickyHud: Boolean,
                    internal val defaultToEndPosition: Boolean) : Track.Callback, Thumb.Callback, CategoryTitlesManager.Callback {

    /**
     * Listeners receive every selection, targeting, idle and scroll event, in list order.
     */
    var callbacks = mutableListOf<CategorySlidePickerCallback>()

    /**
     * Thumb animations are added here when they start and removed when they end or are cancelled,
     * so a new tap or drag can stop any move still in flight.
     */
    private val runningAnimations = mutableSetOf<ViewPropertyAnimatorCompat>()
    fun cancelAllRunningAnimations() {
        runningAnimations.forEach { it.cancel() }
    }

    override fun onCategoriesUpdated() {
        hideFullHud()
    }

    /**
     * Running thumb moves are cancelled first, so a pending return to the default end does not
     * fight the tap.
     */
    override fun onThumbSingleTapUp() {
        cancelAllRunningAnimations()
        callbacks.forEach { it.onThumbSingleTapUp() }
        if (!withStickyHud) {
            hideFullHud()
        }
    }

    /**
     * Thumb x captured when a drag starts; each drag update offsets from it, so with 100 captured,
     * fromX 50 and toX 80 the thumb goes to 130 before clamping.
     */
    private var initialPositionX = 0f
    /**
     * Last point computed from the thumb; null until a drag, jump or move has computed one.
     */
    internal var trackPoint: TrackPoint? = null

    override fun onThumbManualScrollStarted() {
        cancelAllRunningAnimations()
        callbacks.forEach { it.onThumbIsManuallyScrollingStarted() }
        callbacks.forEach { it.onThumbIsIdleChanged(false) }
        initialPositionX = thumb.x
        showFullHud()
    }

    override fun onThumbManualScrollPositionChanged(fromX: Float, toX: Float) {
        thumb.x = coerceThumbAbsolutePosition(
                initialPositionX + (toX - fromX))
        // The thumb centre is converted to track coordinates and truncated by toInt before the
        // track resolves it.
        trackPoint = track.getTrackPoint(computeThumbRelativePositionX(thumb.x).toInt())
        // Drag updates are reported as non-final selections.
        onTrackPointUpdated(trackPoint, shouldNotifyListeners = true, isFinal = false)
        showFullHud()
        callbacks.forEach { it.onThumbIsIdleChanged(false) }
    }

    /**
     * The end target comes from the last point's targeting position minus the ear; with no point,
     * the default end is used, e.g. width 300 and ear 20 give relative 260.
     */
    override fun onThumbManualScrollFinished() {
        val trackPoint = trackPoint
        val finalRelativePositionX = when {
            trackPoint != null -> {
                (trackPoint.targetingTrackPosition - track.earWidthPx).toFloat()
            }
            !defaultToEndPosition -> {
                0f
            }
            else -> {
                (track.width - track.earWidthPx * 2).toFloat()
            }
        }
        // Resolved once up front so the scroll-finished callback gets a category before the thumb
        // moves.
        val finalTrackPoint =
                track.getTrackPoint(finalRelativePositionX.toInt())
        callbacks.forEach { callback ->
            callback.onThumbIsManuallyScrollingFinished(finalTrackPoint.targetingCategory)
        }
        moveThumbToPosition(finalRelativePositionX, withAnimation = true, shouldEventuallyNotifyListeners = true)
    }

    /**
     * Moves the thumb at once, without animation, to the point's targeting position; the ear is
     * subtracted because relative positions start after the left ear.
     */
    fun jumpThumbToTrackPoint(trackPoint: TrackPoint, shouldEventuallyNotifyListeners: Boolean) {
        moveThumbToPosition(
                nextThumbRelativePositionX = trackPoint.targetingTrackPosition.toFloat() - track.earWidthPx,
                withAnimation = false,
                shouldEventuallyNotifyListeners = shouldEventuallyNotifyListeners
        )
    }

    /**
     * Converts the relative target to thumb x and clamps it, then either animates there or sets it
     * directly; both paths end in the same final-notification step.
     */
    private fun moveThumbToPosition(nextThumbRelativePositionX: Float,
                                    withAnimation: Boolean,
                                    shouldEventuallyNotifyListeners: Boolean) {
        val nextThumbAbsolutePositionX = convertThumbRelativePositionToAbsolutePosition(nextThumbRelativePositionX)
        val nextThumbSafeAbsolutePositionX = coerceThumbAbsolutePosition(nextThumbAbsolutePositionX)

        // Re-resolves the point at the previous point's targeting position (0 when null) and
        // reports it as final; the idle callback then fires once the HUD is hidden and the thumb
        // has returned, or at once with a sticky HUD.
        val afterAnimationEnd = {
            val prevTrackPoint = trackPoint
            trackPoint = track.getTrackPoint(prevTrackPoint?.targetingTrackPosition ?: 0)
            val notifiedListeners = onTrackPointUpdated(
                    trackPoint,
                    shouldNotifyListeners = shouldEventuallyNotifyListeners,
                    isFinal = true
            )
            val afterHudHidden = {
                if (notifiedListeners || shouldEventuallyNotifyListeners) {
                    // Idle is reported when a final selection was sent or when notification was
                    // requested, even if the selection was a repeat.
                    callbacks.forEach { it.onThumbIsIdleChanged(true) }
                }
            }
            if (withStickyHud) {
                afterHudHidden()
            } else {
                // The fade starts 350 ms later and runs for 200 ms, so the final position stays
                // visible briefly.
                hideFullHud(
                        delay = 250 + 100
                ) {
                    // Once the HUD is hidden, the thumb returns to its default position
                    val animation = createThumbMoveToRelativePositionAnimation(
                            if (defaultToEndPosition) (track.width - track.earWidthPx * 2).toFloat() else 0f
                    )
                    // Idle is reported only when the return animation completes; a cancel skips
                    // it.
                    animation.setListener(onAnimationStart = {
                        runningAnimations.add(animation)
                    }, onAnimationEnd = {
                        runningAnimations.remove(animation)
                        afterHudHidden()
                    }, onAnimationCancel = {
                        runningAnimations.remove(animation)
                    })
                    animation.start()
                }
            }
        }

        if (withAnimation) {
            val animation =
                    createThumbMoveToAbsolutePositionAnimation(nextThumbSafeAbsolutePositionX)
            // On every frame the point under the thumb is recomputed and reported as a non-final
            // selection, so titles and listeners follow the animation.
            animation.setUpdateListener {
                trackPoint = track.getTrackPoint(computeThumbRelativePositionX(thumb.x).toInt())
                onTrackPointUpdated(trackPoint, shouldNotifyListeners = true, isFinal = false)
            }
            // The final step runs only from the end callback; a cancelled move never reports a
            // final selection.
            animation.setListener(onAnimationStart = {
                runningAnimations.add(animation)
            }, onAnimationEnd = {
                runningAnimations.remove(animation)
                afterAnimationEnd()
            }, onAnimationCancel = {
                runningAnimations.remove(animation)
            })
            animation.start()
        } else {
            thumb.x = nextThumbSafeAbsolutePositionX
            // The point is taken from the clamped position, and it is the one the final step then
            // re-resolves.
            trackPoint = track.getTrackPoint(computeThumbRelativePositionX(nextThumbSafeAbsolutePositionX).toInt())
            afterAnimationEnd()
        }
    }

    /**
     * Initial placement needs both views laid out and categories set; these flags let the three
     * events arrive in any order.
     */
    private var isTrackLaidOut: Boolean = false
    private var isThumbLaidOut: Boolean = false
    private var areCategoriesSet: Boolean = false

    /**
     * Marks categories as set before the initial-state check, which runs the placement now if both
     * views are already laid out.
     */
    fun updateCategories(categories: List<CategoryData>) {
        areCategoriesSet = true
        track.updateCategories(categories)
        setInitialState()
        if (withStickyHud) {
            showFullHud()
        }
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
     * Does nothing until all three flags are true, and runs again on every later layout or
     * category update, resetting the thumb to the default end.
     */
    private fun setInitialState() {
        if (isThumbLaidOut && isTrackLaidOut && areCategoriesSet) {
            if (defaultToEndPosition) {
                thumb.x = convertThumbRelativePositionToAbsolutePosition(
                        (track.width - track.earWidthPx * 2).toFloat())
                // The titles are fed the point at the full track width, while the thumb goes to
                // the relative end (width minus both ears).
                categoryTitlesManager.onTrackPointUpdated(track.getTrackPoint(track.width))
            } else {
                thumb.x = convertThumbRelativePositionToAbsolutePosition(
                        0f)
                categoryTitlesManager.onTrackPointUpdated(track.getTrackPoint(0))
            }
            if (withStickyHud) {
                showFullHud()
            }
        }
    }

    /**
     * Clamps the target to the track's usable range before building the animation.
     */
    fun createThumbMoveToRelativePositionAnimation(desiredRelativePositionX: Float): ViewPropertyAnimatorCompat {
        return createThumbMoveToAbsolutePositionAnimation(
                coerceThumbAbsolutePosition(
                        convertThumbRelativePositionToAbsolutePosition(desiredRelativePositionX)))
    }

    private fun createThumbMoveToAbsolutePositionAnimation(desiredAbsolutePositionX: Float): ViewPropertyAnimatorCompat {
        // Every thumb move lasts 200 ms; the caller attaches listeners and starts it.
        val animation = ViewCompat.animate(thumb).x(desiredAbsolutePositionX).setDuration(200)
        return animation
    }

    /**
     * Last values sent to listeners; a selection is resent only when the category or its finality
     * changes, so a drag over one category sends it once as non-final and once more as final.
     */
    private var lastSelectedCategory: Category? = null
    private var lastSelectedIsFinal: Boolean? = null
    private var lastTargetingCategory: Category? = null

    /**
     * Always updates titles for a non-null point, and returns true only when onCategorySelected
     * was sent on this call.
     */
    internal fun onTrackPointUpdated(trackPoint: TrackPoint?, shouldNotifyListeners: Boolean, isFinal: Boolean): Boolean {
        return when {
            trackPoint == null -> {
                false
            }
            else -> {
                categoryTitlesManager.onTrackPointUpdated(trackPoint)
                if (shouldNotifyListeners) {
                    when (trackPoint) {
                        is TrackPoint.Exact -> {
                            // For an exact point, the targeting category is selected directly.
                            if (lastSelectedCategory != trackPoint.targetingCategory || lastSelectedIsFinal != isFinal) {
                                callbacks.forEach { it.onCategorySelected(trackPoint.targetingCategory, isFinal) }
                                lastSelectedCategory = trackPoint.targetingCategory
                                lastSelectedIsFinal = isFinal
                                true
                            } else {
                                false
                            }
                        }
                        is TrackPoint.Intermediary -> {
                            // Close enough to one of the ends counts as that category being selected
                            val alreadySelectedCategory = when {
                                // Points within 10% of either end select that end's category, e.g.
                                // percent 0.95 selects categoryEnd; between them nothing is
                                // selected.
                                trackPoint.percent <= 0.1 -> trackPoint.categoryStart
                                trackPoint.percent >= 0.9 -> trackPoint.categoryEnd
                                else -> null
                            }

                            // Targeting changes are sent whenever the category differs from the
                            // last one, independently of selection and not counted in the return
                            // value.
                            if (lastTargetingCategory != trackPoint.targetingCategory) {
                                callbacks.forEach { callback ->
                                    callback.onIntermediaryTargetingCategoryChanged(trackPoint.targetingCategory)
                                }
                                lastTargetingCategory = trackPoint.targetingCategory
                            }

                            if (
                                    alreadySelectedCategory != null &&
                                    (lastSelectedCategory != alreadySelectedCategory || lastSelectedIsFinal != isFinal)
                            ) {
                                callbacks.forEach { callback -> callback.onCategorySelected(alreadySelectedCategory, isFinal) }
                                lastSelectedCategory = alreadySelectedCategory
                                lastSelectedIsFinal = isFinal
                                true
                            } else {
                                false
                            }
                        }
                    }
                } else {
                    false
                }
            }
        }
    }

    /**
     * Turns a position measured from the end of the left ear into the thumb's left x, centring the
     * thumb on it: track.x 10, ear 20, thumb width 40 gives 10 + 20 - 20 = 10. The half-width uses
     * integer division.
     */
    private fun convertThumbRelativePositionToAbsolutePosition(relativePositionX: Float): Float {
        return relativePositionX + track.x + track.earWidthPx - thumb.width / 2
    }

    /**
     * Keeps the thumb centre between the two ears: with track.x 10, width 300, ear 20 and thumb
     * width 40, x stays within 10 to 270.
     */
    private fun coerceThumbAbsolutePosition(desiredAbsolutePositionX: Float): Float {
        return desiredAbsolutePositionX
                .coerceIn(track.x + track.earWidthPx - thumb.width / 2,
                        track.x + track.width - track.earWidthPx - thumb.width / 2)
    }

    /**
     * Inverse measure from the track's left edge, ear included: thumb x 10 with the values above
     * gives 20, i.e. the ear width.
     */
    fun computeThumbRelativePositionX(thumbPositionX: Float): Float {
        return thumbPositionX + thumb.width / 2 - track.x
    }

    private fun showFullHud() {
        track.visibility = View.VISIBLE
        categoryTitlesManager.showTitles()
    }

    /**
     * Needs the track's parent to be a ViewGroup. The transition is begun before the visibility
     * changes so titles and track fade together, and afterHidden runs when it ends.
     */
    private fun hideFullHud(delay: Long? = null, afterHidden: () -> Unit = {}) {
        val transition = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER

            addTransition(categoryTitlesManager.createTransition())
            addTransition(Fade().apply {
                addTarget(track)
            })

            delay?.let { startDelay = it }
            duration = 200
            doOnEnd( afterHidden )
        }
        TransitionManager.beginDelayedTransition(
                track.parent as ViewGroup,
                transition
        )

        categoryTitlesManager.hideTitles()
        track.visibility = View.INVISIBLE
    }

    /**
     * Adapts the animator listener so each lambda gets the animator itself, not the view, letting
     * it be removed from the running set.
     */
    private inline fun ViewPropertyAnimatorCompat.setListener(
            crossinline onAnimationStart: (view: ViewPropertyAnimatorCompat) -> Unit = { },
            crossinline onAnimationEnd: (view: ViewPropertyAnimatorCompat) -> Unit = { },
            crossinline onAnimationCancel: (view: ViewPropertyAnimatorCompat) -> Unit = { }
    ): ViewPropertyAnimatorCompat {
        return setListener(object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) {
                onAnimationStart(this@setListener)
            }

            override fun onAnimationEnd(view: View) {
                onAnimationEnd(this@setListener)
            }

            override fun onAnimationCancel(view: View) {
                onAnimationCancel(this@setListener)
            }
        })
    }

    /**
     * Only the end event is forwarded; a cancelled transition does not run the block.
     */
    private inline fun Transition.doOnEnd(crossinline block: () -> Unit) {
        addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                block()
            }

            override fun onTransitionResume(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionStart(transition: Transition) {}
        })
    }

}
