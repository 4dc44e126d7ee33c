package com.solrerix.domain.loyalty.impl.di;

import dagger.Module;

/**
 * Hilt wrapper that includes {@link LoyaltyModule}.
 */
@Module(includes = {
  LoyaltyModule.class
})
public final class HiltWrapper_LoyaltyModule {
}
