/*
 * Defines the Dagger subcomponent that injects PassportDataCompletionOrchestratorFragment. It
 * combines the module that provides the orchestrator view model with the binder that maps the
 * three child screens to their own subcomponents.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.component

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.di.binder.PassportDataCompletionFragmentBinder
import com.meldalor.process.ident.identprocess.passportdatacompletion.di.module.PassportDataCompletionModule
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator.PassportDataCompletionOrchestratorFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
        PassportDataCompletionModule::class,
        PassportDataCompletionFragmentBinder::class
    ]
)
interface PassportDataCompletionComponent : AndroidInjector<PassportDataCompletionOrchestratorFragment> {

    /**
     * Dagger-android seeds this builder with the orchestrator fragment being injected, so the
     * module's provider can take that fragment as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PassportDataCompletionOrchestratorFragment>()
}
