/*
 * Child-fragment-scoped Dagger subcomponent that injects PasswordRecoverySendCodeFragment with
 * bindings from PasswordRecoverySendCodeModule.
 */
package com.meldalor.process.passwordrecovery.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.passwordrecovery.di.module.child.PasswordRecoverySendCodeModule
import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoverySendCodeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [PasswordRecoverySendCodeModule::class])
internal interface PasswordRecoverySendCodeComponent
    : AndroidInjector<PasswordRecoverySendCodeFragment>
{
    // The binder registers this builder for the send-code fragment class, and the parent module
    // declares the subcomponent.
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordRecoverySendCodeFragment>()
}
