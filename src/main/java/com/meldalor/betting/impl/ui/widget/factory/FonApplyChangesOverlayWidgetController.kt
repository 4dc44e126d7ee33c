/*
 * Opens a full-container choice overlay from a touch on an anchor button and routes the rest of
 * that gesture into it. On ACTION_DOWN the controller builds the overlay once, adds it over the
 * whole container with a circular reveal, and forwards the down event moved into container
 * coordinates. The container's intercept handler then forwards each later event of the gesture
 * until UP or CANCEL. Events that arrive before the overlay's first layout are queued and replayed
 * when layout happens. When the overlay reports a choice, a non-null type goes to the value
 * callback, and the overlay fades out and is removed; clearing the field makes the next down build
 * a fresh one.
 */
package com.meldalor.betting.impl.ui.widget.factory

import android.animation.Animator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.solrerix.ui.core.common.ext.offsetRectToAncestorCoords
import com.meldalor.betting.impl.ui.widget.ApplyChangesOverlayWidget
import com.meldalor.core.commons.ui.viewgroup.BaseFrameLayout
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.google.android.material.transition.MaterialFade
import kotlin.math.hypot

class FonApplyChangesOverlayWidgetController(
    val container: BaseFrameLayout,
) : IApplyChangesOverlayWidgetController<ApplyChangesOverlayWidget>,
    View.OnTouchListener {

    /**
     * Set in attachOverlay and cleared in detachOverlay; while it is non-null, further downs reuse
     * it instead of stacking a second overlay.
     */
    private var overlay: ApplyChangesOverlayWidget? = null
    private var doOnOverlayShown: () -> Unit = {}
    private var doOnValueSelected: (ApplyQuotesChangesType) -> Unit = {}

    override fun createApplySettingsButtonTouchListener(): View.OnTouchListener = this

    /**
     * Only ACTION_DOWN is handled here; later events of the gesture reach the overlay through the
     * container's intercept handler. Returning false leaves the anchor's own touch handling
     * running.
     */
    override fun onTouch(anchor: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            initOverlayWidget(anchor)
            val anchorRect = anchor.offsetRectToAncestorCoords(container)
            // A copy is shifted so the event still in use for the anchor is not mutated, and it
            // can be recycled right after dispatch because the pending queue keeps its own copy.
            val overlayEvent = MotionEvent.obtain(motionEvent)
            // Anchor events are relative to the anchor, so a touch at (10, 5) on an anchor whose
            // rect starts at (200, 800) in the container reaches the overlay at (210, 805).
            overlayEvent.offsetLocation(anchorRect.left.toFloat(), anchorRect.top.toFloat())
            dispatchMotionEventToOverlay(event = overlayEvent)
            overlayEvent.recycle()
        }
        return false
    }

    private val pendingMotionEvents = mutableListOf<MotionEvent>()

    private fun dispatchMotionEventToOverlay(event: MotionEvent) {
        // With no overlay attached, the event is dropped.
        val overlayWidget = overlay ?: return
        if (overlayWidget.isLaidOut) {
            overlayWidget.dispatchTouchEvent(event)
        } else {
            // Events arriving before the first layout are replayed once the overlay is laid out
            pendingMotionEvents.add(MotionEvent.obtain(event))
            // One listener is added per queued event, but the first to fire replays the whole
            // queue and clears it, so the later ones find it empty.
            overlayWidget.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed first so the replay runs only once for this layout pass.
                    view.removeOnLayoutChangeListener(this)
                    pendingMotionEvents.forEach { pendingEvent ->
                        overlayWidget.dispatchTouchEvent(pendingEvent)
                    }
                    pendingMotionEvents.clear()
                }

            })
        }
    }

    override fun setOnOverlayShownListener(listener: () -> Unit) {
        doOnOverlayShown = listener
    }

    override fun setOnValueSelectedListener(listener: (ApplyQuotesChangesType) -> Unit) {
        doOnValueSelected = listener
    }

    private fun initOverlayWidget(anchor: View): ApplyChangesOverlayWidget {
        val overlay = overlay
        return overlay ?: run {
            val context = anchor.context
            val widget = ApplyChangesOverlayWidget(context).apply {
                // A null type skips the value callback but still detaches the overlay.
                onChangeSettingSelected { widget, type ->
                    if (type != null) {
                        doOnValueSelected.invoke(type)
                    }
                    detachOverlay(widget)
                }
            }
            attachOverlay(anchor, widget)
            widget
        }
    }

    private fun attachOverlay(anchor: View, overlay: ApplyChangesOverlayWidget) {
        // Stored before the intercept handler is installed so that dispatchMotionEventToOverlay
        // can find the overlay.
        this.overlay = overlay
        overlay.setAnchor(anchor, container)
        // -1, -1 are MATCH_PARENT, so the overlay covers the whole container.
        container.addView(overlay, -1, -1)
        // The UP or CANCEL that clears the handler is still forwarded below, so the overlay sees
        // the end of the gesture.
        container.setOnInterceptTouchEventHandler {
            when (it.action) {
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                -> {
                    container.setOnInterceptTouchEventHandler(null)
                }
            }
            dispatchMotionEventToOverlay(it)
            false
        }
        playInAnimation(anchor, overlay)
    }

    private fun detachOverlay(overlay: ApplyChangesOverlayWidget) {
        // Cleared first so a touch during the fade-out creates a new overlay and is not sent to
        // the one that is leaving.
        this.overlay = null
        // The delayed transition must begin before removeView so that the removal is captured and
        // faded rather than applied at once.
        playOutAnimation(overlay)
        container.setOnInterceptTouchEventHandler(null)
        container.removeView(overlay)
    }

    private fun playInAnimation(anchor: View, overlay: ApplyChangesOverlayWidget) {
        // The anchor's drawing rect in container coordinates, so the reveal centre lines up with
        // where the anchor sits in the container.
        val offsetRect = Rect().also(anchor::getDrawingRect).apply {
            container.offsetDescendantRectToMyCoords(anchor, this)
        }
        // For example, an anchor at (100, 40) of size 48×32 with no translation gives centre (124,
        // 56) and a start radius of hypot(24, 16) ≈ 28.8. In a 1080×1920 container the end radius
        // is the diagonal, ≈ 2203, so the reveal covers every corner.
        val anim = ViewAnimationUtils.createCircularReveal(
            overlay,
            offsetRect.left + (anchor.width / 2) + anchor.translationX.toInt(),
            offsetRect.top + (anchor.height / 2) + anchor.translationY.toInt(),
            hypot(anchor.width / 2.0, anchor.height / 2.0).toFloat(),
            hypot(container.width.toDouble(), container.height.toDouble()).toFloat(),
        )
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            // The shown callback fires only after the reveal ends, not when the overlay is added.
            override fun onAnimationEnd(animation: Animator) = doOnOverlayShown()
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        anim.setDuration(300)
        anim.start()
    }

    private fun playOutAnimation(overlay: View) {
        TransitionManager.beginDelayedTransition(
            container as ViewGroup,
            MaterialFade().apply {
                addTarget(overlay)
                setDuration(200)
            }
        )
    }
}
