/*
 * Dagger module with no bindings of its own; its includes pull in SuperexpressUCModule.
 */
package com.meldalor.superexpress.impl.fon.di;

import dagger.Module;

@Module(includes = {SuperexpressUCModule.class})
public final class HiltWrapper_SuperexpressUCModule {

}
