/*
 * Wraps one switch for the setting that carries the last stake into a new bet. A user toggle sends
 * NewBetSumByPreviousSwitched with the new value through the lateinit callback, which must be set
 * first. setState picks the label from useBettingTermsV2 and moves the switch without firing the
 * listener, so updates made in code send no event.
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

internal class BetSettingNewBetSumByPreviousWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : BaseLinearLayout(context, attrs, defStyleAttr) {

  private lateinit var eventCallback: (InternalBetSettingUIEvent) -> Unit
  private val switcher: SwitchCompat
  private val listener = CompoundButton.OnCheckedChangeListener { _, newValue ->
    eventCallback(InternalBetSettingUIEvent.NewBetSumByPreviousSwitched(newValue))
  }

  init {
    LayoutInflater.from(context)
      .inflate(R.layout.v_bet_settings_new_bet_sum_by_previous, this, true)

    switcher = findViewById(R.id.switcher)
    switcher.setOnCheckedChangeListener(listener)
  }

  /**
   * The label is rewritten on every call. The checked state changes only when it differs, and then
   * the drawables snap to the end state.
   */
  fun setState(state: BetSettingsNewBetSumByPreviousVO) {
    switcher.text =
      if (state.useBettingTermsV2) context.getString(R.string.bet_settings_save_last_stake_2)
      else context.getString(R.string.bet_settings_save_last_stake)

    if (switcher.isChecked != state.isChecked) {
      switcher.setCheckedWithoutTriggering(state.isChecked, listener)
      switcher.jumpDrawablesToCurrentState()
    }
  }

  /**
   * Unchecks without the listener firing, but with no equality check and no
   * jumpDrawablesToCurrentState, unlike setState, and it leaves the label as it was.
   */
  fun defaultState() {
    switcher.setCheckedWithoutTriggering(false, listener)
  }

  fun setOnEventCallback(callback: (InternalBetSettingUIEvent) -> Unit) {
    eventCallback = callback
  }
}
