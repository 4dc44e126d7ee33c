/*
 * Declares the dagger-android injector for the new-password fragment, combining its own step
 * module with the shared scope and footer modules.
 */
package com.meldalor.passwordrecovery.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import com.meldalor.passwordrecovery.impl.fon.di.module.child.PasswordRecoveryNewPassModule
import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoveryNewPassFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Only the second module differs from the sibling components, so bindings specific to this step
 * belong there.
 */
@PerChildFragment
@Subcomponent(
    modules = [
        ChildFragmentScopeModule::class,
        PasswordRecoveryNewPassModule::class,
        FooterVMDelegateChildFragmentModule::class
    ]
)
internal interface PasswordRecoveryNewPassComponent: AndroidInjector<PasswordRecoveryNewPassFragment> {

    /**
     * create() seeds this fragment into the graph before building, so its modules may inject the
     * fragment directly.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<PasswordRecoveryNewPassFragment>()

}
