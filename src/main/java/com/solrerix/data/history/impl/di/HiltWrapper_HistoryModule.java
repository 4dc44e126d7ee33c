/*
 * Empty Dagger module that includes HistoryModule's bindings and adds none.
 */
package com.solrerix.data.history.impl.di;

import dagger.Module;

@Module(
    includes = HistoryModule.class
)
public final class HiltWrapper_HistoryModule {
}
