/*
 * Builds an IRestrictionCreator from the RestrictionModule. Each get() pulls a FonProvider and a
 * DateFormatFactory from their providers, passes them to provideRestrictionCreator, and refuses a
 * null result.
 */
package com.meldalor.restriction.di.module;

import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.restriction.domain.usecase.util.IRestrictionCreator;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionModule_ProvideRestrictionCreatorFactory implements Factory<IRestrictionCreator> {
  private final RestrictionModule module;

  /**
   * Despite ending in Provider like its neighbours, this field is the javax Provider wrapping a
   * FonProvider value. get() is called on it before the module method runs.
   */
  private final Provider<FonProvider> fonProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public RestrictionModule_ProvideRestrictionCreatorFactory(RestrictionModule module,
      Provider<FonProvider> fonProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public IRestrictionCreator get() {
    return proxyProvideRestrictionCreator(module, fonProvider.get(), dateFormatFactoryProvider.get());
  }

  public static RestrictionModule_ProvideRestrictionCreatorFactory create(RestrictionModule module,
      Provider<FonProvider> fonProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new RestrictionModule_ProvideRestrictionCreatorFactory(module, fonProvider, dateFormatFactoryProvider);
  }

  public static IRestrictionCreator proxyProvideRestrictionCreator(RestrictionModule instance,
      FonProvider fonProvider, DateFormatFactory dateFormatFactory) {
    // The module method's result is checked with Preconditions.checkNotNull, so a null creator
    // surfaces immediately as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRestrictionCreator(fonProvider, dateFormatFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
