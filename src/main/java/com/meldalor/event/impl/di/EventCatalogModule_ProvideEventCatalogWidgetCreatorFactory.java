/*
 * Builds an IEventCatalogTableWidgetCreator for Dagger. It passes a logo mapper from its provider
 * to the EventCatalogModule instance's provide method and refuses a null result.
 */
package com.meldalor.event.impl.di;

import com.meldalor.core.sportbook.api.logo.ILogoMapper;
import com.meldalor.event.impl.ui.catalog.IEventCatalogTableWidgetCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventCatalogModule_ProvideEventCatalogWidgetCreatorFactory implements Factory<IEventCatalogTableWidgetCreator> {
  /**
   * Held as an object because provideEventCatalogWidgetCreator is an instance method; a null
   * module would make every get() fail with NullPointerException.
   */
  private final EventCatalogModule module;

  private final Provider<ILogoMapper> logoMapperProvider;

  public EventCatalogModule_ProvideEventCatalogWidgetCreatorFactory(EventCatalogModule module,
      Provider<ILogoMapper> logoMapperProvider) {
    this.module = module;
    this.logoMapperProvider = logoMapperProvider;
  }

  @Override
  public IEventCatalogTableWidgetCreator get() {
    // A logo mapper is requested anew on each call, so every widget creator is built from whatever
    // the provider returns at that moment.
    return provideEventCatalogWidgetCreator(module, logoMapperProvider.get());
  }

  public static EventCatalogModule_ProvideEventCatalogWidgetCreatorFactory create(
      EventCatalogModule module, Provider<ILogoMapper> logoMapperProvider) {
    return new EventCatalogModule_ProvideEventCatalogWidgetCreatorFactory(module, logoMapperProvider);
  }

  public static IEventCatalogTableWidgetCreator provideEventCatalogWidgetCreator(
      EventCatalogModule instance, ILogoMapper logoMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventCatalogWidgetCreator(logoMapper));
  }
}
