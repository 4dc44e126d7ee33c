/*
 * Dagger subcomponent that injects a ProfileBetsFragment in the PerChildFragment scope using
 * ProfileBetsFragmentModule. Because ProfileFragmentModule lists it, it can also use the bindings
 * of its parent graph.
 */
package com.meldalor.operations.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.operations.di.module.child.ProfileBetsFragmentModule
import com.meldalor.operations.ui.view.child.ProfileBetsFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [ProfileBetsFragmentModule::class])
interface ProfileBetsFragmentComponent : AndroidInjector<ProfileBetsFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ProfileBetsFragment>()
}
