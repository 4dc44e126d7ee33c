/*
 * Child-fragment-scoped Dagger subcomponent that injects PasswordRecoveryCreateProcessFragment
 * with bindings from PasswordRecoveryCreateProcessModule.
 */
package com.meldalor.process.passwordrecovery.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.passwordrecovery.di.module.child.PasswordRecoveryCreateProcessModule
import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoveryCreateProcessFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [PasswordRecoveryCreateProcessModule::class])
internal interface PasswordRecoveryCreateProcessComponent
    : AndroidInjector<PasswordRecoveryCreateProcessFragment>
{
    // PasswordRecoveryFragmentBinder binds this builder into the factory map. The builder is
    // available only because PasswordRecoveryModule lists this subcomponent.
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordRecoveryCreateProcessFragment>()
}
