/*
 * Maps any MarkupPayload to ScreenConfig.modal; the payload is never read, so all markup screens
 * share this config.
 */
package com.meldalor.navigator.di.module

import com.meldalor.markup.api.ui.data.MarkupPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object ScreenConfigLambda36 : Function1<MarkupPayload, ScreenConfig> {
    public override operator fun invoke(payload: MarkupPayload): ScreenConfig = ScreenConfig.modal
}
