/*
 * Empty Dagger module whose only content is its inclusion of SecurityModule.
 */
package com.solrerix.domain.core.security.impl.di;

@dagger.Module(
    includes = {
        SecurityModule.class
    }
)
public final class HiltWrapper_SecurityModule {
}
