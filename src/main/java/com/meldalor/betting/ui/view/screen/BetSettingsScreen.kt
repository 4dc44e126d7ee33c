/*
 * Wraps a BetSettingsPayload in a dialog screen whose getFragment builds a
 * BetSettingsDialogFragment from that payload through the fragment's instantiate factory.
 */
package com.meldalor.betting.ui.view.screen

import com.meldalor.betting.ui.view.BetSettingsDialogFragment
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.navigation.android.screen.BaseDialogScreen

class BetSettingsScreen(
  payload: BetSettingsPayload
) : BaseDialogScreen<BetSettingsDialogFragment, BetSettingsPayload>(payload) {
  
  override fun getFragment(payload: BetSettingsPayload): BetSettingsDialogFragment {
    return BetSettingsDialogFragment.instantiate(payload)
  }
}
