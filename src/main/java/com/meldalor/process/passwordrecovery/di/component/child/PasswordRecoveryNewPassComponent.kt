/*
 * Child-fragment-scoped Dagger subcomponent that injects PasswordRecoveryNewPassFragment with
 * bindings from PasswordRecoveryNewPassModule.
 */
package com.meldalor.process.passwordrecovery.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.passwordrecovery.di.module.child.PasswordRecoveryNewPassModule
import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoveryNewPassFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [PasswordRecoveryNewPassModule::class])
internal interface PasswordRecoveryNewPassComponent
    : AndroidInjector<PasswordRecoveryNewPassFragment>
{
    // The binder maps this builder under the new-password fragment class, and the parent module
    // declares the subcomponent.
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordRecoveryNewPassFragment>()
}
