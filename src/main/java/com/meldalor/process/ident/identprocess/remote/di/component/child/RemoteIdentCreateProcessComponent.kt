/*
 * Declares the grandchild-scoped subcomponent that injects RemoteIdentCreateProcessFragment from
 * RemoteIdentCreateProcessModule.
 */
package com.meldalor.process.ident.identprocess.remote.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.remote.di.module.child.RemoteIdentCreateProcessModule
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentCreateProcessFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [RemoteIdentCreateProcessModule::class])
interface RemoteIdentCreateProcessComponent : AndroidInjector<RemoteIdentCreateProcessFragment> {
    /**
     * The builder is the map value RemoteIdentFragmentBinder registers under
     * RemoteIdentCreateProcessFragment, so it is created beneath RemoteIdentComponent.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<RemoteIdentCreateProcessFragment>()
}
