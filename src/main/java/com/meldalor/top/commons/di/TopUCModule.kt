/*
 * Dagger module binding TopUC and TopUCMapper to their interfaces so that consumers inject ITopUC
 * and ITopUCMapper; these bindings add no scope.
 */
package com.meldalor.top.commons.di

import com.meldalor.top.commons.domain.mapper.ITopUCMapper
import com.meldalor.top.commons.domain.mapper.TopUCMapper
import com.meldalor.top.commons.domain.usecase.ITopUC
import com.meldalor.top.commons.domain.usecase.TopUC
import dagger.Binds
import dagger.Module

@Module
internal abstract class TopUCModule {

    @Binds
    abstract fun bindTopUC(topUC: TopUC): ITopUC

    @Binds
    abstract fun bindTopUCMapper(topUCMapper: TopUCMapper): ITopUCMapper
}
