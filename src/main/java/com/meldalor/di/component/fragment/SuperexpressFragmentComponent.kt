/*
 * Dagger subcomponent that injects a SuperexpressFragment from four modules (a provider module, a
 * repository module, the core currency converter module and the fragment module), all merged into
 * one PerFragment-scoped graph. Their order in the list does not affect resolution, and duplicate
 * bindings across them fail compilation.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.core.di.module.CurrencyConverterModule
import com.meldalor.di.module.SuperexpressFragmentModule
import com.meldalor.di.module.SuperexpressProviderModule
import com.meldalor.di.module.SuperexpressRepositoryModule
import com.meldalor.ui.view.fragment.SuperexpressFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            SuperexpressProviderModule::class,
            SuperexpressRepositoryModule::class,
            CurrencyConverterModule::class,
            SuperexpressFragmentModule::class
        ]
)
interface SuperexpressFragmentComponent: AndroidInjector<SuperexpressFragment> {

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<SuperexpressFragment>()
}
