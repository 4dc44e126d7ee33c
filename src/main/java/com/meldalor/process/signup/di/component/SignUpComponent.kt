/*
 * Declares the parent signup subcomponent that injects SignUpOrchestratorFragment, combining the
 * orchestrator bindings of SignUpModule with the child-fragment factory map of
 * SignUpFragmentBinder.
 */
package com.meldalor.process.signup.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.process.signup.di.binder.SignUpFragmentBinder
import com.meldalor.process.signup.di.module.SignUpModule
import com.meldalor.process.signup.ui.view.orchestrator.SignUpOrchestratorFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Компонент DI модуля signup (родитель).
 */
@PerFragment
@Subcomponent(
    modules = [ SignUpModule::class, SignUpFragmentBinder::class ]
)
interface SignUpComponent : AndroidInjector<SignUpOrchestratorFragment> {

    /**
     * The AndroidInjector Builder seeds the fragment instance, which makes the fragment injectable
     * into provideOrchestratorViewModel.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignUpOrchestratorFragment>()

}
