/*
 * Shows a switch for using the last stake as the default and reports each user toggle on rxEvent
 * as a UseLastStakeAsDefaultSwitched event. The layout is inflated in init, and the switch's
 * listener pushes into a PublishRelay. setState moves the switch from code through
 * setCheckedWithoutTriggering and is given that same listener instance.
 */
package com.meldalor.betting.ui.widget.internal.betsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

import com.meldalor.R
import com.meldalor.betting.ui.event.InternalBetSettingUIEvent
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.util.extensions.setCheckedWithoutTriggering
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

class BetSettingUseLastStakeAsDefaultWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * A PublishRelay hands each event only to observers subscribed at that moment, and it never
     * emits a terminal error or completion.
     */
    private val _rxEvent: Relay<InternalBetSettingUIEvent> = PublishRelay.create<InternalBetSettingUIEvent>()
    val rxEvent: Observable<InternalBetSettingUIEvent> get() = _rxEvent

    private val switcher: SwitchCompat
    /**
     * Kept in a field because setState must pass this exact instance to
     * setCheckedWithoutTriggering.
     */
    private val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        _rxEvent.accept(
            InternalBetSettingUIEvent.UseLastStakeAsDefaultSwitched(isChecked)
        )
    }

    init {
        LayoutInflater.from(context).inflate (
            R.layout.v_bet_settings_use_last_stake_as_default, this, true)
        switcher = this.findViewById(R.id.switcher)
        switcher.setOnCheckedChangeListener(listener)
    }

    fun setState(value: Boolean) {
        // Skips the call when the switch already shows the value, so repeated identical states do
        // nothing.
        if (switcher.isChecked != value) {
            switcher.setCheckedWithoutTriggering(value, listener)
        }
    }

    fun defaultState() {
        setState(false)
    }
}
