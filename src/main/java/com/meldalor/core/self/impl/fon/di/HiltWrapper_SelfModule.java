/*
 * Empty Dagger module whose only role is to include SelfModule's bindings.
 */
package com.meldalor.core.self.impl.fon.di;

import dagger.Module;

@Module(includes = SelfModule.class)
public final class HiltWrapper_SelfModule {

}
