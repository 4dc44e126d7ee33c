/*
 * Registers the injector factory for LineDisciplinesListFragment in Dagger's class-keyed fragment
 * map.
 */
package com.meldalor.di.module.binder

import androidx.fragment.app.Fragment

import com.meldalor.di.component.child_fragment.LineDisciplinesListFragmentComponent
import com.meldalor.ui.view.fragment.LineDisciplinesListFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class LineDisciplinesPagerFragmentBinder {

    /**
     * When a LineDisciplinesListFragment is injected, Dagger looks up its class here and uses
     * LineDisciplinesListFragmentComponent.Builder as its injector factory.
     */
    @ClassKey(LineDisciplinesListFragment::class)
    @Binds
    @IntoMap
    internal abstract fun bindLineDisciplinesListFragmentFactory(
            builder: LineDisciplinesListFragmentComponent.Builder)
            : AndroidInjector.Factory<out Fragment>
}
