/*
 * Dagger module, declared as an interface, that binds IUnreadCalculatedCouponsCount to
 * UnreadCalculatedCouponsCount.
 */
package com.meldalor.history.commons.di

import com.meldalor.history.api.domain.usecase.IUnreadCalculatedCouponsCount
import com.meldalor.history.commons.domain.usecase.UnreadCalculatedCouponsCount

import dagger.Binds
import dagger.Module

@Module
interface UnreadCalculatedCouponsCountModule {

    /**
     * The binding is unscoped, so sharing depends on the implementation class.
     */
    @Binds
    fun bindUnreadCalculatedCouponsCount(uc: UnreadCalculatedCouponsCount): IUnreadCalculatedCouponsCount
}
