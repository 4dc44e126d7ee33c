/*
 * Supplies the password-recovery orchestrator view model by forwarding twelve dependencies to
 * PasswordRecoveryModule.provideOrchestratorViewModel. The module instance is held directly, while
 * the other eleven values come from providers that get reads on each call. The arguments include
 * the hosting fragment, scope and scheduler providers, the HTTP client and Gson builders, a load
 * balancer holder, session updater and proxy, a clock, device info and a Context. The static
 * provideOrchestratorViewModel helper holds the call and its null check, so a component can call
 * it directly without creating a factory object.
 */
package com.meldalor.passwordrecovery.impl.fon.di.module;

import android.content.Context;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator.PasswordRecoveryOrchestratorFragment;
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Produces no caching of its own: every get call asks the module again, so whether the same view
 * model is returned depends on the module method and any scoping wrapper around this factory.
 */
public final class PasswordRecoveryModule_ProvideOrchestratorViewModelFactory implements Factory<IPasswordRecoveryOrchestratorViewModel> {
  /**
   * Kept as a plain reference rather than a Provider because the module object is fixed for the
   * component that created this factory.
   */
  private final PasswordRecoveryModule module;

  private final Provider<PasswordRecoveryOrchestratorFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopeProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<Context> contextProvider;

  /**
   * The parameter order must match create and the static helper. Each is a different type here, so
   * a mismatch fails at compile time instead of silently swapping values.
   */
  public PasswordRecoveryModule_ProvideOrchestratorViewModelFactory(
      PasswordRecoveryModule module,
      Provider<PasswordRecoveryOrchestratorFragment> fragmentProvider,
      Provider<IScopesProvider> scopeProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopeProvider = scopeProvider;
    this.schedulerProvider = schedulerProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.loadBalancerHolderProvider = loadBalancerHolderProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.sessionProxyProvider = sessionProxyProvider;
    this.clockProvider = clockProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPasswordRecoveryOrchestratorViewModel get() {
    // Java evaluates arguments left to right, so the providers are read in declaration order,
    // starting with the fragment. A provider that throws stops the call before the module method
    // is reached.
    return provideOrchestratorViewModel(module, fragmentProvider.get(), scopeProvider.get(), schedulerProvider.get(), httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionUpdaterProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get(), contextProvider.get());
  }

  /**
   * Returns the concrete factory type, not Factory, so callers can reach the static helper through
   * it as well.
   */
  public static PasswordRecoveryModule_ProvideOrchestratorViewModelFactory create(
      PasswordRecoveryModule module,
      Provider<PasswordRecoveryOrchestratorFragment> fragmentProvider,
      Provider<IScopesProvider> scopeProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<Context> contextProvider) {
    return new PasswordRecoveryModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, scopeProvider, schedulerProvider, httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionUpdaterProvider, sessionProxyProvider, clockProvider, deviceInfoProvider, contextProvider);
  }

  public static IPasswordRecoveryOrchestratorViewModel provideOrchestratorViewModel(
      PasswordRecoveryModule instance, PasswordRecoveryOrchestratorFragment fragment,
      IScopesProvider scopeProvider, ISchedulerProvider schedulerProvider,
      OkHttpClient.Builder httpClientBuilder, GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
      ISessionController.Updater sessionUpdater, ISessionNetworkingProxy sessionProxy, IClock clock,
      IDeviceInfo deviceInfo, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null view model never reaches the fragment that requests it.
    return Preconditions.checkNotNullFromProvides(instance.provideOrchestratorViewModel(fragment, scopeProvider, schedulerProvider, httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionUpdater, sessionProxy, clock, deviceInfo, context));
  }
}
