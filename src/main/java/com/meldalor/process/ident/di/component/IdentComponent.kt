/*
 * Declares the fragment-scoped subcomponent that injects IdentFragment, combining the view model
 * provider from IdentModule with the child-screen injector map from IdentBinder.
 */
package com.meldalor.process.ident.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.process.ident.di.binder.IdentBinder
import com.meldalor.process.ident.di.module.IdentModule
import com.meldalor.process.ident.ui.view.IdentFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [IdentModule::class, IdentBinder::class])
@PerFragment
internal interface IdentComponent : AndroidInjector<IdentFragment> {

    /**
     * Extending AndroidInjector.Builder seeds the fragment instance into the graph, which is how
     * IdentModule receives IdentFragment as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<IdentFragment>()
}
