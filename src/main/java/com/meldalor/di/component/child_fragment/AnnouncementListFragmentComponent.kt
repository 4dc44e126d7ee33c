/*
 * Dagger subcomponent that injects an AnnouncementListFragment from
 * AnnouncementListFragmentModule, with PerChildFragment bindings shared for one fragment.
 */
package com.meldalor.di.component.child_fragment

import com.meldalor.di.PerChildFragment
import com.meldalor.di.module.AnnouncementListFragmentModule
import com.meldalor.ui.view.adapter.AnnouncementAdapter
import com.meldalor.ui.view.fragment.AnnouncementListFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [AnnouncementListFragmentModule::class])
@PerChildFragment
interface AnnouncementListFragmentComponent : AndroidInjector<AnnouncementListFragment> {

    /**
     * Exposes the module's adapter to holders of the component; if that binding is scoped, it
     * returns the same instance that was injected.
     */
    fun adapter(): AnnouncementAdapter

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AnnouncementListFragment>()
}
