/*
 * Empty Dagger module that pulls in SecurityModule's bindings through includes.
 */
package com.solrerix.data.core.security.impl.di;

import dagger.Module;

@Module(
    includes = SecurityModule.class
)
public final class HiltWrapper_SecurityModule {
}
