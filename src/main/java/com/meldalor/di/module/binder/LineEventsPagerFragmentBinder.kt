/*
 * Registers the injector factory for LineEventsListFragment in Dagger's class-keyed fragment map.
 */
package com.meldalor.di.module.binder

import androidx.fragment.app.Fragment

import com.meldalor.di.component.child_fragment.LineEventsListFragmentComponent
import com.meldalor.ui.view.fragment.LineEventsListFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class LineEventsPagerFragmentBinder {

    /**
     * Injecting a LineEventsListFragment resolves to LineEventsListFragmentComponent.Builder
     * through this class key.
     */
    @ClassKey(LineEventsListFragment::class)
    @Binds
    @IntoMap
    internal abstract fun bindLineEventsListFragmentFactory(builder: LineEventsListFragmentComponent.Builder)
            : AndroidInjector.Factory<out Fragment>
}
