/*
 * Wraps one switch for the handicap/total setting. A user toggle sends
 * HandicapTotalChangesSwitched with the new checked value through the callback. setState moves the
 * switch without firing that listener and snaps its drawables to the end state, so updates made in
 * code send no event. The lateinit callback must be set before the user can toggle.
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

internal class BetSettingHandicapTotalWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : BaseLinearLayout(context, attrs, defStyleAttr) {

  private lateinit var eventCallback: (InternalBetSettingUIEvent) -> Unit
  private val switcher: SwitchCompat
  /**
   * Held in a field so the same instance can be registered and also passed to
   * setCheckedWithoutTriggering.
   */
  private val listener = CompoundButton.OnCheckedChangeListener { _, newValue ->
    eventCallback(InternalBetSettingUIEvent.HandicapTotalChangesSwitched(newValue))
  }

  init {
    LayoutInflater.from(context)
      .inflate(R.layout.v_bet_settings_handicap_total, this, true)

    switcher = findViewById(R.id.switcher)
    switcher.setOnCheckedChangeListener(listener)
  }

  fun setState(value: Boolean) {
    // An unchanged value is skipped, so the drawables do not jump.
    if (switcher.isChecked != value) {
      switcher.setCheckedWithoutTriggering(value, listener)
      switcher.jumpDrawablesToCurrentState()
    }
  }

  fun defaultState() {
    setState(false)
  }

  fun setOnEventCallback(callback: (InternalBetSettingUIEvent) -> Unit) {
    eventCallback = callback
  }
}
