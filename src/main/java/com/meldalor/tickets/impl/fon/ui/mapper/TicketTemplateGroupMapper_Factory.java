/*
 * Supplies TicketTemplateGroupMapper instances to Dagger from one app meta-info dependency.
 * create() wraps the Provider in a new factory. Each get() reads the Provider and builds a new
 * mapper through newInstance.
 */
package com.meldalor.tickets.impl.fon.ui.mapper;

import com.meldalor.core.api.appinfo.IAppMetaInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketTemplateGroupMapper_Factory implements Factory<TicketTemplateGroupMapper> {
  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public TicketTemplateGroupMapper_Factory(Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public TicketTemplateGroupMapper get() {
    // The Provider is read on each call, so the mapper gets whatever IAppMetaInfo the graph binds
    // at that moment.
    return newInstance(appMetaInfoProvider.get());
  }

  public static TicketTemplateGroupMapper_Factory create(
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new TicketTemplateGroupMapper_Factory(appMetaInfoProvider);
  }

  public static TicketTemplateGroupMapper newInstance(IAppMetaInfo appMetaInfo) {
    return new TicketTemplateGroupMapper(appMetaInfo);
  }
}
