/*
 * Dagger subcomponent that injects HelpCenterSearchFragment, with the fragment-scope, search
 * view-model and repository modules bound at @PerFragment scope.
 */
package com.meldalor.helpcenter.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.helpcenter.di.module.HelpCenterRepositoryModule
import com.meldalor.helpcenter.di.module.HelpCenterSearchModule
import com.meldalor.helpcenter.ui.view.HelpCenterSearchFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [
    FragmentScopeModule::class,
    HelpCenterSearchModule::class,
    HelpCenterRepositoryModule::class]
)
interface HelpCenterSearchFragmentComponent : AndroidInjector<HelpCenterSearchFragment> {

    /**
     * The fragment bound as seed is what HelpCenterSearchModule reads its payload from when it
     * builds the view model.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<HelpCenterSearchFragment>()
}
