/*
 * Dagger module whose only job is to pull in ManualPagingUpdaterModule's bindings.
 */
package com.solrerix.betsoperationswithdrawal.impl.di;

@dagger.Module(
    includes = {
        ManualPagingUpdaterModule.class
    }
)
public final class HiltWrapper_ManualPagingUpdaterModule {
}
