/*
 * Gives every NewsDetailsPayload the Modal screen configuration. The payload's fields play no part
 * in the result.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.news.ui.data.NewsDetailsPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x17 : (NewsDetailsPayload) -> ScreenConfig {

    override fun invoke(payload: NewsDetailsPayload): ScreenConfig = ScreenConfig.Modal
}
