/*
 * Dagger module with no bindings of its own; its includes pull in SuperexpressRepositoryModule.
 */
package com.meldalor.superexpress.impl.fon.di;

import dagger.Module;

@Module(includes = {SuperexpressRepositoryModule.class})
public final class HiltWrapper_SuperexpressRepositoryModule {

}
