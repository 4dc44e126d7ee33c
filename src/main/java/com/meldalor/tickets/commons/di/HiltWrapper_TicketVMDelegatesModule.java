/*
 * Includes TicketVMDelegatesModule in the Hilt component, adding no bindings itself.
 */
package com.meldalor.tickets.commons.di;

@dagger.Module(
    includes = TicketVMDelegatesModule.class
)
public final class HiltWrapper_TicketVMDelegatesModule {
}
