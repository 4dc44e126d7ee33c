/*
 * Declares the Dagger subcomponent that injects PromoFragment, scoped per fragment and assembled
 * from FragmentScopeModule and PromoModule.
 */
package com.meldalor.promo.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.promo.di.module.PromoModule
import com.meldalor.promo.ui.view.PromoFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [FragmentScopeModule::class, PromoModule::class])
@PerFragment
interface PromoComponent : AndroidInjector<PromoFragment> {

    /**
     * Dagger creates the subcomponent through this builder, seeded with the PromoFragment
     * instance.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PromoFragment>()
}
