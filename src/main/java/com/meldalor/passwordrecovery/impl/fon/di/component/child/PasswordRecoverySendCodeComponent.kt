/*
 * Declares the dagger-android injector for the code-entry fragment, built from its step module and
 * the same shared child-fragment modules.
 */
package com.meldalor.passwordrecovery.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import com.meldalor.passwordrecovery.impl.fon.di.module.child.PasswordRecoverySendCodeModule
import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoverySendCodeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * The scope annotation must match the one on scoped bindings in these modules, or Dagger rejects
 * the graph at compile time.
 */
@PerChildFragment
@Subcomponent(
    modules = [
        ChildFragmentScopeModule::class,
        PasswordRecoverySendCodeModule::class,
        FooterVMDelegateChildFragmentModule::class
    ]
)
internal interface PasswordRecoverySendCodeComponent: AndroidInjector<PasswordRecoverySendCodeFragment> {

    /**
     * The generated builder is what the fragment binder maps under this fragment's class and seeds
     * with the fragment instance.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<PasswordRecoverySendCodeFragment>()

}
