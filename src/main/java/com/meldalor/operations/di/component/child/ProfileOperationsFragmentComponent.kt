/*
 * Dagger subcomponent that injects a ProfileOperationsFragment in the PerChildFragment scope
 * through ProfileOperationsFragmentModule. It is registered by ProfileFragmentModule, so it sees
 * the profile fragment's parent bindings.
 */
package com.meldalor.operations.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.operations.di.module.child.ProfileOperationsFragmentModule
import com.meldalor.operations.ui.view.child.ProfileOperationsFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [ProfileOperationsFragmentModule::class])
interface ProfileOperationsFragmentComponent : AndroidInjector<ProfileOperationsFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ProfileOperationsFragment>()
}
