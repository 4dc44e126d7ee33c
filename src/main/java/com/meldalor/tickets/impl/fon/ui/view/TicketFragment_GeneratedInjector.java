/*
 * Declares the method a Dagger component implements to inject a TicketFragment's fields.
 */
package com.meldalor.tickets.impl.fon.ui.view;

public interface TicketFragment_GeneratedInjector {
  void injectTicketFragment(TicketFragment ticketFragment);
}
