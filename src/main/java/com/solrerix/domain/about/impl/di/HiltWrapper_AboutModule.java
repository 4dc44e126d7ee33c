/*
 * Declares a Dagger module that does nothing but include AboutModule.
 */
package com.solrerix.domain.about.impl.di;

@dagger.Module(
    includes = {
        AboutModule.class
    }
)
public final class HiltWrapper_AboutModule {
}
