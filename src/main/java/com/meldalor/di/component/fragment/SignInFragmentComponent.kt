/*
 * Dagger subcomponent that injects a SignInFragment from SignInFragmentModule, PerFragment-scoped,
 * with a Dagger-generated Builder that seeds the fragment into the graph.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SignInFragmentModule
import com.meldalor.ui.view.fragment.SignInFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            SignInFragmentModule::class
        ]
)
interface SignInFragmentComponent: AndroidInjector<SignInFragment> {

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<SignInFragment>()
}
