/*
 * Declares the child-fragment-scoped subgraph that injects PasswordChangeOrchestratorFragment,
 * combining the module that provides its view model and declares the five screen subcomponents
 * with the binder that maps each child fragment class to one of them.
 */
package com.meldalor.process.passwordchange.di.component

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.passwordchange.di.binder.PasswordChangeFragmentBinder
import com.meldalor.process.passwordchange.di.module.PasswordChangeModule
import com.meldalor.process.passwordchange.ui.view.orchestrator.PasswordChangeOrchestratorFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
        modules = [
            PasswordChangeModule::class,
            PasswordChangeFragmentBinder::class
        ]
)
internal interface PasswordChangeComponent : AndroidInjector<PasswordChangeOrchestratorFragment> {
    /**
     * dagger-android seeds this builder with the fragment instance, which is how
     * provideOrchestratorViewModel can take the fragment as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordChangeOrchestratorFragment>()
}
