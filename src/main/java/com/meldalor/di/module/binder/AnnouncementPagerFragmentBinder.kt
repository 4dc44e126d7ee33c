/*
 * Adds the injector factory for AnnouncementListFragment to Dagger's class-keyed map, so the
 * fragment can be injected through its own subcomponent.
 */
package com.meldalor.di.module.binder

import androidx.fragment.app.Fragment

import com.meldalor.di.component.child_fragment.AnnouncementListFragmentComponent
import com.meldalor.ui.view.fragment.AnnouncementListFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class AnnouncementPagerFragmentBinder {

    /**
     * The key is the fragment class, and AnnouncementListFragmentComponent.Builder serves as that
     * fragment's injector factory.
     */
    @ClassKey(AnnouncementListFragment::class)
    @Binds
    @IntoMap
    internal abstract fun bindAnnouncementListFragmentFactory(builder: AnnouncementListFragmentComponent.Builder)
            : AndroidInjector.Factory<out Fragment>

}
