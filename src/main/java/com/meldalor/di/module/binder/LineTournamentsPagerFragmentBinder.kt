/*
 * Registers the injector factory for LineTournamentsListFragment in Dagger's class-keyed fragment
 * map.
 */
package com.meldalor.di.module.binder

import androidx.fragment.app.Fragment

import com.meldalor.di.component.child_fragment.LineTournamentsListFragmentComponent
import com.meldalor.ui.view.fragment.LineTournamentsListFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class LineTournamentsPagerFragmentBinder {

    /**
     * Injecting a LineTournamentsListFragment resolves to
     * LineTournamentsListFragmentComponent.Builder through this class key.
     */
    @ClassKey(LineTournamentsListFragment::class)
    @Binds
    @IntoMap
    internal abstract fun bindLineTournamentsListFragmentFactory(builder: LineTournamentsListFragmentComponent.Builder)
            : AndroidInjector.Factory<out Fragment>
}
