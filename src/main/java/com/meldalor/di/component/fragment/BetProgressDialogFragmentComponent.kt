/*
 * Dagger subcomponent that injects a BetProgressDialogFragment from
 * BetProgressDialogFragmentModule, sharing PerFragment bindings for one dialog fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.BetProgressDialogFragmentModule
import com.meldalor.ui.view.fragment.BetProgressDialogFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        BetProgressDialogFragmentModule::class]
)
@PerFragment
interface BetProgressDialogFragmentComponent : AndroidInjector<BetProgressDialogFragment> {

    /**
     * Seeding the builder binds the dialog fragment into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<BetProgressDialogFragment>()
}
