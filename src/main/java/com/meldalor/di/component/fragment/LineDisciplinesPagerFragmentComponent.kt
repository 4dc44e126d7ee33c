/*
 * Dagger subcomponent that injects a LineDisciplinesPagerFragment, assembling its graph from
 * provider, filter factory, disciplines repository, fragment and binder modules, so repository and
 * filter bindings reach the fragment's bindings within one PerFragment scope.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.LineDisciplinesPagerFragmentModule
import com.meldalor.di.module.LineDisciplinesRepositoryModule
import com.meldalor.di.module.LineFilterFactoryModule
import com.meldalor.di.module.LineMobileProviderModule
import com.meldalor.di.module.binder.LineDisciplinesPagerFragmentBinder
import com.meldalor.ui.view.fragment.LineDisciplinesPagerFragment
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesPagerViewModel

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        LineMobileProviderModule::class,
        LineFilterFactoryModule::class,
        LineDisciplinesRepositoryModule::class,
        LineDisciplinesPagerFragmentModule::class,
        LineDisciplinesPagerFragmentBinder::class
    ]
)
@PerFragment
interface LineDisciplinesPagerFragmentComponent : AndroidInjector<LineDisciplinesPagerFragment> {

    /**
     * Returns the view model typed as its contract interface, so callers depend on
     * ILineDisciplinesPagerViewModel rather than on the implementation the modules bind.
     */
    fun viewModel(): ILineDisciplinesPagerViewModel

    /**
     * Seeding the builder binds the fragment instance into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<LineDisciplinesPagerFragment>()
}
