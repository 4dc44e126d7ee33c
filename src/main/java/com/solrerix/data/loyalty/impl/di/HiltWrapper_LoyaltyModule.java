/*
 * Dagger module with no bindings of its own; it only includes LoyaltyModule.
 */
package com.solrerix.data.loyalty.impl.di;

import dagger.Module;

@Module(
    includes = {
        LoyaltyModule.class
    }
)
public final class HiltWrapper_LoyaltyModule {
}
