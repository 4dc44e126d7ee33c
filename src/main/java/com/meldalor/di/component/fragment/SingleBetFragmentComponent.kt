/*
 * Dagger subcomponent that injects a SingleBetFragment from a currency converter module, a
 * fragment module and a cart repository module, and also exposes two named String bindings.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.coupon.di.module.CartRepositoryModule
import com.meldalor.core.di.module.CurrencyConverterModule
import com.meldalor.di.module.SingleBetFragmentModule
import com.meldalor.ui.view.fragment.SingleBetFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector
import javax.inject.Named

@PerFragment
@Subcomponent(modules = [CurrencyConverterModule::class, SingleBetFragmentModule::class, CartRepositoryModule::class])
interface SingleBetFragmentComponent : AndroidInjector<SingleBetFragment> {

    /**
     * Both getters return plain String, so only the Named qualifier tells the two keys apart; each
     * name must match its provider's exactly.
     */
    @Named("CACHE_WORKER_KEY")
    fun cacheWorkerKey(): String

    @Named("CACHE_WORKER_SUBJECT")
    fun cacheWorkerSubject(): String

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SingleBetFragment>()
}
