package com.meldalor.subscription.commons.di;

/**
 * Pulls SubscriptionDataSourceModule into the Hilt graph; it holds no bindings of its own.
 */
@dagger.Module(
    includes = SubscriptionDataSourceModule.class
)
public final class HiltWrapper_SubscriptionDataSourceModule {
}
