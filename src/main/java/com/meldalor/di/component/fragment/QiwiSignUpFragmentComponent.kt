/*
 * Dagger subcomponent that injects a QiwiSignUpFragment from QiwiSignUpFragmentModule; Dagger
 * implements its Builder, which binds the fragment and then builds the graph.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.QiwiSignUpFragmentModule
import com.meldalor.ui.view.fragment.QiwiSignUpFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [QiwiSignUpFragmentModule::class])
interface QiwiSignUpFragmentComponent : AndroidInjector<QiwiSignUpFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QiwiSignUpFragment>()
}
