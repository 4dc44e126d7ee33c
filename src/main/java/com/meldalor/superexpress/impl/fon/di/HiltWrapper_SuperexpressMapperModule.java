/*
 * Dagger module with no bindings of its own; its includes pull in SuperexpressMapperModule.
 */
package com.meldalor.superexpress.impl.fon.di;

import dagger.Module;

@Module(includes = {SuperexpressMapperModule.class})
public final class HiltWrapper_SuperexpressMapperModule {

}
