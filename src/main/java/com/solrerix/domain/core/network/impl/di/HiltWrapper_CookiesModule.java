/*
 * Empty Dagger module whose only content is its inclusion of CookiesModule.
 */
package com.solrerix.domain.core.network.impl.di;

@dagger.Module(
    includes = {
        CookiesModule.class
    }
)
public final class HiltWrapper_CookiesModule {
}
