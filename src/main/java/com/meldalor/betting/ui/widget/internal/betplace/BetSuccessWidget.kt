/*
 * Shows the screen after a bet is placed, with one switch for subscribing to the event and one for
 * the coupon. acceptInputState decides which switches are visible. The two enabled methods push
 * the current subscription values into the switches. Switch changes go out as Subscribe events on
 * a PublishRelay, exposed as a plain Observable.
 */
package com.meldalor.betting.ui.widget.internal.betplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout.VERTICAL

import androidx.appcompat.widget.SwitchCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetSuccessStateVO
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

internal class BetSuccessWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val _rxUiEvents: Relay<InternalBetPlaceUIEvent> = PublishRelay.create()
    val rxUiEvents: Observable<InternalBetPlaceUIEvent> = _rxUiEvents

    private val subscribeToEventSwitch: SwitchCompat
    private val subscribeToCouponSwitch: SwitchCompat

    init {
        LayoutInflater.from(context).inflate(R.layout.v_bet_success, this, true).also {
            // Orientation is set on this layout itself, after the child views have been inflated
            // into it.
            orientation = VERTICAL
            subscribeToEventSwitch = findViewById(R.id.subscribe_to_event_switch)
            subscribeToCouponSwitch = findViewById(R.id.subscribe_to_coupon_switch)
        }
        setupSwitches()
    }

    private fun setupSwitches() {
        // The checked-change listener also fires when isChecked is set from code. So the two
        // enabled methods below also emit a Subscribe event whenever they actually change a
        // switch.
        subscribeToEventSwitch.setOnCheckedChangeListener { _, checked ->
            _rxUiEvents.accept(InternalBetPlaceUIEvent.Subscribe.EventSubscription(checked))
        }
        subscribeToCouponSwitch.setOnCheckedChangeListener { _, checked ->
            _rxUiEvents.accept(InternalBetPlaceUIEvent.Subscribe.CouponSubscription(checked))
        }
    }

    /**
     * RegularSingleBet shows both switches, and RegularNonSingleBet shows only the coupon switch.
     * Any other value leaves visibility as it was, so a switch hidden earlier stays hidden. Each
     * visibility write happens only when it differs from the current state.
     */
    fun acceptInputState(state: BetSuccessStateVO) {
        if (state == BetSuccessStateVO.RegularSingleBet) {
            if (!subscribeToCouponSwitch.isVisible) subscribeToCouponSwitch.visibility = View.VISIBLE
            if (!subscribeToEventSwitch.isVisible) subscribeToEventSwitch.visibility = View.VISIBLE
        } else if (state == BetSuccessStateVO.RegularNonSingleBet) {
            if (!subscribeToCouponSwitch.isVisible) subscribeToCouponSwitch.visibility = View.VISIBLE
            if (!subscribeToEventSwitch.isGone) subscribeToEventSwitch.visibility = View.GONE
        }
    }

    fun acceptEventSubscriptionEnabled(isEnabled: Boolean) {
        // The value is written only when it differs from the switch. A real change still reaches
        // the listener above and is emitted back out, for example passing true while the switch is
        // off emits EventSubscription(true).
        if (subscribeToEventSwitch.isChecked != isEnabled) subscribeToEventSwitch.isChecked = isEnabled
    }

    fun acceptCouponSubscriptionEnabled(isEnabled: Boolean) {
        // Same rule as the event switch: a value that differs from the switch is set, and it is
        // emitted as CouponSubscription.
        if (subscribeToCouponSwitch.isChecked != isEnabled) subscribeToCouponSwitch.isChecked = isEnabled
    }
}
