/*
 * Subcomponent that injects the orchestrator fragment, combining GosuslugiIdentModule for its view
 * model and child subcomponents with GosuslugiIdentFragmentBinder for the per-fragment injector
 * map.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.component

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.ident.identprocess.gosuslugi.di.binder.GosuslugiIdentFragmentBinder
import com.meldalor.process.ident.identprocess.gosuslugi.di.module.GosuslugiIdentModule
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator.GosuslugiIdentOrchestratorFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
        GosuslugiIdentModule::class,
        GosuslugiIdentFragmentBinder::class
    ]
)
internal interface GosuslugiIdentComponent : AndroidInjector<GosuslugiIdentOrchestratorFragment> {

    /**
     * The builder is seeded with the fragment instance, which is how the module receives
     * GosuslugiIdentOrchestratorFragment as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<GosuslugiIdentOrchestratorFragment>()
}
