/*
 * Declares a Dagger subcomponent that injects WebFragment with bindings from WebFragmentModule,
 * sharing PerFragment-scoped objects within one subcomponent instance.
 */
package com.meldalor.di.component.fragment

import com.meldalor.ui.view.fragment.WebFragment
import com.meldalor.di.PerFragment
import com.meldalor.di.module.WebFragmentModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [WebFragmentModule::class])
@PerFragment
interface WebFragmentComponent : AndroidInjector<WebFragment> {

    /**
     * Builder inherits AndroidInjector.Builder, which receives the fragment instance before build.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<WebFragment>()

}
