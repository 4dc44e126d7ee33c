/*
 * Dagger subcomponent that injects QiwiIdentOrchestratorFragment using QiwiIdentModule. It also
 * installs QiwiIdentFragmentBinder, so the per-screen injector factories for the five child Qiwi
 * fragments come from this component's graph.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.component

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.ident.identprocess.qiwi.di.binder.QiwiIdentFragmentBinder
import com.meldalor.process.ident.identprocess.qiwi.di.module.QiwiIdentModule
import com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator.QiwiIdentOrchestratorFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
        QiwiIdentModule::class,
        QiwiIdentFragmentBinder::class
    ]
)
internal interface QiwiIdentComponent : AndroidInjector<QiwiIdentOrchestratorFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QiwiIdentOrchestratorFragment>()
}
