/*
 * A Dagger subcomponent that injects the orchestrator fragment under the PerChildFragment scope.
 * It installs SimpleIdentModule together with the fragment binder, so its injector map holds the
 * factories for all seven screen components.
 */
package com.meldalor.process.ident.identprocess.simple.di.component

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.ident.identprocess.simple.di.binder.SimpleIdentFragmentBinder
import com.meldalor.process.ident.identprocess.simple.di.module.SimpleIdentModule
import com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator.SimpleIdentOrchestratorFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [SimpleIdentModule::class, SimpleIdentFragmentBinder::class])
interface SimpleIdentComponent : AndroidInjector<SimpleIdentOrchestratorFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SimpleIdentOrchestratorFragment>()
}
