/*
 * Dagger subcomponent that injects a LineTournamentsListFragment from
 * LineTournamentsListFragmentModule, sharing PerChildFragment bindings for one fragment.
 */
package com.meldalor.di.component.child_fragment

import com.meldalor.di.PerChildFragment
import com.meldalor.di.module.LineTournamentsListFragmentModule
import com.meldalor.ui.view.adapter.LineTournamentsAdapter
import com.meldalor.ui.view.fragment.LineTournamentsListFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [LineTournamentsListFragmentModule::class])
@PerChildFragment
interface LineTournamentsListFragmentComponent : AndroidInjector<LineTournamentsListFragment> {

    /**
     * Exposes the adapter binding to holders of the component; a scoped binding yields the
     * injected instance.
     */
    fun adapter(): LineTournamentsAdapter

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<LineTournamentsListFragment>()
}
