/*
 * Maps any news details payload to PrimaryForward without reading its fields, so every article
 * opens the same way.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.news.ui.data.NewsDetailsPayload

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x33 : (NewsDetailsPayload) -> ScreenConfig {
    override fun invoke(payload: NewsDetailsPayload): ScreenConfig {
        return ScreenConfig.PrimaryForward
    }
}
