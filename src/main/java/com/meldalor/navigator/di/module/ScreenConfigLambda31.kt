/*
 * Chooses the ScreenConfig for a WebPayload from its isEmbedded flag alone: true gives
 * ScreenConfig.modal, false gives ScreenConfig.primaryForward.
 */
package com.meldalor.navigator.di.module

import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object ScreenConfigLambda31 : Function1<WebPayload, ScreenConfig> {
    public override operator fun invoke(payload: WebPayload): ScreenConfig =
        if (payload.isEmbedded) ScreenConfig.modal else ScreenConfig.primaryForward
}
