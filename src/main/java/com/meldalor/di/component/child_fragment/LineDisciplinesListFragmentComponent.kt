/*
 * Dagger subcomponent that injects a LineDisciplinesListFragment from
 * LineDisciplinesListFragmentModule, sharing PerChildFragment bindings for one fragment.
 */
package com.meldalor.di.component.child_fragment

import com.meldalor.di.PerChildFragment
import com.meldalor.di.module.LineDisciplinesListFragmentModule
import com.meldalor.ui.view.adapter.LineDisciplinesAdapter
import com.meldalor.ui.view.fragment.LineDisciplinesListFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [LineDisciplinesListFragmentModule::class])
@PerChildFragment
interface LineDisciplinesListFragmentComponent : AndroidInjector<LineDisciplinesListFragment> {

    /**
     * Exposes the adapter binding to holders of the component; a scoped binding yields the
     * injected instance.
     */
    fun adapter(): LineDisciplinesAdapter

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<LineDisciplinesListFragment>()
}
