/*
 * Subcomponent that injects GosuslugiIdentSendPassportDataFragment from
 * GosuslugiIdentSendPassportDataModule; as a child of the orchestrator component it also sees the
 * parent's bindings.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.gosuslugi.di.module.child.GosuslugiIdentSendPassportDataModule
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendPassportDataFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
    modules = [
        GosuslugiIdentSendPassportDataModule::class
    ]
)
internal interface GosuslugiIdentSendPassportDataComponent : AndroidInjector<GosuslugiIdentSendPassportDataFragment> {

    /**
     * Declared as a subcomponent in GosuslugiIdentModule, which is what lets Dagger provide this
     * Builder to the fragment binder.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GosuslugiIdentSendPassportDataFragment>()

}
