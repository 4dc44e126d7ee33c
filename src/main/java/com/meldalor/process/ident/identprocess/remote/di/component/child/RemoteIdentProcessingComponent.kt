/*
 * Declares the grandchild-scoped subcomponent that injects RemoteIdentProcessingFragment with the
 * bindings of RemoteIdentProcessingModule.
 */
package com.meldalor.process.ident.identprocess.remote.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.remote.di.module.child.RemoteIdentProcessingModule
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentProcessingFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [RemoteIdentProcessingModule::class])
interface RemoteIdentProcessingComponent : AndroidInjector<RemoteIdentProcessingFragment> {
    /**
     * Bound by RemoteIdentFragmentBinder under the fragment's class. The fragment instance it
     * seeds is available to that module's providers.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<RemoteIdentProcessingFragment>()
}
