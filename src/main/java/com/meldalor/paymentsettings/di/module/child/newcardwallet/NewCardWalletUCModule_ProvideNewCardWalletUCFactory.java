/*
 * Supplies the new-card-wallet use case. get() resolves the repository, session watcher, scheduler
 * provider and tablet flag from their Providers, then hands them to the module's
 * provideNewCardWalletUC through proxyProvideNewCardWalletUC, which rejects null. Its
 * INewCardWalletUC output is the type the view-model factory in this package takes through a
 * Provider. Its repository input is the type the repository factory produces, which places the use
 * case between those two.
 */
package com.meldalor.paymentsettings.di.module.child.newcardwallet;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.paymentsettings.domain.newcardwallet.repository.INewCardWalletRepository;
import com.meldalor.paymentsettings.domain.newcardwallet.usecase.INewCardWalletUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCardWalletUCModule_ProvideNewCardWalletUCFactory implements Factory<INewCardWalletUC> {
  private final NewCardWalletUCModule module;

  private final Provider<INewCardWalletRepository> repositoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  /**
   * Held boxed; get() unboxes it with booleanValue(), so a null value from this Provider fails
   * with NullPointerException before the module method runs.
   */
  private final Provider<Boolean> isTabletProvider;

  public NewCardWalletUCModule_ProvideNewCardWalletUCFactory(NewCardWalletUCModule module,
      Provider<INewCardWalletRepository> repositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public INewCardWalletUC get() {
    // Dependencies are fetched in parameter order on each call, so every get() asks each Provider
    // once and the module receives fresh results from all four.
    return proxyProvideNewCardWalletUC(module, repositoryProvider.get(), sessionWatcherProvider.get(), schedulerProvider.get(), isTabletProvider.get().booleanValue());
  }

  public static NewCardWalletUCModule_ProvideNewCardWalletUCFactory create(
      NewCardWalletUCModule module, Provider<INewCardWalletRepository> repositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<Boolean> isTabletProvider) {
    return new NewCardWalletUCModule_ProvideNewCardWalletUCFactory(module, repositoryProvider, sessionWatcherProvider, schedulerProvider, isTabletProvider);
  }

  public static INewCardWalletUC proxyProvideNewCardWalletUC(NewCardWalletUCModule instance,
      INewCardWalletRepository newCardWalletRepository, ISessionController.Watcher sessionWatcher,
      ISchedulerProvider schedulerProvider, boolean isTablet) {
    // A null return from provideNewCardWalletUC becomes a NullPointerException carrying this
    // message, so an INewCardWalletUC obtained here is never null.
    return Preconditions.checkNotNull(instance.provideNewCardWalletUC(newCardWalletRepository, sessionWatcher, schedulerProvider, isTablet), "Cannot return null from a non-@Nullable @Provides method");
  }
}
