/*
 * Dagger module with no bindings of its own; it only includes BettingHistoryUCModule.
 */
package com.solrerix.bets.impl.di;

import dagger.Module;

@Module(
    includes = BettingHistoryUCModule.class
)
public final class HiltWrapper_BettingHistoryUCModule {
}
