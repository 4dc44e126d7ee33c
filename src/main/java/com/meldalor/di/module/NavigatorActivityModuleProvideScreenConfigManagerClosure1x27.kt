/*
 * Maps any SuperexpressOutcomesPayload to ScreenConfig.PrimaryForward; invoke's return type is
 * inferred from that expression, and the payload goes unread.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.superexpress.ui.data.SuperexpressOutcomesPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x27 : (SuperexpressOutcomesPayload) -> ScreenConfig {

    override fun invoke(payload: SuperexpressOutcomesPayload) = ScreenConfig.PrimaryForward
}
