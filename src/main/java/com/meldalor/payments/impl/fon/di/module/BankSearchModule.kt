/*
 * Binds the form-search data source for dependency injection: the provider takes the HTTP client
 * builder, Gson builder, load-balancer holder, session proxy, clock and device info from the graph
 * and passes them by name to FormSearchDataSource, which callers see only as
 * IFormSearchDataSource.
 */
package com.meldalor.payments.impl.fon.di.module

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.payments.commons.network.datasource.FormSearchDataSource
import com.meldalor.payments.commons.network.datasource.IFormSearchDataSource
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

@Module
class BankSearchModule {

    /**
     * Has no scope annotation, so Dagger builds a new data source for each injection request
     * instead of sharing one.
     */
    @Provides
    fun provideFormSearchDataSource(
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock,
        deviceInfo: IDeviceInfo
    ): IFormSearchDataSource {
        return FormSearchDataSource(
            httpClientBuilder = httpClientBuilder,
            gsonBuilder = gsonBuilder,
            loadBalancerHolder = loadBalancerHolder,
            sessionProxy = sessionProxy,
            clock = clock,
            deviceInfo = deviceInfo
        )
    }

}
