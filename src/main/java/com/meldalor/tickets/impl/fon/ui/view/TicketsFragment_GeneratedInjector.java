/*
 * Declares the method a Dagger component implements to inject a TicketsFragment's fields.
 */
package com.meldalor.tickets.impl.fon.ui.view;

public interface TicketsFragment_GeneratedInjector {
  void injectTicketsFragment(TicketsFragment ticketsFragment);
}
