/*
 * Dagger subcomponent that injects AboutFragment using the fragment-scope bindings and
 * AboutModule, with PerFragment objects living as long as the subcomponent.
 */
package com.meldalor.about.di.component

import com.meldalor.about.di.module.AboutModule
import com.meldalor.about.ui.view.AboutFragment
import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [FragmentScopeModule::class, AboutModule::class])
interface AboutComponent : AndroidInjector<AboutFragment> {

    /**
     * Builder through which dagger-android creates this subcomponent with the fragment instance
     * bound.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AboutFragment>()
}
