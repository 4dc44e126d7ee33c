/*
 * Resolves a news details payload to ScreenConfig.primaryForward; the payload is never read, so
 * its contents cannot change the result.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.news.ui.data.NewsDetailsPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x33 : Function1<NewsDetailsPayload, ScreenConfig> {
    override operator fun invoke(payload: NewsDetailsPayload) = ScreenConfig.primaryForward
}
