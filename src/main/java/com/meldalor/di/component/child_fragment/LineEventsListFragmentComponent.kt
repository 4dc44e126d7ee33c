/*
 * Dagger subcomponent that injects a LineEventsListFragment from LineEventsListFragmentModule,
 * sharing PerChildFragment bindings for one fragment.
 */
package com.meldalor.di.component.child_fragment

import com.meldalor.di.PerChildFragment
import com.meldalor.di.module.LineEventsListFragmentModule
import com.meldalor.ui.view.adapter.LineEventsAdapter
import com.meldalor.ui.view.fragment.LineEventsListFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [LineEventsListFragmentModule::class])
@PerChildFragment
interface LineEventsListFragmentComponent : AndroidInjector<LineEventsListFragment> {

    /**
     * Exposes the adapter binding to holders of the component; a scoped binding yields the
     * injected instance.
     */
    fun adapter(): LineEventsAdapter

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<LineEventsListFragment>()
}
