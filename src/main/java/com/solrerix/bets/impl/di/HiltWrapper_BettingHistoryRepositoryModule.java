/*
 * Dagger module with no bindings of its own; it only includes BettingHistoryRepositoryModule.
 */
package com.solrerix.bets.impl.di;

import dagger.Module;

@Module(
    includes = BettingHistoryRepositoryModule.class
)
public final class HiltWrapper_BettingHistoryRepositoryModule {
}
