/*
 * Each NewsDetailsPayload is shown as ScreenConfig.Modal, since the argument is ignored and no
 * field changes that.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.news.ui.data.NewsDetailsPayload

/**
 * The configuration for [NewsDetailsPayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x17 : (NewsDetailsPayload) -> ScreenConfig {
    override fun invoke(payload: NewsDetailsPayload) = ScreenConfig.Modal
}
