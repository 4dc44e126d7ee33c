/*
 * Dagger module that binds GetCookiesUC as the implementation injected wherever IGetCookiesUC is
 * requested.
 */
package com.solrerix.domain.core.network.impl.di

import com.solrerix.domain.core.network.api.IGetCookiesUC
import com.solrerix.domain.core.network.impl.GetCookiesUC
import dagger.Binds
import dagger.Module

@Module
internal interface CookiesModule {

    @Binds
    fun bindCookiesUC(uc: GetCookiesUC): IGetCookiesUC
}
