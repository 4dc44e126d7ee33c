/*
 * Dagger subcomponent that injects a SignUpStepFourFragment with bindings from
 * SignUpCardStepFourFragmentModule; the generic argument of AndroidInjector and Builder sets the
 * injected type.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SignUpCardStepFourFragmentModule
import com.meldalor.ui.view.fragment.SignUpStepFourFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [SignUpCardStepFourFragmentModule::class])
interface SignUpCardStepFourFragmentComponent: AndroidInjector<SignUpStepFourFragment> {
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<SignUpStepFourFragment>()
}
