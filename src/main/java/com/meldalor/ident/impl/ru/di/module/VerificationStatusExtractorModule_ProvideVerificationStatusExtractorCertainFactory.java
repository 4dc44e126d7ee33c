/*
 * Builds the concretely typed verification status extractor from six collaborators: an OkHttp
 * client builder, a Gson builder, a load balancer holder, a session networking proxy, a clock and
 * device info. get() resolves every provider and passes the results straight to the module method.
 * Each request for an extractor therefore costs six provider lookups and one new module call. The
 * type it yields is the same type the wildcard extractor factory takes as its input.
 */
package com.meldalor.ident.impl.ru.di.module;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.ident.api.domain.controller.IVerificationStatusExtractor;
import com.meldalor.ident.commons.rubettery.domain.VerificationData;
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus;
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class VerificationStatusExtractorModule_ProvideVerificationStatusExtractorCertainFactory implements Factory<IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus>> {
  private final VerificationStatusExtractorModule module;

  /**
   * A builder, not a finished client, is passed through, so the module method receives an object
   * it can still configure before building.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

  private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  /**
   * Every dependency has a distinct type. A misordered argument here or in create therefore fails
   * to compile instead of silently mixing up providers.
   */
  public VerificationStatusExtractorModule_ProvideVerificationStatusExtractorCertainFactory(
      VerificationStatusExtractorModule module,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider,
      Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.loadBalancerHolderProvider = loadBalancerHolderProvider;
    this.sessionProxyProvider = sessionProxyProvider;
    this.clockProvider = clockProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus> get(
      ) {
    // Java evaluates arguments left to right, so the HTTP client builder is obtained first and
    // device info last. If any provider throws, the remaining providers are not queried and the
    // module method is never called.
    return provideVerificationStatusExtractorCertain(module, httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get());
  }

  public static VerificationStatusExtractorModule_ProvideVerificationStatusExtractorCertainFactory create(
      VerificationStatusExtractorModule module,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<LoadBalancerHolder> loadBalancerHolderProvider,
      Provider<ISessionNetworkingProxy> sessionProxyProvider,
      Provider<IClock> clockProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    return new VerificationStatusExtractorModule_ProvideVerificationStatusExtractorCertainFactory(module, httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider);
  }

  public static IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus> provideVerificationStatusExtractorCertain(
      VerificationStatusExtractorModule instance, OkHttpClient.Builder httpClientBuilder,
      GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
      ISessionNetworkingProxy sessionProxy, IClock clock, IDeviceInfo deviceInfo) {
    // A null extractor from the module raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationStatusExtractorCertain(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo));
  }
}
