/*
 * Dagger module with no bindings of its own; it only includes ThemeModule.
 */
package com.solrerix.data.theme.impl.di;

import dagger.Module;

@Module(
    includes = {
        ThemeModule.class
    }
)
public final class HiltWrapper_ThemeModule {
}
