package com.meldalor.event.tablet.ui.widget.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.betting.ui.vo.betsettings.BetSettingsVO
import com.meldalor.betting.ui.vo.betsettings.FastBetVO
import com.meldalor.event.tablet.ui.vo.FloatingEventHudMetaInfoVO
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

/**
 * Header of the floating event window: the event's score, title and time, the bet settings action
 * (marked while fast bet is on) and the action that leaves the full window.
 */
class FloatingEventHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val uiEventRelay = PublishRelay.create<FloatingEventUIEvent>()

    /**
     * Clicks on the bet settings action.
     */
    val rxUiEvent: Observable<FloatingEventUIEvent> = uiEventRelay

    private val scoreView: TextView
    private val titleView: TextView
    private val timeView: TextView
    private val betSettingsAction: TextView
    private val exitFullWindowAction: ImageView

    private var onFullWindowExitListener: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.v_floating_event_header, this, true)

        scoreView = findViewById(R.id.header_event_score)
        titleView = findViewById(R.id.header_event_title)
        timeView = findViewById(R.id.header_event_time)
        betSettingsAction = findViewById(R.id.header_bet_settings_action)
        exitFullWindowAction = findViewById(R.id.header_exit_full_window_action)

        betSettingsAction.setOnClickListener { uiEventRelay.accept(FloatingEventUIEvent.OnBetSettingsClicked) }
        exitFullWindowAction.setOnClickListener { onFullWindowExitListener.invoke() }
    }

    fun setOnFullWindowExitListener(listener: () -> Unit) {
        onFullWindowExitListener = listener
    }

    fun acceptHudMetaInfoState(state: FloatingEventHudMetaInfoVO) {
        when (state) {
            is FloatingEventHudMetaInfoVO.NoInfo -> {
                scoreView.text = ""
                titleView.text = ""
                timeView.text = ""
            }
            is FloatingEventHudMetaInfoVO.Info -> {
                if (state.score == null) {
                    if (!scoreView.isGone) scoreView.visibility = View.GONE
                } else {
                    scoreView.text = state.score
                    if (!scoreView.isVisible) scoreView.visibility = View.VISIBLE
                }
                titleView.text = state.eventTitle
                timeView.text = state.time
            }
        }
    }

    fun acceptBetSettingsState(state: BetSettingsVO) {
        val fastBet = FastBetVO.fromBetSettings(state)
        betSettingsAction.isActivated = fastBet.isEnabled
        betSettingsAction.text = if (fastBet.isEnabled) {
            context.getString(R.string.floating_event_fast_bet_amount, fastBet.amount.toString())
        } else {
            context.getString(R.string.floating_event_bet_settings)
        }
    }
}
