/*
 * Subcomponent that injects GosuslugiIdentPendingIdentFragment from
 * GosuslugiIdentPendingIdentModule; GosuslugiIdentModule declares it as a child of the
 * orchestrator component.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.gosuslugi.di.module.child.GosuslugiIdentPendingIdentModule
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentPendingIdentFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Scoped bindings of the module live as long as one instance of this component, created per
 * injection of the fragment.
 */
@PerGrandChildFragment
@Subcomponent(
    modules = [
        GosuslugiIdentPendingIdentModule::class
    ]
)
internal interface GosuslugiIdentPendingIdentComponent : AndroidInjector<GosuslugiIdentPendingIdentFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GosuslugiIdentPendingIdentFragment>()

}
