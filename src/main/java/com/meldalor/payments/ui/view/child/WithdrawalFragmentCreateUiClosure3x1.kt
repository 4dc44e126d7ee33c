/*
 * Transforms a screen configuration into a copy whose role is modal, leaving every other field of
 * the configuration unchanged.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.ScreenRole

object WithdrawalFragmentCreateUiClosure3x1 : (ScreenConfig) -> ScreenConfig {

  override fun invoke(it: ScreenConfig) = it.copy(role = ScreenRole.Modal())
}
