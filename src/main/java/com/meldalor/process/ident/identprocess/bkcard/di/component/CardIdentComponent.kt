/*
 * Subcomponent scoped @PerChildFragment that injects CardIdentOrchestratorFragment, installing the
 * card-ident module and the binder that maps each step fragment to its own subcomponent builder.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.component

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.ident.identprocess.bkcard.di.binder.CardIdentFragmentBinder
import com.meldalor.process.ident.identprocess.bkcard.di.module.CardIdentModule
import com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator.CardIdentOrchestratorFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [
    CardIdentModule::class,
    CardIdentFragmentBinder::class
])
internal interface CardIdentComponent : AndroidInjector<CardIdentOrchestratorFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CardIdentOrchestratorFragment>()
}
