/*
 * Dagger subcomponent that injects a PaymentFacilitiesFragment from a repository module and a
 * fragment module; both are merged into one graph, so a type bound in both breaks compilation
 * rather than one binding winning.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.PaymentFacilitiesFragmentModule
import com.meldalor.di.module.PaymentFacilitiesRepositoryModule
import com.meldalor.ui.view.fragment.PaymentFacilitiesFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            PaymentFacilitiesRepositoryModule::class,
            PaymentFacilitiesFragmentModule::class
        ]
)
interface PaymentFacilitiesFragmentComponent: AndroidInjector<PaymentFacilitiesFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PaymentFacilitiesFragment>()

}
