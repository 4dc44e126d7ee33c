/*
 * A single switch that turns coupon clearing on or off. User toggles go out as ClearCouponSwitched
 * events on rxEvent, and setState lets the owner push the stored value back in.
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

class BetSettingClearCouponWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only the switch listener emits here. Callers get a read-only Observable view of it.
     */
    private val _rxEvent: Relay<InternalBetSettingUIEvent> = PublishRelay.create()
    val rxEvent: Observable<InternalBetSettingUIEvent>
        get() = _rxEvent

    init {
        // The inflate runs before the switcher property below, because initializers run in
        // declaration order.
        LayoutInflater.from(context).inflate(R.layout.v_bet_settings_clear_coupon, this, true)
    }

    private val switcher: SwitchCompat = findViewById(R.id.switcher)

    private val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        _rxEvent.accept(InternalBetSettingUIEvent.ClearCouponSwitched(isChecked))
    }

    init {
        switcher.setOnCheckedChangeListener(listener)
    }

    fun setState(value: Boolean) {
        // Skips the call when the switch already shows the requested value. The listener is handed
        // to the extension with the new value.
        if (switcher.isChecked != value) {
            switcher.setCheckedWithoutTriggering(value, listener)
        }
    }

    fun defaultState() {
        setState(false)
    }
}
