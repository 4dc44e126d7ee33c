/*
 * Empty Dagger module that only includes HistoryDataSourceModule.
 */
package com.meldalor.history.commons.di;

@dagger.Module(
    includes = HistoryDataSourceModule.class
)
public final class HiltWrapper_HistoryDataSourceModule {
}
