/*
 * Dagger subcomponent that injects a DrawerFragment from DrawerFragmentModule.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.module.DrawerFragmentModule
import com.meldalor.ui.view.fragment.DrawerFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * It carries no scope annotation, so this component caches nothing per fragment instance.
 */
@Subcomponent(modules = [DrawerFragmentModule::class])
interface DrawerFragmentComponent : AndroidInjector<DrawerFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DrawerFragment>()
}
