/*
 * Builds MyBetsViewModel instances from eight providers: the saved state handle, coroutine scopes,
 * schedulers, event subscription and history repositories, and three view-model delegates. get()
 * resolves every provider at call time and hands the results to newInstance, which calls the view
 * model's constructor with the same eight arguments in the same order. create wraps providers into
 * a factory, while newInstance builds a view model straight from ready objects.
 */
package com.meldalor.feature.mybets.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.deposit.bubble.api.IDepositBubbleVMDelegate;
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate;
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx;
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate;
import com.meldalor.subscription.api.domain.repository.IEventSubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyBetsViewModel_Factory implements Factory<MyBetsViewModel> {
  // Supplies the SavedStateHandle argument; it is read again on each get(), so each view model
  // gets whatever this provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IEventSubscriptionRepository> eventsSubscriptionRepositoryProvider;

  private final Provider<IHistoryRepositoryRx> historyRepositoryProvider;

  private final Provider<ITabbarVMDelegate> tabbarVMDelegateProvider;

  private final Provider<IMenuStateVMDelegate> menuStateVMDelegateProvider;

  private final Provider<IDepositBubbleVMDelegate> depositBubbleVMDelegateProvider;

  // Only stores providers; none is called until get(), so a missing binding shows up when a view
  // model is first requested, not here.
  public MyBetsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IEventSubscriptionRepository> eventsSubscriptionRepositoryProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<IMenuStateVMDelegate> menuStateVMDelegateProvider,
      Provider<IDepositBubbleVMDelegate> depositBubbleVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventsSubscriptionRepositoryProvider = eventsSubscriptionRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.tabbarVMDelegateProvider = tabbarVMDelegateProvider;
    this.menuStateVMDelegateProvider = menuStateVMDelegateProvider;
    this.depositBubbleVMDelegateProvider = depositBubbleVMDelegateProvider;
  }

  // Builds a new MyBetsViewModel on every call; if one provider's get() throws, the providers
  // after it in the argument list are not called and no view model is built.
  @Override
  public MyBetsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), eventsSubscriptionRepositoryProvider.get(), historyRepositoryProvider.get(), tabbarVMDelegateProvider.get(), menuStateVMDelegateProvider.get(), depositBubbleVMDelegateProvider.get());
  }

  // Equivalent to the constructor, kept as a static entry point so callers never use new on this
  // class.
  public static MyBetsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IEventSubscriptionRepository> eventsSubscriptionRepositoryProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<IMenuStateVMDelegate> menuStateVMDelegateProvider,
      Provider<IDepositBubbleVMDelegate> depositBubbleVMDelegateProvider) {
    return new MyBetsViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, eventsSubscriptionRepositoryProvider, historyRepositoryProvider, tabbarVMDelegateProvider, menuStateVMDelegateProvider, depositBubbleVMDelegateProvider);
  }

  // Argument order must match MyBetsViewModel's constructor exactly; swapping two providers of the
  // same type here would compile but wire the wrong object.
  public static MyBetsViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IEventSubscriptionRepository eventsSubscriptionRepository,
      IHistoryRepositoryRx historyRepository, ITabbarVMDelegate tabbarVMDelegate,
      IMenuStateVMDelegate menuStateVMDelegate,
      IDepositBubbleVMDelegate depositBubbleVMDelegate) {
    return new MyBetsViewModel(savedStateHandle, scopesProvider, schedulersProvider, eventsSubscriptionRepository, historyRepository, tabbarVMDelegate, menuStateVMDelegate, depositBubbleVMDelegate);
  }
}
