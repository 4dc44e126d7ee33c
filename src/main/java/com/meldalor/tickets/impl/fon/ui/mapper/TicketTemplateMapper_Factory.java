/*
 * Supplies TicketTemplateMapper instances to Dagger from two dependencies: an
 * ITicketAttachmentsMapper and the app feature flags. create() wraps the two Providers. Each get()
 * reads both, and newInstance passes them to the constructor with the attachments mapper first.
 * Because the attachments dependency is typed by its interface, the mapper gets whichever
 * implementation the graph binds to ITicketAttachmentsMapper.
 */
package com.meldalor.tickets.impl.fon.ui.mapper;

import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketAttachmentsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketTemplateMapper_Factory implements Factory<TicketTemplateMapper> {
  private final Provider<ITicketAttachmentsMapper> attachmentsMapperProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public TicketTemplateMapper_Factory(Provider<ITicketAttachmentsMapper> attachmentsMapperProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.attachmentsMapperProvider = attachmentsMapperProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public TicketTemplateMapper get() {
    // Both providers are read per call, so if the attachments binding is unscoped, each
    // TicketTemplateMapper gets its own attachments mapper.
    return newInstance(attachmentsMapperProvider.get(), appFeaturesProvider.get());
  }

  public static TicketTemplateMapper_Factory create(
      Provider<ITicketAttachmentsMapper> attachmentsMapperProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new TicketTemplateMapper_Factory(attachmentsMapperProvider, appFeaturesProvider);
  }

  public static TicketTemplateMapper newInstance(ITicketAttachmentsMapper attachmentsMapper,
      IAppFeatures appFeatures) {
    return new TicketTemplateMapper(attachmentsMapper, appFeatures);
  }
}
