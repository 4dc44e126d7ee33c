/*
 * Dagger module with no bindings of its own; it only brings in MapperModule through includes.
 */
package com.meldalor.tickets.impl.fon.di;

@dagger.Module(includes = MapperModule.class)
public final class HiltWrapper_MapperModule {
}
