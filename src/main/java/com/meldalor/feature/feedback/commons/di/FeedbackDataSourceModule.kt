/*
 * Dagger binding that hands out FeedbackDataSource whenever IFeedbackDataSource is requested, such
 * as by FeedbackController's constructor.
 */
package com.meldalor.feature.feedback.commons.di

import com.meldalor.feature.feedback.commons.network.FeedbackDataSource
import com.meldalor.feature.feedback.commons.network.IFeedbackDataSource

import dagger.Binds
import dagger.Module

@Module
abstract class FeedbackDataSourceModule {
    @Binds
    abstract fun provideDatSource(dataSource: FeedbackDataSource): IFeedbackDataSource
}
