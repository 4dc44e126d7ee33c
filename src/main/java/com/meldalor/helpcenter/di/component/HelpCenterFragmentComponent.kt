/*
 * Dagger subcomponent that injects HelpCenterFragment, with the fragment-scope, help center
 * view-model and repository modules bound at @PerFragment scope.
 */
package com.meldalor.helpcenter.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.helpcenter.di.module.HelpCenterModule
import com.meldalor.helpcenter.di.module.HelpCenterRepositoryModule
import com.meldalor.helpcenter.ui.view.HelpCenterFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [
    FragmentScopeModule::class,
    HelpCenterModule::class,
    HelpCenterRepositoryModule::class]
)
interface HelpCenterFragmentComponent : AndroidInjector<HelpCenterFragment> {

    /**
     * The fragment bound as seed is the one HelpCenterModule receives when it builds the view
     * model.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<HelpCenterFragment>()
}
