/*
 * Builds the fragment's feedback controller from the injected FonProvider by wrapping it in a
 * FeedbackHandle.
 */
package com.meldalor.feedback.di.module

import com.meldalor.core.di.PerFragment
import com.meldalor.feedback.domain.controller.FeedbackController
import com.meldalor.feedback.domain.controller.IFeedbackController
import com.meldalor.sdk.FeedbackHandle
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides

@Module
class FeedbackControllerModule {

    /**
     * Scoped, so one component instance reuses one controller and handle for every injection.
     */
    @PerFragment
    @Provides
    fun provideFeedbackController(provider: FonProvider): IFeedbackController {
        val handle = FeedbackHandle(provider)

        return FeedbackController(handle)
    }
}
