/*
 * Declares the grandchild-scoped subcomponent that injects RemoteIdentSendSmsCodeFragment using
 * RemoteIdentSendSmsCodeModule.
 */
package com.meldalor.process.ident.identprocess.remote.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.remote.di.module.child.RemoteIdentSendSmsCodeModule
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentSendSmsCodeFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [RemoteIdentSendSmsCodeModule::class])
interface RemoteIdentSendSmsCodeComponent : AndroidInjector<RemoteIdentSendSmsCodeFragment> {
    /**
     * As a child of RemoteIdentComponent, this builder can also resolve bindings from the
     * orchestrator's component and its ancestors.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<RemoteIdentSendSmsCodeFragment>()
}
