/*
 * Supplies the feedback controller, wrapping the feedback feature taken from the injected
 * FonProvider.
 */
package com.meldalor.di.module

import com.meldalor.data.controller.contract.IFeedbackController
import com.meldalor.data.controller.impl.FeedbackController
import com.meldalor.di.PerFragment
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

@Module
class FeedbackControllerModule {

    /**
     * The PerFragment scope lets its component reuse one controller.
     */
    @PerFragment
    @Provides
    fun provideFeedbackController(provider: FonProvider): IFeedbackController {
        return FeedbackController(provider.features().feedback())
    }
}
