/*
 * Defines the subcomponent that injects PassportDataCompletionCompleteFragment using
 * PassportDataCompletionCompleteModule. It is a child of the orchestrator component and is reached
 * through its fragment-class key in the binder.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.di.module.child.PassportDataCompletionCompleteModule
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionCompleteFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Dagger requires a subcomponent's scope to differ from its parent's, and this one differs from
 * PerChildFragment.
 */
@PerGrandChildFragment
@Subcomponent(modules = [PassportDataCompletionCompleteModule::class])
interface PassportDataCompletionCompleteComponent : AndroidInjector<PassportDataCompletionCompleteFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PassportDataCompletionCompleteFragment>()
}
