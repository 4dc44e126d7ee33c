package com.meldalor.loyalty.commons.di;

import dagger.Module;

/**
 * Hilt wrapper that includes {@link LoyaltyDataSourceModule}.
 */
@Module(includes = LoyaltyDataSourceModule.class)
public final class HiltWrapper_LoyaltyDataSourceModule {
}
