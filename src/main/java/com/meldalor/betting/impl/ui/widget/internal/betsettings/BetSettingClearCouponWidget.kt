/*
 * Wraps a single switch for the clear-coupon setting and reports user toggles as
 * ClearCouponSwitched events. setState applies outside state to the switch text and checked flag.
 * When it changes the flag, it passes the shared listener to setCheckedWithoutTriggering.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

import com.solrerix.ui.core.common.ext.setCheckedWithoutTriggering
import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout

internal class BetSettingClearCouponWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLinearLayout(context, attributeSet, defStyle) {

    /**
     * This is nullable, so toggles made before setOnEventCallback are dropped instead of failing.
     */
    private var eventCallback: ((InternalBetSettingUIEvent) -> Unit)? = null

    private val switcher: SwitchCompat

    /**
     * Kept as a field so the same instance can be registered on the switch and also handed to
     * setCheckedWithoutTriggering.
     */
    private val listener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        eventCallback?.invoke(
            InternalBetSettingUIEvent.ClearCouponSwitched(isChecked)
        )
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_bet_settings_clear_coupon, this, true)
        switcher = findViewById(R.id.switcher)
        switcher.setOnCheckedChangeListener(listener)
    }

    fun setState(state: BetSettingsClearCouponVO) {
        switcher.text = if (state.useBettingTermsV2) {
            context.getString(R.string.bet_settings_clear_coupon_title_2)
        } else {
            context.getString(R.string.bet_settings_clear_coupon_title)
        }
        // The switch is touched only when the flag really changes. jumpDrawablesToCurrentState
        // then skips the thumb's transition to its new position.
        if (switcher.isChecked != state.isChecked) {
            switcher.setCheckedWithoutTriggering(state.isChecked, listener)
            switcher.jumpDrawablesToCurrentState()
        }
    }

    /**
     * Unlike setState, this leaves the title text unchanged and does not jump the drawables.
     */
    fun defaultState() {
        switcher.setCheckedWithoutTriggering(false, listener)
    }

    fun setOnEventCallback(callback: (InternalBetSettingUIEvent) -> Unit) {
        this.eventCallback = callback
    }
}
