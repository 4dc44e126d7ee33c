/*
 * Empty Dagger module that includes LocaleModule's bindings and declares none.
 */
package com.solrerix.data.locale.impl.di;

import dagger.Module;

@Module(
    includes = LocaleModule.class
)
public final class HiltWrapper_LocaleModule {
}
