/*
 * Declares the grandchild-scoped subcomponent that injects RemoteIdentPlannedFragment from
 * RemoteIdentPlannedModule.
 */
package com.meldalor.process.ident.identprocess.remote.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.remote.di.module.child.RemoteIdentPlannedModule
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentPlannedFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [RemoteIdentPlannedModule::class])
interface RemoteIdentPlannedComponent : AndroidInjector<RemoteIdentPlannedFragment> {
    /**
     * This builder is declared in RemoteIdentModule's subcomponents list, and that declaration is
     * what lets the binder map it to the fragment class.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<RemoteIdentPlannedFragment>()
}
