/*
 * Supplies TicketAttachmentsMapper instances to Dagger. The mapper takes no dependencies, so one
 * shared factory object serves every caller, while each get() still builds a new mapper.
 */
package com.meldalor.tickets.impl.fon.ui.mapper;

import dagger.internal.Factory;

public final class TicketAttachmentsMapper_Factory implements Factory<TicketAttachmentsMapper> {
  @Override
  public TicketAttachmentsMapper get() {
    return newInstance();
  }

  public static TicketAttachmentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketAttachmentsMapper newInstance() {
    return new TicketAttachmentsMapper();
  }

  /**
   * The holder class creates the single factory the first time create() reads INSTANCE, using the
   * JVM's lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final TicketAttachmentsMapper_Factory INSTANCE = new TicketAttachmentsMapper_Factory();
  }
}
