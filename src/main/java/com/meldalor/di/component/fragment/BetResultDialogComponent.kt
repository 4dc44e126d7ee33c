/*
 * Dagger subcomponent that injects a BetResultDialogFragment, combining LineMobileProviderModule
 * with BetResultDialogFragmentModule and sharing PerFragment bindings for one dialog.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.BetResultDialogFragmentModule
import com.meldalor.di.module.LineMobileProviderModule
import com.meldalor.ui.view.fragment.BetResultDialogFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        LineMobileProviderModule::class,
        BetResultDialogFragmentModule::class
    ]
)
@PerFragment
interface BetResultDialogComponent : AndroidInjector<BetResultDialogFragment> {

    /**
     * Seeding the builder binds the dialog fragment into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<BetResultDialogFragment>()
}
