/*
 * Dagger module whose only job is to pull UrlFormatterModule's bindings into the graph.
 */
package com.solrerix.ui.core.common.di;

@dagger.Module(
    includes = {
        UrlFormatterModule.class
    }
)
public final class HiltWrapper_UrlFormatterModule {
}
