/*
 * Gives an ident payload the screen configuration ScreenConfig.Modal; the payload's contents take
 * no part in the choice.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.process.ident.ui.data.IdentPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x5 : Function1<IdentPayload, ScreenConfig> {
    override operator fun invoke(payload: IdentPayload) = ScreenConfig.Modal
}
