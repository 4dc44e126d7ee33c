/*
 * Maps any NewsDetailsPayload, without reading it, to ScreenConfig.primaryForward with
 * overrideSameScreenPolicy set to OpenOnTop through copy, keeping primaryForward's other settings.
 */
package com.meldalor.navigator.di.module

import com.meldalor.feature.news.api.ui.NewsDetailsPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy

internal object ScreenConfigLambda45 : Function1<NewsDetailsPayload, ScreenConfig> {
    public override operator fun invoke(payload: NewsDetailsPayload): ScreenConfig =
        ScreenConfig.primaryForward.copy(overrideSameScreenPolicy = OverrideSameScreenPolicy.OpenOnTop)
}
