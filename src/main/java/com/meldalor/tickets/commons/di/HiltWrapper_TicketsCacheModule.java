/*
 * Includes TicketsCacheModule in the Hilt component, adding no bindings itself.
 */
package com.meldalor.tickets.commons.di;

@dagger.Module(
    includes = TicketsCacheModule.class
)
public final class HiltWrapper_TicketsCacheModule {
}
