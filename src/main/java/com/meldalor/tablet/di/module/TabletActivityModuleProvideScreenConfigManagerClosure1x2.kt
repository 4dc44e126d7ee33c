/*
 * Gives every SignInPayload the Modal screen configuration. The result does not depend on the
 * payload's contents.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.signin.ui.data.SignInPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x2 : (SignInPayload) -> ScreenConfig {

    override fun invoke(payload: SignInPayload): ScreenConfig = ScreenConfig.Modal
}
