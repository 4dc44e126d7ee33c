/*
 * Builds CouponSellDataSource instances for Dagger from six providers: an OkHttp client builder, a
 * Gson builder, a LoadBalancerHolder, a session networking proxy, a clock and device info.
 * create() or the constructor stores the providers untouched. get() resolves all six and forwards
 * them to newInstance(), which calls the data source constructor. Each get() creates a new data
 * source, and each provider is asked again, so any per-call objects a provider supplies are not
 * shared between instances.
 */
package com.meldalor.coupon.commons.network;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Creates new instance of {@link CouponSellDataSource}
 */
public final class CouponSellDataSource_Factory implements Factory<CouponSellDataSource> {
    private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

    private final Provider<GsonBuilder> gsonBuilderProvider;

    private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;

    private final Provider<ISessionNetworkingProxy> sessionProxyProvider;

    private final Provider<IClock> clockProvider;

    private final Provider<IDeviceInfo> deviceInfoProvider;

    /**
     * Keeps the providers as given, without resolving them, so building the factory does not force
     * any dependency to be created.
     */
    public CouponSellDataSource_Factory(Provider<OkHttpClient.Builder> httpClientBuilderProvider,
            Provider<GsonBuilder> gsonBuilderProvider, Provider<LoadBalancerHolder> loadBalancerHolderProvider,
            Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
            Provider<IDeviceInfo> deviceInfoProvider) {
        this.httpClientBuilderProvider = httpClientBuilderProvider;
        this.gsonBuilderProvider = gsonBuilderProvider;
        this.loadBalancerHolderProvider = loadBalancerHolderProvider;
        this.sessionProxyProvider = sessionProxyProvider;
        this.clockProvider = clockProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public CouponSellDataSource get() {
        // Provider values are fetched left to right in the same order as the newInstance()
        // parameters. That order is also the order in which any provider side effects happen.
        return newInstance(httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get());
    }

    /**
     * Static entry point that builds the factory from the six providers; it is equivalent to
     * calling the constructor.
     */
    public static CouponSellDataSource_Factory create(Provider<OkHttpClient.Builder> httpClientBuilderProvider,
            Provider<GsonBuilder> gsonBuilderProvider, Provider<LoadBalancerHolder> loadBalancerHolderProvider,
            Provider<ISessionNetworkingProxy> sessionProxyProvider, Provider<IClock> clockProvider,
            Provider<IDeviceInfo> deviceInfoProvider) {
        return new CouponSellDataSource_Factory(httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider);
    }

    /**
     * Builds the data source from already resolved values. Callers must pass them in the exact
     * parameter order, because the signature has no duplicate types that would catch a swap at
     * compile time.
     */
    public static CouponSellDataSource newInstance(OkHttpClient.Builder httpClientBuilder,
            GsonBuilder gsonBuilder, LoadBalancerHolder loadBalancerHolder,
            ISessionNetworkingProxy sessionProxy, IClock clock, IDeviceInfo deviceInfo) {
        return new CouponSellDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo);
    }
}
