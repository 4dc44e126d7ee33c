/*
 * Dagger subcomponent that injects a SupportContainerFragment, scoped @PerFragment so that each
 * scoped binding is created once per built component. Its modules supply the view model and
 * register the injectors for the chat and tickets child fragments.
 */
package com.meldalor.chat.di.component

import com.meldalor.chat.di.module.SupportContainerFragmentModule
import com.meldalor.chat.di.module.binder.SupportContainerFragmentBinder
import com.meldalor.chat.ui.view.SupportContainerFragment
import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        FragmentScopeModule::class,
        SupportContainerFragmentModule::class,
        SupportContainerFragmentBinder::class
    ]
)
@PerFragment
interface SupportContainerFragmentComponent : AndroidInjector<SupportContainerFragment> {

    /**
     * The builder's seedInstance binds the fragment itself, which provideViewModule then receives
     * as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SupportContainerFragment>()
}
