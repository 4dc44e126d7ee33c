/*
 * Dagger binding that supplies FeedbackController wherever IFeedbackController is injected, so
 * callers depend only on the interface.
 */
package com.meldalor.feature.feedback.commons.di

import com.meldalor.feature.feedback.api.domain.controller.IFeedbackController
import com.meldalor.feature.feedback.commons.domain.controller.FeedbackController

import dagger.Binds
import dagger.Module

@Module
abstract class FeedbackControllerModule {
    @Binds
    abstract fun provideFeedbackController(controller: FeedbackController): IFeedbackController
}
