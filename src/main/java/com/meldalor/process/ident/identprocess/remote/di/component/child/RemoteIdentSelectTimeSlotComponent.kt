/*
 * Declares the grandchild-scoped subcomponent that injects RemoteIdentSelectTimeSlotFragment from
 * RemoteIdentSelectTimeSlotModule.
 */
package com.meldalor.process.ident.identprocess.remote.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.remote.di.module.child.RemoteIdentSelectTimeSlotModule
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentSelectTimeSlotFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [RemoteIdentSelectTimeSlotModule::class])
interface RemoteIdentSelectTimeSlotComponent : AndroidInjector<RemoteIdentSelectTimeSlotFragment> {
    /**
     * Inheriting AndroidInjector.Builder makes this builder usable as the AndroidInjector.Factory
     * that the binder maps to the fragment class.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<RemoteIdentSelectTimeSlotFragment>()
}
