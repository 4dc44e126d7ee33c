/*
 * Fragment-scoped Dagger subcomponent that injects MarkupFragment with bindings from
 * MarkupFragmentModule; its Builder lets dagger-android create one for each fragment.
 */
package com.meldalor.markup.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.markup.di.model.MarkupFragmentModule
import com.meldalor.markup.ui.view.MarkupFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [MarkupFragmentModule::class])
interface MarkupFragmentComponent : AndroidInjector<MarkupFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MarkupFragment>()
}
