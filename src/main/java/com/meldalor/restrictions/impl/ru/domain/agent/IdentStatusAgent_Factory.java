/*
 * Builds IdentStatusAgent objects for Dagger from three dependencies: a verification status
 * watcher, a verification content data source and a locale manager. Each get() call resolves all
 * three providers in that order and hands the results to newInstance. newInstance constructs a
 * fresh agent with new every time. Whether the dependencies themselves are shared depends on how
 * their providers are bound.
 */
package com.meldalor.restrictions.impl.ru.domain.agent;

import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.ident.api.domain.controller.IVerificationController;
import com.meldalor.ident.api.domain.datasource.IVerificationContentDataSource;
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus;
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus;
import com.meldalor.ident.commons.rubettery.domain.VerificationStatusDescription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentStatusAgent_Factory implements Factory<IdentStatusAgent> {
  /**
   * The watcher and the data source both use VerificationStatus as a type argument, and Dagger
   * matches bindings by their full generic type. Both must therefore be bound with these exact
   * type arguments for the graph to resolve.
   */
  private final Provider<IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus>> verificationWatcherProvider;

  private final Provider<IVerificationContentDataSource<VerificationStatus, VerificationStatusDescription>> verificationContentDataSourceProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  public IdentStatusAgent_Factory(
      Provider<IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus>> verificationWatcherProvider,
      Provider<IVerificationContentDataSource<VerificationStatus, VerificationStatusDescription>> verificationContentDataSourceProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    this.verificationWatcherProvider = verificationWatcherProvider;
    this.verificationContentDataSourceProvider = verificationContentDataSourceProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public IdentStatusAgent get() {
    // The arguments must follow the IdentStatusAgent constructor's order: watcher, then data
    // source, then locale manager.
    return newInstance(verificationWatcherProvider.get(), verificationContentDataSourceProvider.get(), localeManagerProvider.get());
  }

  public static IdentStatusAgent_Factory create(
      Provider<IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus>> verificationWatcherProvider,
      Provider<IVerificationContentDataSource<VerificationStatus, VerificationStatusDescription>> verificationContentDataSourceProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    return new IdentStatusAgent_Factory(verificationWatcherProvider, verificationContentDataSourceProvider, localeManagerProvider);
  }

  /**
   * Static, so callers that already hold instances can build an agent without wrapping them in
   * providers.
   */
  public static IdentStatusAgent newInstance(
      IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus> verificationWatcher, IVerificationContentDataSource<VerificationStatus, VerificationStatusDescription> verificationContentDataSource,
      ILocaleManager localeManager) {
    return new IdentStatusAgent(verificationWatcher, verificationContentDataSource, localeManager);
  }
}
