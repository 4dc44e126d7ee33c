/*
 * Supplies IEventCatalogTableWidgetCreator from
 * EventCatalogModule.provideEventCatalogWidgetCreator, which takes no inputs. The factory holds
 * only the module, so each get() simply asks the module again.
 */
package com.meldalor.event.di.module;

import com.meldalor.event.ui.catalog.IEventCatalogTableWidgetCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class EventCatalogModule_ProvideEventCatalogWidgetCreatorFactory implements Factory<IEventCatalogTableWidgetCreator> {
  private final EventCatalogModule module;

  public EventCatalogModule_ProvideEventCatalogWidgetCreatorFactory(EventCatalogModule module) {
    this.module = module;
  }

  @Override
  public IEventCatalogTableWidgetCreator get() {
    return proxyProvideEventCatalogWidgetCreator(module);
  }

  public static EventCatalogModule_ProvideEventCatalogWidgetCreatorFactory create(
      EventCatalogModule module) {
    return new EventCatalogModule_ProvideEventCatalogWidgetCreatorFactory(module);
  }

  public static IEventCatalogTableWidgetCreator proxyProvideEventCatalogWidgetCreator(
      EventCatalogModule instance) {
    // A null from the module is turned into a NullPointerException with this message rather than
    // returned.
    return Preconditions.checkNotNull(instance.provideEventCatalogWidgetCreator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
