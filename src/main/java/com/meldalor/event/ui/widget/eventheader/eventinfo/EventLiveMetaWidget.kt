/*
 * Shows a live event's score, team title and running timer in a horizontal row. init must supply
 * the clock before acceptState, which checks it first and throws otherwise. Each acceptState
 * cancels any earlier EventTimerHandler and, for a non-null timer, starts a new one that writes
 * its text into the timer view. Visibility changes start or cancel the current handler, and
 * releaseResources cancels it and drops it.
 */
package com.meldalor.event.ui.widget.eventheader.eventinfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.meldalor.core.ui.timer.EventTimerHandler
import com.meldalor.core.vo.StringVO
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.data.controller.contract.IClock

class EventLiveMetaWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	/**
	 * Set only through init; it is read when a new timer handler is built.
	 */
	private lateinit var clock: IClock

	private val scoreTextView: TextView
	private val titleTextView: TextView
	private val timerTextView: TextView

	private var eventTimerHandler: EventTimerHandler? = null

	init {
		orientation = HORIZONTAL
		gravity = Gravity.TOP;

		LayoutInflater.from(context).inflate(R.layout.v_event_live_meta_widget, this, true)

		scoreTextView = findViewById(R.id.event_score)
		titleTextView = findViewById(R.id.event_title)
		timerTextView = findViewById(R.id.event_timer)
	}

	fun acceptState(
		score: StringVO?,
		teamsTitle: StringVO,
		timer: LiveTimer?
	) {
		ensureInitialization()

		when (score) {
			null -> View::gone
			else -> {
				scoreTextView.text = score.get(context)
				View::visible
			}
		}.invoke(scoreTextView)

		titleTextView.text = teamsTitle.get(context)

		// The previous handler is cancelled before being replaced, so it stops writing into the
		// timer view.
		eventTimerHandler?.cancel()

		when (timer) {
			null -> {
				eventTimerHandler = null
				timerTextView.gone()
			}

			else -> {
				timerTextView.visible()

				eventTimerHandler = EventTimerHandler(
					clock,
					timer,
					{ text -> timerTextView.text = text }
				).also(EventTimerHandler::start)
			}
		}
	}

	fun releaseResources() {
		eventTimerHandler?.cancel()
		eventTimerHandler = null
	}

	override fun onVisibilityChanged(changedView: View, visibility: Int) {
		super.onVisibilityChanged(changedView, visibility)

		// Any visibility other than VISIBLE, such as INVISIBLE or GONE, pauses the timer; while no
		// handler exists, nothing happens.
		when (visibility) {
			View.VISIBLE -> eventTimerHandler?.start()
			else -> eventTimerHandler?.cancel()
		}
	}

	fun init(clock: IClock) {
		this.clock = clock
	}

	private fun ensureInitialization() {
		if (!this::clock.isInitialized) throw IllegalStateException("Clock must be initialized")
	}
}
