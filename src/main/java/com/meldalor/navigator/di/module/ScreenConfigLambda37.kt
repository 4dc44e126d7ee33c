/*
 * Maps any BonusesPayloadV2 to ScreenConfig.primaryForwardMain, ignoring the payload, so every
 * such screen gets the same config.
 */
package com.meldalor.navigator.di.module

import com.solrerix.ui.bonuses.api.data.BonusesPayloadV2
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object ScreenConfigLambda37 : Function1<BonusesPayloadV2, ScreenConfig> {
    public override operator fun invoke(payload: BonusesPayloadV2): ScreenConfig = ScreenConfig.primaryForwardMain
}
