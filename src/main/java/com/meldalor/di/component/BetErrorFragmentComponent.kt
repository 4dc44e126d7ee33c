/*
 * Dagger subcomponent scoped with PerFragment that injects BetErrorFragment using
 * BetErrorFragmentModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.BetErrorFragmentModule
import com.meldalor.ui.view.fragment.BetErrorFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(BetErrorFragmentModule::class)])
interface BetErrorFragmentComponent : AndroidInjector<BetErrorFragment> {

    /**
     * dagger.android uses this Builder to seed the fragment instance into each new subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<BetErrorFragment>()
}
