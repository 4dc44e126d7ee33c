/*
 * Declares the grandchild-scoped subcomponent that injects RemoteIdentCompleteFragment using the
 * bindings of RemoteIdentCompleteModule.
 */
package com.meldalor.process.ident.identprocess.remote.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.remote.di.module.child.RemoteIdentCompleteModule
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentCompleteFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [RemoteIdentCompleteModule::class])
interface RemoteIdentCompleteComponent : AndroidInjector<RemoteIdentCompleteFragment> {
    /**
     * RemoteIdentFragmentBinder binds this builder by fragment class, and it receives the fragment
     * through seedInstance before building.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<RemoteIdentCompleteFragment>()
}
