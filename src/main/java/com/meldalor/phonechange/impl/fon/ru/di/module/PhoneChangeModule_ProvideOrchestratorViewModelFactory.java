/*
 * Produces an IPhoneChangeOrchestratorViewModel by delegating to PhoneChangeModule. The module
 * instance and twelve providers are stored when the factory is made. Each get call fetches one
 * value from every provider and passes them, along with the module, to the static
 * provideOrchestratorViewModel. That method calls the module's method and rejects a null result.
 * Nothing is cached here, so every get asks the module again.
 */
package com.meldalor.phonechange.impl.fon.ru.di.module;

import android.content.Context;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.meldalor.phonechange.impl.fon.ru.ui.view.orchestrator.PhoneChangeOrchestratorFragment;
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PhoneChangeModule_ProvideOrchestratorViewModelFactory implements Factory<IPhoneChangeOrchestratorViewModel> {
  /**
   * The module is held as a plain object rather than a Provider because its method does the
   * building. It is the receiver of every call that produces a view model.
   */
  private final PhoneChangeModule module;

  /**
   * The fragment comes through a provider like the other inputs. It is therefore fetched when get
   * runs, not when the factory is built.
   */
  private final Provider<PhoneChangeOrchestratorFragment> fragmentProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IProfileController.Updater> profileUpdaterProvider;

  private final Provider<IScopesProvider> scopeProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  /**
   * This class only forwards the OkHttpClient.Builder and the GsonBuilder. It neither configures
   * nor builds them.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<Context> contextProvider;

  public PhoneChangeModule_ProvideOrchestratorViewModelFactory(PhoneChangeModule module,
      Provider<PhoneChangeOrchestratorFragment> fragmentProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IProfileController.Updater> profileUpdaterProvider,
      Provider<IScopesProvider> scopeProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.profileUpdaterProvider = profileUpdaterProvider;
    this.scopeProvider = scopeProvider;
    this.schedulerProvider = schedulerProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.loadBalancerHolderProvider = loadBalancerHolderProvider;
    this.sessionProxyProvider = sessionProxyProvider;
    this.clockProvider = clockProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each get fetches all twelve provider values in the order of the module method's parameters,
   * then calls the module. If any provider throws, the module is never called.
   */
  @Override
  public IPhoneChangeOrchestratorViewModel get() {
    return provideOrchestratorViewModel(module, fragmentProvider.get(), profileWatcherProvider.get(), profileUpdaterProvider.get(), scopeProvider.get(), schedulerProvider.get(), httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get(), contextProvider.get());
  }

  /**
   * Works the same as the constructor; the thirteen arguments are forwarded in the same order.
   */
  public static PhoneChangeModule_ProvideOrchestratorViewModelFactory create(
      PhoneChangeModule module, Provider<PhoneChangeOrchestratorFragment> fragmentProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IProfileController.Updater> profileUpdaterProvider,
      Provider<IScopesProvider> scopeProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<Context> contextProvider) {
    return new PhoneChangeModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, profileWatcherProvider, profileUpdaterProvider, scopeProvider, schedulerProvider, httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider, contextProvider);
  }

  /**
   * Being static, this lets a caller that already holds every argument obtain the view model
   * without a factory instance. checkNotNullFromProvides throws NullPointerException when the
   * module method returns null, so callers never receive null from here.
   */
  public static IPhoneChangeOrchestratorViewModel provideOrchestratorViewModel(
      PhoneChangeModule instance, PhoneChangeOrchestratorFragment fragment,
      IProfileController.Watcher profileWatcher, IProfileController.Updater profileUpdater,
      IScopesProvider scopeProvider, ISchedulerProvider schedulerProvider,
      OkHttpClient.Builder httpClientBuilder, GsonBuilder gsonBuilder,
      LoadBalancerHolder loadBalancerHolder, ISessionNetworkingProxy sessionProxy, IClock clock,
      IDeviceInfo deviceInfo, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrchestratorViewModel(fragment, profileWatcher, profileUpdater, scopeProvider, schedulerProvider, httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo, context));
  }
}
