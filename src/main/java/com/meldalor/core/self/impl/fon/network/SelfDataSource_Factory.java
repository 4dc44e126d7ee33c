/*
 * Assembles SelfDataSource objects for Dagger from an OkHttp client builder, a Gson builder, a
 * LoadBalancerHolder, a session networking proxy, a clock and device info. The factory keeps six
 * providers. get resolves all of them on each call, in declaration order, and passes the values to
 * newInstance, which calls the SelfDataSource constructor. Each call therefore constructs a new
 * data source, and both builders reach it without this factory ever calling build on them.
 */
package com.meldalor.core.self.impl.fon.network;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SelfDataSource_Factory implements Factory<SelfDataSource> {

    /**
     * Supplies a builder, not a client: the data source receives an OkHttpClient.Builder, and this
     * factory never calls build on it.
     */
    private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;
    /**
     * Likewise a GsonBuilder rather than a Gson, which the factory leaves unbuilt.
     */
    private final Provider<GsonBuilder> gsonBuilderProvider;
    private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;
    private final Provider<ISessionNetworkingProxy> sessionProxyProvider;
    private final Provider<IClock> clockProvider;
    private final Provider<IDeviceInfo> deviceInfoProvider;

    public SelfDataSource_Factory(javax.inject.Provider<okhttp3.OkHttpClient.Builder> httpClientBuilderProvider,
            javax.inject.Provider<GsonBuilder> gsonBuilderProvider,
            javax.inject.Provider<LoadBalancerHolder> loadBalancerHolderProvider,
            javax.inject.Provider<ISessionNetworkingProxy> sessionProxyProvider,
            javax.inject.Provider<IClock> clockProvider,
            javax.inject.Provider<IDeviceInfo> deviceInfoProvider) {
        this.httpClientBuilderProvider = httpClientBuilderProvider;
        this.gsonBuilderProvider = gsonBuilderProvider;
        this.loadBalancerHolderProvider = loadBalancerHolderProvider;
        this.sessionProxyProvider = sessionProxyProvider;
        this.clockProvider = clockProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public SelfDataSource get() {
        // The six providers are resolved left to right on each call, and an exception from any one
        // stops construction and propagates to the caller of get.
        return newInstance(httpClientBuilderProvider.get(), gsonBuilderProvider.get(), loadBalancerHolderProvider.get(), sessionProxyProvider.get(), clockProvider.get(), deviceInfoProvider.get());
    }

    public static SelfDataSource_Factory create(
            javax.inject.Provider<OkHttpClient.Builder> httpClientBuilderProvider,
            javax.inject.Provider<GsonBuilder> gsonBuilderProvider,
            javax.inject.Provider<LoadBalancerHolder> loadBalancerHolderProvider,
            javax.inject.Provider<ISessionNetworkingProxy> sessionProxyProvider,
            javax.inject.Provider<IClock> clockProvider,
            javax.inject.Provider<IDeviceInfo> deviceInfoProvider) {
        return new SelfDataSource_Factory(httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, deviceInfoProvider);
    }

    /**
     * Static entry for building the data source directly from already resolved dependencies,
     * bypassing the provider fields.
     */
    public static SelfDataSource newInstance(OkHttpClient.Builder httpClientBuilder, GsonBuilder gsonBuilder,
            LoadBalancerHolder loadBalancerHolder, ISessionNetworkingProxy sessionProxy,
            IClock clock, IDeviceInfo deviceInfo) {
        return new SelfDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo);
    }
}
