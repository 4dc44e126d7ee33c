/*
 * Supplies the cart screen's ICartViewModel by passing six dependencies to
 * CartFragmentModule.provideViewModel. The factory keeps the module and one Provider per
 * dependency. Nothing is resolved when the factory is built: each get() call asks every Provider
 * for its value and forwards them through the static proxy method. The proxy turns a null result
 * into a NullPointerException, so get() never returns null.
 */
package com.meldalor.cart.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC;
import com.meldalor.cart.ui.view.CartFragment;
import com.meldalor.cart.ui.viewmodel.ICartViewModel;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.history.domain.repository.IHistoryRepository;
import com.meldalor.subscription.domain.repository.IEventSubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartFragmentModule_ProvideViewModelFactory implements Factory<ICartViewModel> {
  /**
   * The module instance is kept because provideViewModel is an instance method; the proxy calls it
   * on this object.
   */
  private final CartFragmentModule module;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * The fragment is one of the inputs, so a view model can only be produced while the graph can
   * supply the CartFragment it is bound to.
   */
  private final Provider<CartFragment> fragmentProvider;

  private final Provider<IBetSettingsUC> betSettingsUCProvider;

  private final Provider<IEventSubscriptionRepository> eventsSubscriptionRepositoryProvider;

  private final Provider<IHistoryRepository> historyRepositoryProvider;

  public CartFragmentModule_ProvideViewModelFactory(CartFragmentModule module,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<CartFragment> fragmentProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<IEventSubscriptionRepository> eventsSubscriptionRepositoryProvider,
      Provider<IHistoryRepository> historyRepositoryProvider) {
    this.module = module;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.fragmentProvider = fragmentProvider;
    this.betSettingsUCProvider = betSettingsUCProvider;
    this.eventsSubscriptionRepositoryProvider = eventsSubscriptionRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public ICartViewModel get() {
    // Dependencies are looked up here, per request, in the same order as the proxy's parameters;
    // the static proxy does the actual call.
    return proxyProvideViewModel(module, scopesProvider.get(), schedulersProvider.get(), fragmentProvider.get(), betSettingsUCProvider.get(), eventsSubscriptionRepositoryProvider.get(), historyRepositoryProvider.get());
  }

  /**
   * Builds the same factory as the constructor; the static form lets a caller wire it without
   * naming the constructor.
   */
  public static CartFragmentModule_ProvideViewModelFactory create(CartFragmentModule module,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<CartFragment> fragmentProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<IEventSubscriptionRepository> eventsSubscriptionRepositoryProvider,
      Provider<IHistoryRepository> historyRepositoryProvider) {
    return new CartFragmentModule_ProvideViewModelFactory(module, scopesProvider, schedulersProvider, fragmentProvider, betSettingsUCProvider, eventsSubscriptionRepositoryProvider, historyRepositoryProvider);
  }

  public static ICartViewModel proxyProvideViewModel(CartFragmentModule instance,
      IScopesProvider scopesProvider,
      ISchedulerProvider schedulers, CartFragment fragment, IBetSettingsUC betSettingsUC,
      IEventSubscriptionRepository eventsSubscriptionRepository,
      IHistoryRepository historyRepository) {
    // A null from the module method becomes a NullPointerException with this message rather than
    // being handed to the fragment.
    return Preconditions.checkNotNull(instance.provideViewModel(scopesProvider, schedulers, fragment, betSettingsUC, eventsSubscriptionRepository, historyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
