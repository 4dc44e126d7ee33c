/*
 * Declares the one method a Dagger component implements to fill the injectable fields of a
 * TicketCreationBlockedDialogFragment.
 */
package com.meldalor.tickets.impl.fon.ui.view;

public interface TicketCreationBlockedDialogFragment_GeneratedInjector {
  void injectTicketCreationBlockedDialogFragment(
      TicketCreationBlockedDialogFragment ticketCreationBlockedDialogFragment);
}
