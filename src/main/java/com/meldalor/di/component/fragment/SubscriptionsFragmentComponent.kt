/*
 * Dagger subcomponent that injects a SubscriptionsFragment, combining LineMobileProviderModule and
 * the core DisciplineDataProviderModule with SubscriptionsFragmentModule in one graph; a type
 * provided by two of them fails compilation.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.core.di.module.DisciplineDataProviderModule
import com.meldalor.di.module.LineMobileProviderModule
import com.meldalor.di.module.SubscriptionsFragmentModule
import com.meldalor.ui.view.fragment.SubscriptionsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            LineMobileProviderModule::class,
            DisciplineDataProviderModule::class,
            SubscriptionsFragmentModule::class
        ]
)
interface SubscriptionsFragmentComponent: AndroidInjector<SubscriptionsFragment> {

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<SubscriptionsFragment>()

}
