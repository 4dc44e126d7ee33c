/*
 * Dagger module that builds the VerificationStatusExtractor from its networking, session, clock
 * and device dependencies, and exposes it under a fully typed interface and a star-projected one.
 * The typed provider is @Singleton, so one extractor exists per component. The star-projected
 * provider is unscoped but only returns that same instance, so both bindings share it.
 */
package com.meldalor.ident.impl.ru.di.module

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.ident.api.domain.controller.IVerificationStatusExtractor
import com.meldalor.ident.commons.rubettery.domain.VerificationData
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.commons.rubettery.domain.controller.VerificationStatusExtractor
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
class VerificationStatusExtractorModule {

    /**
     * The arguments are passed positionally, so their order must follow
     * VerificationStatusExtractor's constructor. The component must supply every one of these six
     * types for this binding to resolve.
     */
    @Provides
    @Singleton
    fun provideVerificationStatusExtractorCertain(
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock,
        deviceInfo: IDeviceInfo,
    ): IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus>
        = VerificationStatusExtractor(
        httpClientBuilder,
        gsonBuilder,
        loadBalancerHolder,
        sessionProxy,
        clock,
        deviceInfo,
    )

    @Provides
    fun provideVerificationStatusExtractor(
        statusExtractor: IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus>,
    ): IVerificationStatusExtractor<*, *, *> = statusExtractor
}
