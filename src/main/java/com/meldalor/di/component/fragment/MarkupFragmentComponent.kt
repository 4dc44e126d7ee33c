/*
 * Declares a Dagger subcomponent that injects MarkupFragment with bindings from
 * MarkupFragmentModule, sharing PerFragment-scoped objects within one subcomponent instance.
 */
package com.meldalor.di.component.fragment

import com.meldalor.markup.ui.view.MarkupFragment
import com.meldalor.di.PerFragment
import com.meldalor.di.module.MarkupFragmentModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [MarkupFragmentModule::class])
@PerFragment
interface MarkupFragmentComponent : AndroidInjector<MarkupFragment> {

    /**
     * Builder inherits AndroidInjector.Builder, which receives the fragment instance before build.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MarkupFragment>()

}
