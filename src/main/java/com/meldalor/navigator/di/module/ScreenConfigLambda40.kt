/*
 * Maps any BonusInfoPayload to ScreenConfig.modalDialog; the payload is never read, so every such
 * screen is configured identically.
 */
package com.meldalor.navigator.di.module

import com.meldalor.bonuses.api.ui.data.BonusInfoPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object ScreenConfigLambda40 : Function1<BonusInfoPayload, ScreenConfig> {
    public override operator fun invoke(payload: BonusInfoPayload): ScreenConfig = ScreenConfig.modalDialog
}
