/*
 * Supplies two singleton ICustomerSupportDataSource bindings, told apart by the @Named qualifiers
 * "general" and "withdraw". Both providers build a CustomerSupportDataSource from the same six
 * injected dependencies. They differ only in the last constructor argument, which repeats the
 * qualifier string. Any injection site must name one of the two qualifiers, because the module
 * gives no unqualified binding for the interface.
 */
package com.meldalor.tickets.commons.di

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.tickets.commons.network.support.CustomerSupportDataSource
import com.meldalor.tickets.commons.network.support.ICustomerSupportDataSource
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class CustomerSupportDataSourceModule {

    /**
     * The qualifier and the final string argument are both "general" and should stay identical.
     */
    @Named("general")
    @Provides
    @Singleton
    fun provideGeneralDataSource(
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock,
        deviceInfo: IDeviceInfo
    ): ICustomerSupportDataSource = CustomerSupportDataSource(
        httpClientBuilder,
        gsonBuilder,
        loadBalancerHolder,
        sessionProxy,
        clock,
        deviceInfo,
        "general")

    /**
     * Built the same way as the general provider, with "withdraw" as both the qualifier and the
     * final argument.
     */
    @Named("withdraw")
    @Provides
    @Singleton
    fun provideWithdrawalDataSource(
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock,
        deviceInfo: IDeviceInfo
    ): ICustomerSupportDataSource = CustomerSupportDataSource(
        httpClientBuilder,
        gsonBuilder,
        loadBalancerHolder,
        sessionProxy,
        clock,
        deviceInfo,
        "withdraw")
}
