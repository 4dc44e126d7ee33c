/*
 * Renders a popup notification from a DefaultNotification state and drives its two optional
 * timers. acceptState stores the state and shows or hides the close button, title, description,
 * action buttons and image, then may start a lock countdown and schedule an auto-dismiss. While
 * the lock countdown runs, the close button is hidden and disabled, a circular progress label
 * shows the seconds left, and the swipe listener gets false on each tick and true on finish. The
 * click listeners read the stored state when clicked, so acceptState must run before any button is
 * tapped, and setOnSwipeChangeListener must run before a state with a lock timer is accepted.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import android.content.Context
import android.graphics.Outline
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.increaseHitRect
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.makeGone
import com.solrerix.ui.core.common.ext.makeVisible
import com.solrerix.ui.core.common.ext.runOnUiThread
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeInvisible
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.commons.ui.drawable.CircularProgressBarDrawable
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.inappmessaging.api.domain.data.IconKind
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class InAppPopUpDefaultNotificationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mainContainer: ConstraintLayout
    private val titleTv: TextView
    private val shortTextTv: TextView
    /**
     * Not private because auto-dismiss works by calling performClick on this button, so its click
     * listener handles both manual and timed closing.
     */
    internal val closeBtn: View
    private val shrunkBtn: Button
    private val submitLayout: SubmittableNoInputAreaLayout
    private val progressBarStateTv: TextView
    private val promoIv: ImageView

    /**
     * Written only by acceptState and read by the URL click listener, so a click before the first
     * acceptState throws an uninitialized-property exception.
     */
    private lateinit var state: InAppMessagePopupVO.DefaultNotification
    /**
     * Must be assigned before a state with lockTimerMillis is accepted, because the first
     * countdown tick invokes it.
     */
    internal lateinit var onSwipeChangeStateListener: (Boolean) -> Unit

    init {
        inflate(context, R.layout.v_inapp_popup_default_notification, this)
        mainContainer = findViewById(R.id.main_container)
        titleTv = findViewById(R.id.title_tv)
        shortTextTv = findViewById(R.id.short_text_tv)
        closeBtn = findViewById(R.id.close_btn)
        shrunkBtn = findViewById(R.id.shrunk_btn)
        submitLayout = findViewById(R.id.submittable_et_layout)
        progressBarStateTv = findViewById(R.id.progress_bar_status_tv)
        promoIv = findViewById(R.id.promo_iv)

        closeBtn.increaseHitRect(dip(12), this)

        // Clipping to the outline makes the 4 dp rounded rectangle below also cut off child
        // content, and the shape is built from the view's current width and height.
        mainContainer.clipToOutline = true
        mainContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, dip(4).toFloat())
            }
        }
    }

    fun acceptState(state: InAppMessagePopupVO.DefaultNotification) {
        this.state = state

        // A lock timer means the popup cannot be closed by hand yet: the countdown label takes the
        // close button's place until onFinish brings the button back.
        if (state.lockTimerMillis == null) {
            closeBtn.makeVisible()
            progressBarStateTv.makeGone()
        } else {
            closeBtn.makeGone()
            progressBarStateTv.makeVisible()
        }

        val isPromo = state.iconKind == IconKind.PROMO

        titleTv.setTextOrMakeInvisible(state.title)
        // Promo popups get a 16 sp title and all others get 14 sp.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isPromo) 16f else 14f)

        if (state.description == null) {
            shortTextTv.makeGone()
        } else {
            shortTextTv.setHtmlText(state.description)
            shortTextTv.makeVisible()
        }

        when {
            // no btn url
            state.btnUrl == null -> {
                // Without a URL neither button is shown, because a click would have nowhere to go.
                shrunkBtn.makeGone()
                submitLayout.makeGone()
            }
            // Promo popups use the wide submit button, and a null btnCaption passes null as its
            // caption.
            isPromo -> {
                // promo + btn url exists
                submitLayout.requireButton().update(state.btnCaption?.get(context), null, 0)
                submitLayout.makeVisible()
                shrunkBtn.makeGone()
            }
            else -> {
                // plain dialog + btn url exists
                submitLayout.makeGone()
                // Non-promo popups use the compact button and fall back to an empty caption.
                shrunkBtn.setText(state.btnCaption ?: emptyStringVO())
                shrunkBtn.makeVisible()
            }
        }

        // show promo if url exists
        if (state.imageUrl != null) {
            promoIv.makeVisible()
        } else {
            promoIv.makeGone()
        }

        // Only a non-null imageUrl is bound to promoIv, and a null one leaves the view gone with
        // nothing bound.
        state.imageUrl?.into(promoIv)

        // The timer is passed to scheduleAutodismiss so an earlier auto-dismiss can cancel it.
        val countDownTimer = state.lockTimerMillis?.let { lockTimerMillis ->
            createManualDismissCountdownTimer(
                progressBarStatusTv = progressBarStateTv,
                lockTimerMillis = lockTimerMillis
            ).also { it.start() }
        }

        scheduleAutodismiss(
            countDownTimer = countDownTimer,
            autoDismissTimerMillis = state.autoDismissTimerMillis
        )
    }

    fun setOnUrlClickedListener(listener: (String) -> Unit) {
        val clickListener = OnClickListener {
            // Reading btnUrl at click time means both buttons follow the latest accepted state,
            // and a null URL makes the click do nothing.
            state.btnUrl?.let(listener)
        }
        submitLayout.requireButton().setOnClickListener(clickListener)
        shrunkBtn.setOnClickListener(clickListener)
    }

    fun setOnCloseListener(listener: () -> Unit) {
        closeBtn.setOnClickListener {
            listener()
        }
    }

    fun setOnSwipeChangeListener(listener: (swipeable: Boolean) -> Unit) {
        onSwipeChangeStateListener = listener
    }

    private fun createManualDismissCountdownTimer(
        progressBarStatusTv: TextView,
        lockTimerMillis: Long
    ): CountDownTimer {
        // The button stays disabled until onFinish enables it again.
        progressBarStatusTv.isClickable = false
        closeBtn.isEnabled = false

        val progressColor = context.getColorAttr(R.attr.color_accent_key_100)
        val progressBgColor = context.getColorAttr(R.attr.color_grey_900_10)
        val drawable = CircularProgressBarDrawable(progressColor, progressBgColor)

        progressBarStatusTv.background = drawable

        // A 1 ms interval requests a tick as often as the timer can deliver one, which keeps the
        // progress ring moving smoothly.
        return object : CountDownTimer(lockTimerMillis, 1) {
            override fun onTick(millisUntilFinished: Long) {
                onSwipeChangeStateListener.invoke(false)

                // Rounds the whole seconds up so the label never shows 0 while time remains; e.g.
                // 2400 ms left gives "3" and 3000 ms gives "3".
                val remainSeconds = TimeUnit.SECONDS.convert(
                    millisUntilFinished + 999L,
                    TimeUnit.MILLISECONDS
                )

                // Fraction of the lock time left, falling from 1 toward 0; e.g. 1500 ms left of
                // 3000 gives 0.5.
                drawable.update(millisUntilFinished.toFloat() / lockTimerMillis)
                progressBarStatusTv.text = "$remainSeconds"
            }

            /**
             * When the lock ends, the close button is restored and enabled, and swiping is allowed
             * again.
             */
            override fun onFinish() {
                progressBarStatusTv.makeGone()
                closeBtn.makeVisible()
                closeBtn.isEnabled = true
                onSwipeChangeStateListener.invoke(true)
            }
        }
    }

    /**
     * If autoDismissTimerMillis is set, a one-thread scheduler waits that long and then, on the UI
     * thread, cancels any running countdown and clicks the close button. Calling shutdown right
     * after scheduling still lets the pending task run, but the scheduler accepts no new tasks, so
     * its thread ends once the task has fired.
     */
    private fun scheduleAutodismiss(countDownTimer: CountDownTimer?, autoDismissTimerMillis: Long?) {
        if (autoDismissTimerMillis == null) return
        val executor = Executors.newScheduledThreadPool(1)
        executor.schedule(
            {
                context.runOnUiThread {
                    // Cancelling stops further ticks, and onFinish is not called after the cancel.
                    countDownTimer?.cancel()
                    closeBtn.performClick()
                }
            },
            autoDismissTimerMillis,
            TimeUnit.MILLISECONDS
        )
        executor.shutdown()
    }
}
