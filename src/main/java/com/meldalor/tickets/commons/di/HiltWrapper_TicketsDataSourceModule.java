/*
 * Includes TicketsDataSourceModule in the Hilt component, adding no bindings itself.
 */
package com.meldalor.tickets.commons.di;

@dagger.Module(
    includes = TicketsDataSourceModule.class
)
public final class HiltWrapper_TicketsDataSourceModule {
}
