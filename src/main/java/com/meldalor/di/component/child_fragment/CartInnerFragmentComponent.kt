/*
 * Dagger subcomponent that injects a CartInnerFragment from three modules: currency conversion,
 * cart repository and the fragment's own module, all within the PerChildFragment scope.
 */
package com.meldalor.di.component.child_fragment

import com.meldalor.di.PerChildFragment
import com.meldalor.di.module.CartInnerFragmentModule
import com.meldalor.coupon.di.module.CartRepositoryModule
import com.meldalor.core.di.module.CurrencyConverterModule
import com.meldalor.ui.view.fragment.CartInnerFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

import javax.inject.Named

@Subcomponent(
    modules = [
        CurrencyConverterModule::class,
        CartInnerFragmentModule::class,
        CartRepositoryModule::class]
)
@PerChildFragment
interface CartInnerFragmentComponent : AndroidInjector<CartInnerFragment> {

    @Named("CACHE_WORKER_KEY")
    fun cacheWorkerKey(): String

    @Named("CACHE_WORKER_SUBJECT")
    fun cacheWorkerSubject(): String

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CartInnerFragment>()
}
