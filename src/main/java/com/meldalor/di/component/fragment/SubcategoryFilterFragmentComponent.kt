/*
 * Dagger subcomponent that injects a SubcategoryFilterFragment from
 * SubcategoryFilterFragmentModule; the generated Builder binds the fragment instance, after which
 * build yields the PerFragment-scoped graph.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SubcategoryFilterFragmentModule
import com.meldalor.ui.view.fragment.SubcategoryFilterFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [SubcategoryFilterFragmentModule::class])
interface SubcategoryFilterFragmentComponent: AndroidInjector<SubcategoryFilterFragment> {

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<SubcategoryFilterFragment>()
}
