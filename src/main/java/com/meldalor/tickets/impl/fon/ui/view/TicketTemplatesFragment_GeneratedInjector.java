/*
 * Declares the method a Dagger component implements to inject a TicketTemplatesFragment's fields.
 */
package com.meldalor.tickets.impl.fon.ui.view;

public interface TicketTemplatesFragment_GeneratedInjector {
  void injectTicketTemplatesFragment(TicketTemplatesFragment ticketTemplatesFragment);
}
