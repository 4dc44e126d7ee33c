/*
 * Empty Dagger module that only includes HistoryRepositoryModule.
 */
package com.meldalor.history.commons.di;

@dagger.Module(
    includes = HistoryRepositoryModule.class
)
public final class HiltWrapper_HistoryRepositoryModule {
}
