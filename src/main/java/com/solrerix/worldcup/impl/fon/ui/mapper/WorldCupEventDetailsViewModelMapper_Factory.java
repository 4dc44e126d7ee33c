/*
 * Supplies WorldCupEventDetailsViewModelMapper objects to Dagger from a single date-format
 * dependency. get() asks the stored provider for an IDateFormatFactory on every call and hands it
 * to newInstance, so each call produces a new mapper.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldCupEventDetailsViewModelMapper_Factory implements Factory<WorldCupEventDetailsViewModelMapper> {
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  public WorldCupEventDetailsViewModelMapper_Factory(
      Provider<IDateFormatFactory> dateFormatFactoryProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public WorldCupEventDetailsViewModelMapper get() {
    return newInstance(dateFormatFactoryProvider.get());
  }

  public static WorldCupEventDetailsViewModelMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider) {
    return new WorldCupEventDetailsViewModelMapper_Factory(dateFormatFactoryProvider);
  }

  /**
   * Static path for callers that already hold an IDateFormatFactory; get() also goes through here,
   * so both paths build the mapper the same way.
   */
  public static WorldCupEventDetailsViewModelMapper newInstance(IDateFormatFactory dateFormatFactory) {
    return new WorldCupEventDetailsViewModelMapper(dateFormatFactory);
  }
}
