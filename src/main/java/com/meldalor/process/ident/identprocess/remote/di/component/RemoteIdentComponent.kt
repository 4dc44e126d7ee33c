/*
 * Defines the child-fragment-scoped subcomponent that injects RemoteIdentOrchestratorFragment. It
 * installs RemoteIdentModule, which provides the fragment's view model, and
 * RemoteIdentFragmentBinder, which registers the six grandchild fragment injectors beneath it.
 */
package com.meldalor.process.ident.identprocess.remote.di.component

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.ident.identprocess.remote.di.binder.RemoteIdentFragmentBinder
import com.meldalor.process.ident.identprocess.remote.di.module.RemoteIdentModule
import com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator.RemoteIdentOrchestratorFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [RemoteIdentModule::class, RemoteIdentFragmentBinder::class])
interface RemoteIdentComponent : AndroidInjector<RemoteIdentOrchestratorFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<RemoteIdentOrchestratorFragment>()
}
