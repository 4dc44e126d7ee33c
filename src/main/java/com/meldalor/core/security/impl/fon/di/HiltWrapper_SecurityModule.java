/*
 * Empty Dagger module whose only role is to include SecurityModule's bindings.
 */
package com.meldalor.core.security.impl.fon.di;

import dagger.Module;

@Module(includes = SecurityModule.class)
public final class HiltWrapper_SecurityModule {

}
