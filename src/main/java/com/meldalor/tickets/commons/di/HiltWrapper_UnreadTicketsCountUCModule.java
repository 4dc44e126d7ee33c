/*
 * Includes UnreadTicketsCountUCModule in the Hilt component, adding no bindings itself.
 */
package com.meldalor.tickets.commons.di;

@dagger.Module(
    includes = UnreadTicketsCountUCModule.class
)
public final class HiltWrapper_UnreadTicketsCountUCModule {
}
