/*
 * Dagger module that only includes CoreCommonModule, adding no bindings itself.
 */
package com.solrerix.core.common;

@dagger.Module(
    includes = {
        CoreCommonModule.class
    }
)
public final class HiltWrapper_CoreCommonModule {
}
