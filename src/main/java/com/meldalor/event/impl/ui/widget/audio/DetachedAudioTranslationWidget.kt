/*
 * Hosts an AudioTranslationActionWidget with go-to-event and close buttons in a rounded panel the
 * user can drag around inside its parent. Every touch passes through dispatchTouchEvent, which
 * feeds the gesture detector before normal dispatch. The detector's onScroll moves the panel by
 * changing translationX and translationY, clamped to the parent size stored by
 * calculateParentDimensions. The drag origin is captured on the first scroll of a gesture and
 * cleared on up or cancel, and an up that ends a drag is swallowed so the child buttons don't
 * register a click. State and noise updates are forwarded unchanged to the inner widget.
 */
package com.meldalor.event.impl.ui.widget.audio

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat

import com.solrerix.ui.core.common.ext.clipWithRoundedRectangle
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationState
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.meldalor.event.impl.R

class DetachedAudioTranslationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val audioTranslationActionWidget: AudioTranslationActionWidget
    private val goToEventBtn: View
    private val closeBtn: View

    private val gestureDetector: GestureDetectorCompat
    /**
     * Set by onScroll and checked on ACTION_UP to tell a drag from a tap; it is reset on each
     * ACTION_DOWN.
     */
    private var isMoving = false

    /**
     * Translation of the panel when the current drag began. It is null between gestures, so the
     * next drag captures the position current at that time.
     */
    private var initialX: Float? = null
    private var initialY: Float? = null

    /**
     * Parent size in pixels, which bounds how far the panel can be dragged; both stay zero until
     * calculateParentDimensions finds a View parent.
     */
    private var parentWidth = 0f
    private var parentHeight = 0f

    /**
     * The no-op defaults let the buttons be tapped without effect before a host assigns these
     * callbacks.
     */
    var onCloseClickListener: () -> Unit = {}
    var goToEventBtnClickListener: () -> Unit = {}
    var toggleAudioTranslationClickListener: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.v_detached_audio_translation, this, true)

        setBackgroundColorAttr(R.attr.color_accent_key_100)
        clipWithRoundedRectangle(dip(2))

        audioTranslationActionWidget = findViewById<AudioTranslationActionWidget>(R.id.audio_translation_action_widget)
        goToEventBtn = findViewById<View>(R.id.go_to_event_btn)
        closeBtn = findViewById<View>(R.id.close_btn)

        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {

            // dispatchTouchEvent ignores the detector's result, so returning the default here
            // doesn't stop the later onScroll callbacks.
            override fun onDown(e: MotionEvent): Boolean {
                ViewCompat.postInvalidateOnAnimation(this@DetachedAudioTranslationWidget)
                return super.onDown(e)
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // Android may report a scroll without its first event; there is then no origin to
                // drag from.
                if (e1 == null) return false
                isMoving = true
                if (initialX == null || initialY == null) {
                    initialX = this@DetachedAudioTranslationWidget.translationX
                    initialY = this@DetachedAudioTranslationWidget.translationY
                }

                // Offsets use raw screen coordinates measured from the gesture's first event, so
                // moving the panel doesn't shift the reference point. Example: with initialX 10, a
                // 50 px finger move gives 60; with a parent 400 wide and a panel 100 wide, a 400
                // px move gives 410, which is clamped to 300.
                this@DetachedAudioTranslationWidget.translationX =
                    getCorrectCoordinate(initialX!! + (e2.rawX - e1.rawX), parentWidth - this@DetachedAudioTranslationWidget.width)
                this@DetachedAudioTranslationWidget.translationY =
                    getCorrectCoordinate(initialY!! + (e2.rawY - e1.rawY), parentHeight - this@DetachedAudioTranslationWidget.height)

                return true
            }
        })

        audioTranslationActionWidget.setOnClickListener { toggleAudioTranslationClickListener() }
        goToEventBtn.setOnClickListener { goToEventBtnClickListener() }
        closeBtn.setOnClickListener { onCloseClickListener() }

        // Makes the widget clickable so touches don't reach the views below it
        setOnClickListener { }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The parent size is read once on attach; if the parent hasn't been laid out yet, the
        // bounds stay zero until calculateParentDimensions is called again.
        calculateParentDimensions()
    }

    /**
     * Clamps coordinate to 0..maxValue: an out-of-range value that is non-negative must lie past
     * the top end and becomes maxValue, while a negative one becomes 0.
     */
    private fun getCorrectCoordinate(coordinate: Float, maxValue: Float): Float {
        var calculatedCoordinate = coordinate
        if (calculatedCoordinate !in 0f..maxValue) {
            calculatedCoordinate = if (calculatedCoordinate >= 0) maxValue else 0f
        }
        return calculatedCoordinate
    }

    fun acceptState(state: AudioTranslationState) {
        audioTranslationActionWidget.acceptState(state)
    }

    fun acceptNoiseState(state: NoiseState) {
        audioTranslationActionWidget.acceptNoise(state)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> isMoving = false
            MotionEvent.ACTION_CANCEL -> {
                initialY = null
                initialX = initialY
            }
            MotionEvent.ACTION_UP -> {
                initialY = null
                initialX = initialY
                // Returning false without calling super keeps the up event from reaching the
                // children, so a drag doesn't end in a click on a button.
                if (isMoving) {
                    isMoving = false
                    return false
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Public so a host can refresh the drag bounds after the parent is resized; a parent that
     * isn't a View leaves the previous values in place.
     */
    fun calculateParentDimensions() {
        val parent = parent as? View
        parent?.let {
            parentWidth = it.width.toFloat()
            parentHeight = it.height.toFloat()
        }
    }
}
