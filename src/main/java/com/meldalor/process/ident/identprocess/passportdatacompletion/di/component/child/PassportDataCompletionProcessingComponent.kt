/*
 * Defines the subcomponent that injects PassportDataCompletionProcessingFragment using
 * PassportDataCompletionProcessingModule, as a child of the orchestrator component.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.di.module.child.PassportDataCompletionProcessingModule
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionProcessingFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Dagger-android seeds the builder with the fragment being injected, so bindings in the module can
 * depend on that fragment.
 */
@PerGrandChildFragment
@Subcomponent(modules = [PassportDataCompletionProcessingModule::class])
interface PassportDataCompletionProcessingComponent :
    AndroidInjector<PassportDataCompletionProcessingFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PassportDataCompletionProcessingFragment>()
}
