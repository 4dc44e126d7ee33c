/*
 * Declares the Dagger subcomponent that injects a ProfileFragment in the PerFragment scope. It
 * builds the graph from the fragment-scope, profile, operations repository and operations use-case
 * modules, plus ProfileFragmentBinder. dagger.android creates it through the nested Builder, which
 * takes the fragment instance as its seed before injecting the fragment's members.
 */
package com.meldalor.operations.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.operations.di.module.ProfileFragmentModule
import com.meldalor.operations.di.module.binder.ProfileFragmentBinder
import com.meldalor.operations.di.module.operations.OperationsRepositoryModule
import com.meldalor.operations.di.module.operations.OperationsUcModule
import com.meldalor.operations.ui.view.ProfileFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [
    FragmentScopeModule::class,
    ProfileFragmentModule::class,
    OperationsRepositoryModule::class,
    OperationsUcModule::class,
    ProfileFragmentBinder::class
])
interface ProfileFragmentComponent : AndroidInjector<ProfileFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ProfileFragment>()
}
