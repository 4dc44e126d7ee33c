/*
 * Defines the subcomponent that injects PassportDataCompletionSendPassportDataFragment using
 * PassportDataCompletionSendPassportDataModule, as a child of the orchestrator component.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.di.module.child.PassportDataCompletionSendPassportDataModule
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionSendPassportDataFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [PassportDataCompletionSendPassportDataModule::class])
interface PassportDataCompletionSendPassportDataComponent :
    AndroidInjector<PassportDataCompletionSendPassportDataFragment> {

    /**
     * The builder is found by the fragment-class key in PassportDataCompletionFragmentBinder and
     * seeded with the fragment instance being injected.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PassportDataCompletionSendPassportDataFragment>()
}
