/*
 * Subcomponent that injects GosuslugiIdentSendSmsCodeFragment from
 * GosuslugiIdentSendSmsCodeModule, inheriting every binding of the orchestrator component above
 * it.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.gosuslugi.di.module.child.GosuslugiIdentSendSmsCodeModule
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendSmsCodeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
    modules = [
        GosuslugiIdentSendSmsCodeModule::class
    ]
)
internal interface GosuslugiIdentSendSmsCodeComponent : AndroidInjector<GosuslugiIdentSendSmsCodeFragment> {

    /**
     * The seeded GosuslugiIdentSendSmsCodeFragment becomes a binding the module's providers can
     * take as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GosuslugiIdentSendSmsCodeFragment>()

}
