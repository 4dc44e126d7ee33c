/*
 * Declares the dagger-android injector for the create-process fragment, built from its step module
 * plus two shared child-fragment modules.
 */
package com.meldalor.passwordrecovery.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import com.meldalor.passwordrecovery.impl.fon.di.module.child.PasswordRecoveryCreateProcessModule
import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoveryCreateProcessFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Bindings scoped PerChildFragment exist once per subcomponent, and dagger-android builds a new
 * subcomponent for each inject call.
 */
@PerChildFragment
@Subcomponent(
    modules = [
        ChildFragmentScopeModule::class,
        PasswordRecoveryCreateProcessModule::class,
        FooterVMDelegateChildFragmentModule::class
    ]
)
internal interface PasswordRecoveryCreateProcessComponent:
    AndroidInjector<PasswordRecoveryCreateProcessFragment> {

    /**
     * The builder's create() seeds the fragment instance before build(), so modules here can
     * depend on the fragment itself.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<PasswordRecoveryCreateProcessFragment>()

}
