/*
 * Dagger module with no bindings of its own; its includes pull in SuperexpressDataSourceModule.
 */
package com.meldalor.superexpress.impl.fon.di;

import dagger.Module;

@Module(includes = {SuperexpressDataSourceModule.class})
public final class HiltWrapper_SuperexpressDataSourceModule {

}
