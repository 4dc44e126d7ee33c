/*
 * Registers builders for the two profile child fragments' subcomponents in Dagger's multibound map
 * of AndroidInjector factories, keyed by fragment class. When either fragment is injected, its
 * class is looked up in the map and its own subcomponent is built.
 */
package com.meldalor.operations.di.module.binder

import com.meldalor.operations.di.component.child.ProfileBetsFragmentComponent
import com.meldalor.operations.di.component.child.ProfileOperationsFragmentComponent
import com.meldalor.operations.ui.view.child.ProfileBetsFragment
import com.meldalor.operations.ui.view.child.ProfileOperationsFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class ProfileFragmentBinder {

    /**
     * Binds adds no object of its own: the Builder instance Dagger already creates is returned as
     * the factory.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileOperationsFragment::class)
    internal abstract fun bindProfileOperationFactory(builder: ProfileOperationsFragmentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ProfileBetsFragment::class)
    internal abstract fun bindProfileBetFactory(builder: ProfileBetsFragmentComponent.Builder): AndroidInjector.Factory<*>
}
