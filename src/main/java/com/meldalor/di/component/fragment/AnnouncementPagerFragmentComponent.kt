/*
 * Dagger subcomponent that injects an AnnouncementPagerFragment, assembling its graph from a
 * provider module, a filter factory module, the fragment's module and a binder module, with
 * PerFragment bindings shared for one fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.AnnouncementPagerFragmentModule
import com.meldalor.di.module.LineFilterFactoryModule
import com.meldalor.di.module.LineMobileProviderModule
import com.meldalor.di.module.binder.AnnouncementPagerFragmentBinder
import com.meldalor.ui.view.fragment.AnnouncementPagerFragment
import com.meldalor.ui.viewmodel.contract.IAnnouncementPagerViewModel

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        LineMobileProviderModule::class,
        LineFilterFactoryModule::class,
        AnnouncementPagerFragmentModule::class,
        AnnouncementPagerFragmentBinder::class
    ]
)
@PerFragment
interface AnnouncementPagerFragmentComponent : AndroidInjector<AnnouncementPagerFragment> {

    /**
     * Returns the view model typed as its contract interface, so callers depend on
     * IAnnouncementPagerViewModel rather than on whichever implementation the modules bind to it.
     */
    fun viewModel(): IAnnouncementPagerViewModel

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AnnouncementPagerFragment>()
}
