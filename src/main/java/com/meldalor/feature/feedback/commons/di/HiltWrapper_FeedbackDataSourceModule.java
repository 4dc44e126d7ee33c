/*
 * Dagger module that adds no bindings itself and only includes FeedbackDataSourceModule.
 */
package com.meldalor.feature.feedback.commons.di;

@dagger.Module(includes = FeedbackDataSourceModule.class)
public final class HiltWrapper_FeedbackDataSourceModule {
}
