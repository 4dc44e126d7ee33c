/*
 * PerFragment-scoped Dagger subcomponent that performs member injection into
 * SignUpRemoteThreeFragment from SignUpRemoteThreeModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SignUpRemoteThreeModule
import com.meldalor.ui.view.fragment.SignUpRemoteThreeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(SignUpRemoteThreeModule::class)])
interface SignUpRemoteThreeComponent : AndroidInjector<SignUpRemoteThreeFragment> {

    /**
     * The AndroidInjector.Builder base binds the fragment instance into each new graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignUpRemoteThreeFragment>()
}
