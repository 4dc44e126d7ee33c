/*
 * Dagger module with no bindings of its own; it only includes BettingHistoryDataSourceModule.
 */
package com.solrerix.bets.impl.di;

import dagger.Module;

@Module(
    includes = BettingHistoryDataSourceModule.class
)
public final class HiltWrapper_BettingHistoryDataSourceModule {
}
