/*
 * Supplies TicketMessagesMapper instances to Dagger from one date-format factory dependency. The
 * constructor stores the Provider, and each get() reads it and passes the value to newInstance.
 * The result is a new mapper on every call.
 */
package com.meldalor.tickets.impl.fon.ui.mapper;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketMessagesMapper_Factory implements Factory<TicketMessagesMapper> {
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  public TicketMessagesMapper_Factory(Provider<IDateFormatFactory> dateFormatFactoryProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public TicketMessagesMapper get() {
    return newInstance(dateFormatFactoryProvider.get());
  }

  public static TicketMessagesMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider) {
    return new TicketMessagesMapper_Factory(dateFormatFactoryProvider);
  }

  /**
   * Static path for callers that already hold an IDateFormatFactory and have no Provider to give.
   */
  public static TicketMessagesMapper newInstance(IDateFormatFactory dateFormatFactory) {
    return new TicketMessagesMapper(dateFormatFactory);
  }
}
