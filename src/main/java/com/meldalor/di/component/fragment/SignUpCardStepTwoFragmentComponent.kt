/*
 * Dagger subcomponent that injects a SignUpCardStepTwoFragment from
 * SignUpCardStepTwoFragmentModule, scoped so that PerFragment bindings are shared only within one
 * built component.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SignUpCardStepTwoFragmentModule
import com.meldalor.ui.view.fragment.SignUpCardStepTwoFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [SignUpCardStepTwoFragmentModule::class])
interface SignUpCardStepTwoFragmentComponent: AndroidInjector<SignUpCardStepTwoFragment> {

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<SignUpCardStepTwoFragment>()
}
