/*
 * Implements TicketMessagingUCFactory by forwarding create(ticketId) to a
 * TicketMessagingUC_Factory, which supplies the remaining dependencies while the caller supplies
 * only the ticket ID. The static create wraps one implementation in an InstanceFactory, so every
 * lookup through that Provider returns the same factory object.
 */
package com.meldalor.tickets.commons.di;

import com.meldalor.tickets.commons.domain.usecase.TicketMessagingUC;
import com.meldalor.tickets.commons.domain.usecase.TicketMessagingUC_Factory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TicketMessagingUCFactory_Impl implements TicketMessagingUCFactory {
  private final TicketMessagingUC_Factory delegateFactory;

  TicketMessagingUCFactory_Impl(TicketMessagingUC_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TicketMessagingUC create(String ticketId) {
    // The ticket ID is passed through as given; each call builds a new TicketMessagingUC for that
    // ID.
    return delegateFactory.get(ticketId);
  }

  public static Provider<TicketMessagingUCFactory> create(
      TicketMessagingUC_Factory delegateFactory) {
    return InstanceFactory.create(new TicketMessagingUCFactory_Impl(delegateFactory));
  }
}
