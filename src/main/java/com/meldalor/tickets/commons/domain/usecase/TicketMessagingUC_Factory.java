package com.meldalor.tickets.commons.domain.usecase;

import com.meldalor.tickets.api.domain.repository.ITicketsRepository;

import javax.inject.Provider;

/**
 * Assisted-injection factory for TicketMessagingUC: the repository comes from its provider, the
 * ticket id from the caller.
 */
public final class TicketMessagingUC_Factory {
  private final Provider<ITicketsRepository> ticketsRepositoryProvider;

  public TicketMessagingUC_Factory(Provider<ITicketsRepository> ticketsRepositoryProvider) {
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
  }

  public TicketMessagingUC get(String ticketId) {
    return newInstance(ticketsRepositoryProvider.get(), ticketId);
  }

  public static TicketMessagingUC_Factory create(
      Provider<ITicketsRepository> ticketsRepositoryProvider) {
    return new TicketMessagingUC_Factory(ticketsRepositoryProvider);
  }

  public static TicketMessagingUC newInstance(ITicketsRepository ticketsRepository,
      String ticketId) {
    return new TicketMessagingUC(ticketsRepository, ticketId);
  }
}
