/*
 * Dagger module whose only role is to include the routing Module.
 */
package com.solrerix.ui.core.routing.di;

@dagger.Module(
    includes = {
        Module.class
    }
)
public final class HiltWrapper_Module {
}
